/*
 * Runs an endless "handling" animation on the dialog's verify button. A four-second countdown
 * ticks each second and writes the handling text followed by one, two or three point strings,
 * padded with spaces.
 */
package app.billing.dialog;

import sdk.billing.base.util.ResourceUtil;

final class HandlingCountDownTimer extends android.os.CountDownTimer {
    final BillingDialog dialog;

    HandlingCountDownTimer(BillingDialog dialog) {
        super(4000L, 1000L);
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        // Restarting on finish keeps the loop going until other code cancels the timer.
        start();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        String handling = ResourceUtil.getString("gc_billing_dialog_handling");
        String text;
        // The remaining time picks the band: 3999 ms gives one point, 2500 ms gives two, and 2000
        // ms or less gives three.
        if (millisUntilFinished > 3000L && millisUntilFinished <= 4000L)
            text = handling + ResourceUtil.getString("gc_billing_dialog_point") + "  ";
        else if (millisUntilFinished > 2000L && millisUntilFinished <= 3000L)
            text = handling + ResourceUtil.getString("gc_billing_dialog_point") + ResourceUtil.getString("gc_billing_dialog_point") + " ";
        else
            text = handling + ResourceUtil.getString("gc_billing_dialog_point") + ResourceUtil.getString("gc_billing_dialog_point") + ResourceUtil.getString("gc_billing_dialog_point");
        dialog.verifyButton.setText(text);
    }
}
