/*
 * Sixty-second cooldown for the verify button. Each one-second tick shows the seconds left and
 * keeps the button disabled with the unenabled background. On finish, the button is enabled again
 * with the "get code again" text and green background.
 */
package app.billing.dialog;

import sdk.billing.base.util.CommonUtil;
import sdk.billing.base.util.ResourceUtil;

final class VerifyCodeCountDownTimer extends android.os.CountDownTimer {
    final BillingDialog dialog;

    VerifyCodeCountDownTimer(BillingDialog dialog) {
        super(60000L, 1000L);
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        dialog.verifyButton.setText(ResourceUtil.getString("gc_billing_dialog_getverifycode_again"));
        dialog.verifyButton.setEnabled(true);
        dialog.verifyButton.setBackgroundResource(ResourceUtil.getDrawableId("gc_billing_green_selector"));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The remaining time is cut to whole seconds, so 59500 ms shows 59.
        dialog.verifyButton.setText(CommonUtil.format(ResourceUtil.getString("gc_billing_dialog_getting_verifycode"), new String[]{ String.valueOf(millisUntilFinished / 1000L) }));
        dialog.verifyButton.setEnabled(false);
        dialog.verifyButton.setBackgroundResource(ResourceUtil.getDrawableId("gc_billing_unenabled"));
    }
}
