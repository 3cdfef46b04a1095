/*
 * Handles the answer to a verification-code request. Success moves the dialog to step -3 and shows
 * the CMWAP or normal verify layout, chosen by the cmwap flag. Failure shows a toast, logs the
 * reason, and turns the verify button back into an enabled "get code again" button.
 */
package app.billing.dialog;

import app.gameinfo.BillingCallbackAdapter;
import sdk.billing.base.util.CommonUtil;
import sdk.billing.base.util.ResourceUtil;

final class VerifyCodeCallback extends BillingCallbackAdapter {
    final BillingDialog dialog;

    VerifyCodeCallback(BillingDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess() {
        // Both outcomes call stopTimer with true, whereas the billing callbacks pass false.
        BillingDialog.stopTimer(dialog, true);
        dialog.step = -3;
        dialog.setContentView(dialog.cmwap ? dialog.createCmwapVerifyLayout() :dialog.createNormalVerifyLayout());
    }

    @Override
    public final void onFail(String reason) {
        BillingDialog.stopTimer(dialog, true);
        CommonUtil.showToast(dialog.context, ResourceUtil.getStringId("gc_billing_fail_vericode"));
        CommonUtil.log("BillingDialog", "Fetch verifycode fail and reason:" + reason);
        // These three button settings match what VerifyCodeCountDownTimer applies when its
        // countdown ends.
        dialog.verifyButton.setText(ResourceUtil.getString("gc_billing_dialog_getverifycode_again"));
        dialog.verifyButton.setEnabled(true);
        dialog.verifyButton.setBackgroundResource(ResourceUtil.getDrawableId("gc_billing_green_selector"));
    }
}
