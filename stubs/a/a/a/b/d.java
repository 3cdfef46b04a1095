// Stand-in for the billing SDK's entry (the SDK is not part of this project): it opens the
// project's BillingDialog, whose charges go to the stand-in BillingManager.
package a.a.a.b;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import app.billing.dialog.BillingDialog;
import sdk.billing.app.core.BillingManager;
import sdk.billing.base.util.CommonUtil;

public final class d {

	/** Init; this stand-in reads no configuration file. */
	public static void a(Activity activity, String config) {
		BillingManager.init(activity.getApplicationContext());
		CommonUtil.log("d", "init " + config);
	}

	/** Opens the purchase screen for payCode. An empty code fails without a charge. */
	public static void a(final Activity activity, final boolean smsEnabled, final String payCode, b listener) {
		BillingManager.beginPay(listener);
		if (TextUtils.isEmpty(payCode)) {
			listener.onBillingFail(payCode);
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new BillingDialog(activity, payCode, smsEnabled).show();
			}
		});
	}

	/** Opens the exit screen. */
	public static void a(final Activity activity, final c listener) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new BillingDialog(activity, listener).show();
			}
		});
	}

	/** More games; this stand-in has no game hall to open. */
	public static void a(Activity activity) {
		CommonUtil.log("d", "more games");
	}

	/** Whether sound is on: the device's ringer mode. */
	public static boolean q() {
		AudioManager audio = (AudioManager) BillingManager.getAppContext().getSystemService(Context.AUDIO_SERVICE);
		return audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
	}
}
