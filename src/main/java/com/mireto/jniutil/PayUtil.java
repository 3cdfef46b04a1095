/*
 * Tracks the index of the current purchase and reports its result to native code; a successful
 * LOCKGAME_1 purchase is saved in shared preferences, where isUnlocked reads it.
 */
package com.mireto.jniutil;

import android.app.Activity;
import android.content.SharedPreferences;

public final class PayUtil {
	/**
	 * Set by startPayByIndex and read by payFinished, so only one purchase is tracked at a time.
	 */
	private static int payIndex = -1;

	public static void startPayByIndex(String message) {
		payIndex = Integer.parseInt(message);
		SpecialConfigUtil.startPay(payIndex);
	}

	public static void payFinished(boolean result) {
		if (payIndex == PropType.LOCKGAME_1.ordinal() && result) {
			SharedPreferences pref = JNIUtil.getGameActivity()
					.getSharedPreferences("PREFERENCE_NAME_KEY",
							Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("UNLOCK_GAME_KEY", true);
			editor.commit();
		}
		// Sends "index result": payIndex 17 succeeding gives "17 1", and a failed index 3 gives "3
		// 0".
		JNIUtil.JavaCallCppMethod(JavaCallCppKind.PAY_FINISH,
				String.format("%d %d", payIndex, result ? 1 : 0));
	}

	public static boolean isUnlocked() {
		return JNIUtil.getGameActivity()
				.getSharedPreferences("PREFERENCE_NAME_KEY",
						Activity.MODE_PRIVATE)
				.getBoolean("UNLOCK_GAME_KEY", false);
	}
}
