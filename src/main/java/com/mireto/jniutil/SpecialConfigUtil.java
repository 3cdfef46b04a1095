/*
 * Holds game-specific setup and the trial lock. init registers one pay code per PropType and,
 * while the game is locked, starts TrialTimerThread. startPay pauses that timer, then either pays
 * or shows the activation prompt that leads to buying LOCKGAME_1. The static timer fields and
 * handler are shared with TrialTimerThread and PayFinishListener.
 */
package com.mireto.jniutil;

import android.util.Log;

import com.mireto.game.thirdpart.GamePlugin;
import com.mireto.game.thirdpart.GamePluginConfig;
import com.mireto.game.thirdpart.GamePluginConfig.AnalysisType;
import com.mireto.game.thirdpart.GamePluginConfig.PayType;
import com.mireto.game.thirdpart.baidu.BaiduManager;
import com.mireto.game.thirdpart.cmcc.CmccManager;

public final class SpecialConfigUtil {
	static TrialTimerThread trialTimer = null;
	static boolean timerRunning = true;
	private static boolean started = false;
	/**
	 * One code per PropType ordinal, 18 entries, so LOCKGAME_1 (17) maps to the last entry; init
	 * reads every index from 0 to 17.
	 */
	private static String[] payCodes = { "001", // 道具1;
			"002", // 道具2;
			"008", // 道具3;
			"003", // 道具4;
			"004", // 道具5;
			"005", // 道具6;
			"006", // 道具7;
			"007", // 道具8;

			"", // 道具9;
			"", // 道具10;
			"", // 道具11;
			"", // 道具12;
			"", // 道具13;
			"", // 道具14;
			"", // 道具15;
			"", // 道具16;
			"", // 道具17;

			"009", // 激活游戏
	};
	/**
	 * Built during class initialization, so JNIUtil.DoInit must set the activity before this class
	 * is first used.
	 */
	static ActivationHandler handler = new ActivationHandler(JNIUtil
			.getGameActivity());
	static int elapsedSeconds = 0;

	public static void init() {
		GamePlugin.init(JNIUtil.getGameActivity());

		CmccManager.init(JNIUtil.getGameActivity());

		for (int i = 0; i <= PropType.LOCKGAME_1.ordinal(); ++i) {
			CmccManager.addPayCode(i, payCodes[i]);
		}

		if (!PayUtil.isUnlocked()) {
			timerRunning = true;
			trialTimer = new TrialTimerThread();
			trialTimer.start();
		}

		// 百度SDK
		GamePluginConfig.setAnalysisType(AnalysisType.Analysis_Baidu);
		BaiduManager.init(JNIUtil.getGameActivity(), 100);
	}

	public static void onBaiduAnalysis(String message, String param) {
		GamePlugin.analysis_OnEvent(message, param);
	}

	public static void startPay(int payIndex) {
		timerRunning = false;
		// While locked, only the unlock purchase goes through; for example, index 3 before
		// unlocking shows the prompt, which then buys index 17.
		if (payIndex != PropType.LOCKGAME_1.ordinal() && !PayUtil.isUnlocked()) {
			handler.sendEmptyMessage(65536);
		} else {
			// An out-of-range index is only logged; the pay call below still runs.
			if ((payIndex < 0) || (payIndex >= PropType.values().length)) {
				Log.e("__", "__In SpecialConfigUtil.startPay error");
			}
			GamePlugin.pay_DoPay(new PayFinishListener(payIndex),
					JNIUtil.getGameActivity(), 1, payIndex, PayType.Pay_Cmcc);
		}
	}

	public static void showExitDialog() {
		a.a.a.b.d.a(JNIUtil.getGameActivity(), new ExitDialogListener());
	}

	public static String getAboutTitle() {
		return "关于";
	}

	public static String getAboutMessage() {
		return "游戏名称：魔力女孩\n示例工作室为《魔力女孩》游戏的软件著作权人。示例工作室负责处理本游戏运营的相关客服及技术支持\n客服电话：000-00000000 转 000 \n客服邮箱：service@mail.example\n版本号：1.0\n";
	}

	public static String getMoreGameUrl() {
		return "http://g.10086.cn/";
	}

	public static boolean isSupported() {
		return true;
	}

	static void resumeTimer() {
		timerRunning = true;
	}
}
