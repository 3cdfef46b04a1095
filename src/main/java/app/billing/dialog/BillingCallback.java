/*
 * Billing callback for the verify-code flow. Either outcome stops the dialog's timer, clears the
 * stored order and then reports to the dialog's listener.
 */
package app.billing.dialog;

import sdk.billing.app.core.BillingManager;
import app.gameinfo.BillingCallbackAdapter;

final class BillingCallback extends BillingCallbackAdapter {
    final BillingDialog dialog;
    /**
     * The order cleared here is the one given at construction, while listener calls report
     * dialog.orderId.
     */
    private final String orderId;

    BillingCallback(BillingDialog dialog, String orderId) {
        super();
        this.dialog = dialog;
        this.orderId = orderId;
    }

    @Override
    public final void onSuccess() {
        BillingDialog.stopTimer(dialog, false);

        BillingManager.clearOrder(orderId);

        dialog.listener.onBillingSuccess(dialog.orderId);
        // Only success ends verify-code billing; onFail never calls endVerifyCodeBilling.
        BillingDialog.endVerifyCodeBilling(dialog);
    }

    @Override
    public final void onFail(String reason) {
        BillingDialog.stopTimer(dialog, false);

        BillingManager.clearOrder(orderId);

        dialog.listener.onBillingFail(dialog.orderId);
    }
}
