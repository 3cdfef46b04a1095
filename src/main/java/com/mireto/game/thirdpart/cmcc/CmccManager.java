/*
 * Wraps class d for billing. addPayCode fills a static map from index to code, and doPay reads
 * that map. doPay turns the outcome of the d.a billing call into a single onPayFinish call on the
 * given listener. Codes must be registered before doPay, or it returns after only a log line.
 */
package com.mireto.game.thirdpart.cmcc;

import a.a.a.b.b;
import a.a.a.b.c;
import a.a.a.b.d;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

public class CmccManager {
	/**
	 * Shared by all callers; registering the same index again replaces its code.
	 */
	private static HashMap<Integer, String> payCodeMap = new HashMap<Integer, String>();

	public static void addPayCode(int payIndex, String payCode) {
		payCodeMap.put(payIndex, payCode);
	}

	/**
	 * billingLevel accepts only 0 or 1, mapped to false or true. Any other value, or an index with
	 * no code, logs and returns without ever calling the listener.
	 */
	public static void doPay(final CmccPayListener listener, Activity activity,
			int billingLevel, final int payIndex) {
		boolean result = false;
		if (billingLevel == 0) {
			result = false;
		} else if (billingLevel == 1) {
			result = true;
		} else {
			Log.e("GamePlugin_Android_Cmcc", "cmcc_dopay type error");
			return;
		}

		String payCode = payCodeMap.get(payIndex);
		if (payCode == null) {
			Log.e("GamePlugin_Android_Cmcc", "not init the payCodeMap");
			return;
		}

		// Failure and user cancel both report false, and success reports true. The order id is
		// dropped, and the captured payIndex is passed back.
		d.a(activity, result, payCode, new b() {
					@Override
					public void onBillingFail(String orderId) {
						listener.onPayFinish(false, payIndex);
					}

					@Override
					public void onBillingSuccess(String orderId) {
						listener.onPayFinish(true, payIndex);
					}

					@Override
					public void onUserOperCancel(String orderId) {
						listener.onPayFinish(false, payIndex);
					}

				});
	}

	public static void init(Activity activity) {
		// The cast picks the String overload of d.a, so this is the same call as init with a null
		// config name.
		d.a(activity, (String) null);
	}

	public static void init(Activity activity, String configFileName) {
		d.a(activity, configFileName);
	}

	public static boolean isMusicEnable() {
		return d.q();
	}

	public static void moreGames(Activity activity) {
		d.a(activity);
	}

	public static void onClose(Activity activity) {
		d.a(activity, new c() {
			public void onCancelExit() {
			}

			public void onConfirmExit() {
			}
		});
	}
}
