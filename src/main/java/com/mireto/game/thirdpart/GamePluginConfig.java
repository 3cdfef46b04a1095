/*
 * Holds the process-wide choice of analytics and social provider that GamePlugin reads on each
 * call. It also defines the pay provider enum, which callers pass directly to
 * GamePlugin.pay_DoPay. Both settings start as None, so until a setter is called those features
 * only log.
 */
package com.mireto.game.thirdpart;

public class GamePluginConfig {
	/**
	 * Static, so one setting applies to the whole process and a change affects every later
	 * GamePlugin call.
	 */
	private static AnalysisType analysisType = AnalysisType.Analysis_None;
	private static SocialType socialType = SocialType.Social_None;

	/**
	 * 统计
	 */
	public static AnalysisType getAnalysisType() {
		return analysisType;
	}

	/**
	 * 社交
	 */
	public static SocialType getSocialType() {
		return socialType;
	}

	/**
	 * 统计
	 * 
	 * @param analysisType
	 */
	public static void setAnalysisType(AnalysisType analysisType) {
		// A null argument is stored as given, and GamePlugin's switch on it would then throw a
		// NullPointerException.
		GamePluginConfig.analysisType = analysisType;
	}

	/**
	 * 社交
	 * 
	 * @param socialType
	 */
	public static void setSocialType(SocialType socialType) {
		// Same as setAnalysisType: a null argument would make the switch in every GamePlugin
		// social method throw a NullPointerException.
		GamePluginConfig.socialType = socialType;
	}

	/**
	 * 统计功能类型
	 *
	 */
	public enum AnalysisType {
		/**
		 * 百度
		 */
		Analysis_Baidu,
		/**
		 * 友盟
		 */
		Analysis_YouMeng,
		/**
		 * 无统计
		 */
		Analysis_None;
	}

	/**
	 * 支付功能类型
	 *
	 */
	public enum PayType {
		/**
		 * 爱游戏支付
		 */
		Pay_Aiyouxi,
		/**
		 * 移动支付
		 */
		Pay_Cmcc,
		/**
		 * 爱贝支付
		 */
		Pay_Iapppay,
		/**
		 * Mumayi支付
		 */
		Pay_Mumayi,
		/**
		 * 移动MM支付
		 */
		Pay_YidongMM,
		/**
		 * Maopao支付
		 */
		Pay_Maopao,
		/**
		 * 自动判断移动和爱贝
		 */
		Pay_Auto,
		/**
		 * 无支付
		 */
		Pay_None;
	}

	/**
	 * 社交功能类型
	 *
	 */
	public enum SocialType {
		/**
		 * 奇虎360社交
		 */
		Social_Qihoo,
		/**
		 * 腾讯微博社交
		 */
		Social_Tencent_Weibo,
		/**
		 * 无社交
		 */
		Social_None,
	}

}
