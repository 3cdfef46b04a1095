/*
 * Static facade that sends the game's calls for analytics, social features, payment, rankings,
 * network state and CPS reporting to provider classes named by string. Analytics and social
 * methods read the current type from GamePluginConfig on each call and switch on it. Payment takes
 * its type as an argument instead. Provider calls go through ComponentsUtil with the provider's
 * class name, a listener class name where a callback is involved, the method name and the
 * arguments. init must run first because it fills the static contexts that pay_DoPay reads, and
 * destroy releases the network monitor and two providers.
 */
package com.mireto.game.thirdpart;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.mireto.game.cps.CpsReporter;
import com.mireto.game.cps.NetworkMonitor;
import com.mireto.game.thirdpart.inter.DopayListener;
import com.mireto.game.thirdpart.inter.GameListener;
import com.mireto.game.thirdpart.inter.NetworkListener;
import com.mireto.game.thirdpart.inter.SocialListener;
import com.mireto.game.util.ActivityContext;
import com.mireto.game.util.AppMetaData;
import com.mireto.game.util.GameContext;

/**
 * 
 * 第三方功能插件类，包括社交登录、分享、邀友，支付，统计等各种第三方功能<br>
 * 统计和社交功能的使用首先要在GamePluginConfig中设置类型，未设置的功能无法使用<br>
 * 
 */
public class GamePlugin {
	/**
	 * Application context saved by init. Only the Pay_Auto branch reads it, to get the
	 * TelephonyManager, so that branch throws a NullPointerException if called before init.
	 */
	private static Context appContext;
	/**
	 * Package-visible login state. The three game_ rank methods read its sid and answer "unlogin"
	 * through the listener while it is null. Nothing in this class assigns it.
	 */
	static LoginInfo loginInfo;

	/**
	 * 统计事件
	 * @param eventType
	 * @param action
	 */
	public static void analysis_OnEvent(String eventType, String action) {
		// The type is read on every call, so a change made through
		// GamePluginConfig.setAnalysisType applies from the next event. With Analysis_None only an
		// error log is written and no provider is called.
		switch (GamePluginConfig.getAnalysisType()) {
		case Analysis_Baidu:
			ComponentsUtil.componentsAnalysis("com.mireto.game.thirdpart.baidu.BaiduManager", "onEvent", eventType, action);
			break;
		case Analysis_None:
			Log.e("GamePlugin_Android", "with no analysis");
			break;
		case Analysis_YouMeng:
			ComponentsUtil.componentsAnalysis("com.mireto.game.thirdpart.youmeng.YouMengManager", "onEvent", eventType, action);
			break;
		default:
			break;
		}
	}

	/**
	 * 统计事件持续时间
	 * @param eventUi
	 * @param action
	 * @param value
	 */
	public static void analysis_OnEventDuration(String eventUi, String action, int value) {
		// Same routing as analysis_OnEvent, with the duration value passed as the third argument
		// to the provider's onEventDuration.
		switch (GamePluginConfig.getAnalysisType()) {
		case Analysis_Baidu:
			ComponentsUtil.componentsAnalysis("com.mireto.game.thirdpart.baidu.BaiduManager", "onEventDuration", eventUi, action, value);
			break;
		case Analysis_None:
			Log.e("GamePlugin_Android", "with no analysis");
			break;
		case Analysis_YouMeng:
			ComponentsUtil.componentsAnalysis("com.mireto.game.thirdpart.youmeng.YouMengManager", "onEventDuration", eventUi, action, value);
			break;
		default:
			break;
		}
	}

	/**
	 * 用于记录Activity的哪些地方用户花费的时间多,多时长分析,在Activity 的 onResume中的调用
	 * @param context
	 */
	public static void analysis_OnResume(Activity context) {
		// Passes the Activity itself to the provider's onResume. Per the doc comments, call it
		// from onResume, paired with analysis_OnPause from onPause.
		switch (GamePluginConfig.getAnalysisType()) {
		case Analysis_Baidu:
			ComponentsUtil.componentsAnalysis("com.mireto.game.thirdpart.baidu.BaiduManager", "onResume", context);
			break;
		case Analysis_None:
			Log.e("GamePlugin_Android", "with no analysis");
			break;
		case Analysis_YouMeng:
			ComponentsUtil.componentsAnalysis("com.mireto.game.thirdpart.youmeng.YouMengManager", "onResume", context);
			break;
		default:
			break;
		}
	}

	/**
	 * 用于记录Activity的哪些地方用户花费的时间多,多时长分析,在Activity 的 onPause中的调用
	 * @param context
	 */
	public static void analysis_OnPause(Activity context) {
		switch (GamePluginConfig.getAnalysisType()) {
		case Analysis_Baidu:
			ComponentsUtil.componentsAnalysis("com.mireto.game.thirdpart.baidu.BaiduManager", "onPause", context);
			break;
		case Analysis_None:
			Log.e("GamePlugin_Android", "with no analysis");
			break;
		case Analysis_YouMeng:
			ComponentsUtil.componentsAnalysis("com.mireto.game.thirdpart.youmeng.YouMengManager", "onPause", context);
			break;
		default:
			break;
		}
	}

	/**
	 * 添加网络状态监听
	 * @param listener
	 */
	public static void common_AddNetworkStateListener(NetworkListener listener) {
		// Delegates to NetworkMonitor, which init starts and destroy stops. Remove a listener by
		// passing the same instance that was added.
		NetworkMonitor.addListener(listener);
	}

	/**
	 * 取消网络状态监听
	 * @param listener
	 */
	public static void common_RemoveNetworkStateListener(NetworkListener listener) {
		NetworkMonitor.removeListener(listener);
	}

	/**
	 * 发送cps广告统计信息
	 * @param adName
	 * @param args
	 */
	public static void common_SendCpsMessage(String adName, String args) {
		// Game and channel ids are read through AppMetaData under these keys on each call, then
		// sent with the ad name and the free-form args to CpsReporter.
		String gameId = AppMetaData.getMetaString("7kgid");
		String channelId = AppMetaData.getMetaString("7kcid");
		CpsReporter.report(channelId, adName, gameId, args);
	}

	/**
	 * 释放第三方功能资源，如网络监听及Qihoo、Maopao组件
	 */
	public static void destroy() {
		// Runs whatever social or pay type is in use, so the Qihoo and Maopao providers are told
		// to destroy even if they were never used.
		NetworkMonitor.stop();
		ComponentsUtil.componentsDestroy("com.mireto.game.thirdpart.qihoo.QihooManager", "destroy");
		ComponentsUtil.componentsDestroy("com.mireto.game.thirdpart.maopao.MaopaoManager", "destroy");
	}

	/**
	 * rank接口，获取排行榜
	 * 
	 * @param type
	 * @param context
	 * @param openId
	 * @param orientation
	 * @param action
	 * @param listener
	 */
	public static void game_GetRank(String type, Activity context, String openId, int orientation, int action, GameListener listener) {
		// Rank calls need a session id from loginInfo. Without one, the listener gets (false,
		// "unlogin") at once and no provider is reached.
		if (loginInfo == null) {
			listener.onActionFinish(false, "unlogin");
			return;
		}
		// orientation and action become strings by concatenation. For example, orientation 1 and
		// action 2 go out as "1" and "2", after sid, type and openId.
		ComponentsUtil.componentsGame(context, "com.mireto.game.thirdpart.qkrank.RankingSdkManager", "com.mireto.game.thirdpart.qkrank.QkListener",
				"getRank", listener, loginInfo.getSid(), type, openId, "" + orientation, "" + action);
	}

	/**
	 * rank接口，显示排行榜页
	 * 
	 * @param listener
	 * @param context
	 * @param type
	 * @param openId
	 */
	public static void game_Rank(GameListener listener, Activity context, String type, String openId) {
		if (loginInfo == null) {
			listener.onActionFinish(false, "unlogin");
			return;
		}
		// showRank gets sid, type and openId, in that order.
		ComponentsUtil.componentsGame(context, "com.mireto.game.thirdpart.qkrank.RankingSdkManager", "com.mireto.game.thirdpart.qkrank.QkListener",
				"showRank", listener, loginInfo.getSid(), type, openId);
	}

	/**
	 * rank接口，上传积分
	 * 
	 * @param type
	 * @param context
	 * @param score
	 * @param listener
	 */
	public static void game_UploadScore(String type, Activity context, String score, GameListener listener) {
		if (loginInfo == null) {
			listener.onActionFinish(false, "unlogin");
			return;
		}
		// The score stays a string and is sent after sid and type.
		ComponentsUtil.componentsGame(context, "com.mireto.game.thirdpart.qkrank.RankingSdkManager", "com.mireto.game.thirdpart.qkrank.QkListener",
				"uploadScore", listener, loginInfo.getSid(), type, score);
	}

	/**
	 * 初始化第三方功能
	 * 
	 * @param context
	 */
	public static void init(Context context) {
		// Each holder gets the application context rather than the passed Activity, so these
		// static fields keep no Activity alive.
		appContext = context.getApplicationContext();
		AppMetaData.context = context.getApplicationContext();
		ActivityContext.context = context.getApplicationContext();
		GameContext.context = context.getApplicationContext();
		NetworkMonitor.start(context.getApplicationContext());
		CpsReporter.init(context.getApplicationContext());
	}

	/**
	 * 支付功能
	 * 
	 * @param listener
	 * @param context
	 * @param billing_level
	 *            0：一次性付费，已购买过的programId直接回调支付成功<br/>
	 * @param programId
	 *            计费代码<br/>
	 * @param payType
	 */
	public static void pay_DoPay(DopayListener listener, Activity context, int billing_level, int programId, GamePluginConfig.PayType payType) {
		// For one-time purchases a stored flag skips the provider. With billing_level 0 and
		// programId 1005, a true value under key "1005" in the private gameinfo.dat preferences
		// calls onPayFinish(true, 1005) and returns. This method only reads that flag. Other
		// billing levels always go to the provider.
		if (billing_level == 0) {//一次性付费
			String payKey = String.valueOf(programId);
			// Reads ActivityContext.context, which init sets. Calling pay before init leaves it
			// null.
			SharedPreferences pref = ActivityContext.context.getSharedPreferences("gameinfo.dat", Context.MODE_PRIVATE);
			if (pref.getBoolean(payKey, false)) {
				listener.onPayFinish(true, programId);
				return;
			}
		}
		// Each provider gets its own listener class name and a channel code string from "1" to
		// "6", as listed in the comment inside the Pay_Auto branch, followed by billing_level and
		// programId.
		switch (payType) {
		case Pay_Aiyouxi:
			ComponentsUtil.componentsDopay(context, "com.mireto.game.thirdpart.aiyouxi.AiyouxiManager", "com.mireto.game.thirdpart.aiyouxi.AiyouxiListener",
					"doPay", listener, "3", billing_level, programId);
			break;
		case Pay_Cmcc:
			ComponentsUtil.componentsDopay(context, "com.mireto.game.thirdpart.cmcc.CmccManager", "com.mireto.game.thirdpart.cmcc.CmccPayListener", "doPay",
					listener, "1", billing_level, programId);
			break;
		case Pay_Iapppay:
			ComponentsUtil.componentsDopay(context, "com.mireto.game.thirdpart.iapppay.IAppPayManager", "com.mireto.game.thirdpart.iapppay.IApppayListener",
					"doPay", listener, "2", billing_level, programId);
			break;
		case Pay_Auto:
			// Picks the provider from the SIM operator code. The two codes marked 移动 go to Cmcc
			// with code "1". Any other value goes to Iapppay with code "2".
			TelephonyManager manager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
			String simOperatorCode = manager.getSimOperator();
			if ("46000".equals(simOperatorCode) || "46002".equals(simOperatorCode)) {//移动
				ComponentsUtil.componentsDopay(context, "com.mireto.game.thirdpart.cmcc.CmccManager", "com.mireto.game.thirdpart.cmcc.CmccPayListener", "doPay",
						listener, "1", billing_level, programId);
			} else {
				//	1 - Cmcc;  2 - Iapppay;  3 - Aiyouxi;  4 - Mumayi; 5 - YidongMM; 6 - maopao;
				ComponentsUtil.componentsDopay(context, "com.mireto.game.thirdpart.iapppay.IAppPayManager",
						"com.mireto.game.thirdpart.iapppay.IApppayListener", "doPay", listener, "2", billing_level, programId);
			}
			break;
		case Pay_Mumayi:
			ComponentsUtil.componentsDopay(context, "com.mireto.game.thirdpart.mumayi.MumayiManager", "com.mireto.game.thirdpart.mumayi.MmyPayListener",
					"doPay", listener, "4", billing_level, programId);
			break;
		case Pay_YidongMM:
			ComponentsUtil.componentsDopay(context, "com.mireto.game.thirdpart.yidongmm.YidongmmManager",
					"com.mireto.game.thirdpart.yidongmm.YidongmmPayListener", "doPay", listener, "5", billing_level, programId);
			break;
		case Pay_Maopao:
			ComponentsUtil.componentsDopay(context, "com.mireto.game.thirdpart.maopao.MaopaoManager", "com.mireto.game.thirdpart.maopao.MaopaoPayListener",
					"doPay", listener, "6", billing_level, programId);
			break;
		// Pay_None only logs and never calls the listener. Unless the one-time shortcut above
		// fired, a caller waiting on onPayFinish gets no answer.
		case Pay_None:
			Log.e("GamePlugin_Android", "with no pay");
			break;
		default:
			break;
		}
	}

	/**
	 * 社交邀友
	 * @param listener
	 * @param context
	 * @param message
	 */
	public static void social_InviteFriends(SocialListener listener, Activity context, String message) {
		// Only Qihoo supports inviting friends. Tencent Weibo logs "not support" and, like
		// Social_None, never calls the listener.
		switch (GamePluginConfig.getSocialType()) {
		case Social_None:
			Log.e("GamePlugin_Android", "with no social");
			break;
		case Social_Qihoo:
			ComponentsUtil.componentsSocial(context, "com.mireto.game.thirdpart.qihoo.QihooManager", "com.mireto.game.thirdpart.qihoo.QihooListener",
					"inviteFriends", listener, message);
			break;
		case Social_Tencent_Weibo:
			Log.e("GamePlugin_Android", "not support");
			break;
		default:
			break;
		}
	}

	/**
	 * 社交登录
	 * @param listener
	 * @param context
	 */
	public static void social_Login(SocialListener listener, Activity context) {
		// Login passes only the listener, together with the chosen provider's own listener class
		// name, to Qihoo or Tencent Weibo.
		switch (GamePluginConfig.getSocialType()) {
		case Social_Qihoo:
			ComponentsUtil.componentsSocial(context, "com.mireto.game.thirdpart.qihoo.QihooManager", "com.mireto.game.thirdpart.qihoo.QihooListener",
					"login", listener);
			break;
		case Social_None:
			Log.e("GamePlugin_Android", "with no social");
			break;
		case Social_Tencent_Weibo:
			ComponentsUtil.componentsSocial(context, "com.mireto.game.thirdpart.tencent.weibo.TencentWeiboManager",
					"com.mireto.game.thirdpart.tencent.weibo.TencentListener", "login", listener);
			break;
		default:
			break;
		}
	}

	/**
	 * 社交登出
	 * @param listener
	 * @param context
	 */
	public static void social_Logout(SocialListener listener, Activity context) {
		// Mirrors social_Login, calling logout on the same provider classes.
		switch (GamePluginConfig.getSocialType()) {
		case Social_Qihoo:
			ComponentsUtil.componentsSocial(context, "com.mireto.game.thirdpart.qihoo.QihooManager", "com.mireto.game.thirdpart.qihoo.QihooListener",
					"logout", listener);
			break;
		case Social_Tencent_Weibo:
			ComponentsUtil.componentsSocial(context, "com.mireto.game.thirdpart.tencent.weibo.TencentWeiboManager",
					"com.mireto.game.thirdpart.tencent.weibo.TencentListener", "logout", listener);
			break;
		case Social_None:
			Log.e("GamePlugin_Android", "with no social");
			break;
		default:
			break;
		}
	}

	/**
	 * 社交排行
	 * @param listener
	 * @param context
	 * @param type
	 * @param week
	 * @param pagesize
	 */
	public static void social_Rank(SocialListener listener, Activity context, int type, int week, int pagesize) {
		// type, week and pagesize are passed as ints to Qihoo's rank. Tencent Weibo has no rank
		// here and only logs.
		switch (GamePluginConfig.getSocialType()) {
		case Social_None:
			Log.e("GamePlugin_Android", "with no social");
			break;
		case Social_Qihoo:
			ComponentsUtil.componentsSocial(context, "com.mireto.game.thirdpart.qihoo.QihooManager", "com.mireto.game.thirdpart.qihoo.QihooListener",
					"rank", listener, type, week, pagesize);
			break;
		case Social_Tencent_Weibo:
			Log.e("GamePlugin_Android", "not support");
			break;
		default:
			break;
		}
	}

	/**
	 * 社交分享
	 * @param listener
	 * @param activity
	 * @param message
	 */
	public static void social_Share(SocialListener listener, Activity activity, String message) {
		// Both providers support sharing, and each receives the message string. The Activity
		// parameter is passed on exactly as in the other social methods.
		switch (GamePluginConfig.getSocialType()) {
		case Social_Qihoo:
			ComponentsUtil.componentsSocial(activity, "com.mireto.game.thirdpart.qihoo.QihooManager", "com.mireto.game.thirdpart.qihoo.QihooListener",
					"share", listener, message);
			break;
		case Social_None:
			Log.e("GamePlugin_Android", "with no social");
			break;
		case Social_Tencent_Weibo:
			ComponentsUtil.componentsSocial(activity, "com.mireto.game.thirdpart.tencent.weibo.TencentWeiboManager",
					"com.mireto.game.thirdpart.tencent.weibo.TencentListener", "share", listener, message);
			break;
		default:
			break;
		}
	}

	/**
	 * 切换账号
	 * @param listener
	 * @param context
	 */
	public static void social_SwitchAccount(SocialListener listener, Activity context) {
		// Account switching is routed only to Qihoo. The other two types just log.
		switch (GamePluginConfig.getSocialType()) {
		case Social_Qihoo:
			ComponentsUtil.componentsSocial(context, "com.mireto.game.thirdpart.qihoo.QihooManager", "com.mireto.game.thirdpart.qihoo.QihooListener",
					"switchAccount", listener);
			break;
		case Social_None:
			Log.e("GamePlugin_Android", "with no social");
			break;
		case Social_Tencent_Weibo:
			Log.e("GamePlugin_Android", "not support");
			break;
		default:
			break;
		}
	}
}
