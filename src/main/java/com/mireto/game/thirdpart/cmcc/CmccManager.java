package com.mireto.game.thirdpart.cmcc;

import a.a.a.b.b;
import a.a.a.b.c;
import a.a.a.b.d;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

public class CmccManager {
	/**
	 * Maps pay index to pay code. Adding again under the same index replaces the earlier code.
	 */
	private static HashMap payCodeMap = new HashMap();

	public static void addPayCode(int payIndex, String payCode) {
		payCodeMap.put(payIndex, payCode);
	}

	/**
	 * isMusic accepts only 0 or 1, mapped to false or true. Any other value, or an index with no
	 * code, logs and returns without ever calling the listener.
	 */
	public static void doPay(final CmccPayListener listener, Activity activity,
			int isMusic, final int payIndex) {
		boolean result = false;
		if (isMusic == 0) {
			result = false;
		} else if (isMusic == 1) {
			result = true;
		} else {
			Log.e("GamePlugin_Android_Cmcc", "cmcc_dopay type error");
			return;
		}

		String payCode = (String) payCodeMap.get(payIndex);
		if (payCode == null) {
			Log.e("GamePlugin_Android_Cmcc", "not init the payCodeMap");
			return;
		}

		// Every outcome reports the original payIndex, and a user cancel counts as failure.
		d.a(activity, result, payCode, new b() {
					@Override
					public void onBillingFail(String arg0) {
						listener.onPayFinish(false, payIndex);
					}

					@Override
					public void onBillingSuccess(String arg0) {
						listener.onPayFinish(true, payIndex);
					}

					@Override
					public void onUserOperCancel(String arg0) {
						listener.onPayFinish(false, payIndex);
					}

				});
	}

	public static void init(Activity activity) {
		d.a(activity, (String) null);
	}

	public static void init(Activity activity, String configFileName) {
		d.a(activity, configFileName);
	}

	public static boolean isMusicEnable() {
		boolean isMusicPlay = false;
		isMusicPlay = d.q();
		return isMusicPlay;
	}

	public static void moreGames(Activity activity) {
		d.a(activity);
	}

	public static void onClose(Activity activity) {
		// Both exit callbacks are empty, so neither choice acts here.
		d.a(activity, new c() {
			public void onCancelExit() {
			}

			public void onConfirmExit() {
			}
		});
	}
}
