package app.billing.dialog;

import sdk.billing.app.core.BillingManager;
import app.gameinfo.BillingCallbackAdapter;

/**
 * Ends one billing attempt and then reports the result.
 */
final class BillingCallback extends BillingCallbackAdapter {
    final BillingDialog dialog;
    private final String orderId;

    BillingCallback(BillingDialog billingdialog, String s) {
        super();
        dialog = billingdialog;
        orderId = s;
    }

    @Override
    public final void onSuccess() {
        BillingDialog.access$400(dialog, false);

        // Clears the order id captured at construction, while the listener receives the dialog's
        // current orderId.
        BillingManager.clearOrder(orderId);

        dialog.listener.onBillingSuccess(dialog.orderId);
        // Only the success path runs this extra step.
        BillingDialog.access$2200(dialog);
    }

    @Override
    public final void onFail(String reason) {
        BillingDialog.access$400(dialog, false);

        BillingManager.clearOrder(orderId);

        dialog.listener.onBillingFail(dialog.orderId);
    }
}
