/*
 * Background job that charges the order over the given channel and then acts on the dialog
 * according to the answer. Success reports straight to the listener, while failure picks a next
 * step from the current network type.
 */
package app.billing.dialog;

import android.content.Context;

import sdk.billing.app.core.BillingManager;
import sdk.billing.base.task.BackgroundTask;
import sdk.billing.base.util.NetworkType;

final class BillingTask extends BackgroundTask {
    final BillingDialog dialog;
    private final String orderId;
    private final String channel;

    BillingTask(BillingDialog dialog, Context context, String orderId, String channel) {
        super(context);
        this.dialog = dialog;
        this.orderId = orderId;
        this.channel = channel;
    }

    @Override
    public final void perform() {
        // Charges through the billing service and reports its answer.
        if (BillingManager.charge(orderId, channel))
            onSuccess(orderId);
        else
            onFail(orderId);
    }

    @Override
    public final void onSuccess(String orderId) {
        // Both outcomes stop the timer and clear the task's own order before touching the dialog.
        BillingDialog.stopTimer(dialog, false);
        BillingManager.clearOrder(orderId);
        dialog.listener.onBillingSuccess(dialog.orderId);
    }

    @Override
    public final void onFail(String orderId) {
        BillingDialog.stopTimer(dialog, false);
        BillingManager.clearOrder(orderId);
        NetworkType networkType = BillingManager.getNetworkType();
        
        // With no network the failure is final. On CMWAP the dialog retries through its CMWAP
        // billing path. Any other network moves the dialog to step 2 and shows the CMWAP or normal
        // layout, chosen by the cmwap flag.
        if (NetworkType.NONE == networkType)
            dialog.listener.onBillingFail(dialog.orderId);
        else if (NetworkType.CMWAP == networkType)
            dialog.startCmwapBilling();
        else {
            dialog.step = 2;
            dialog.setContentView(dialog.cmwap ? dialog.createCmwapLayout() :dialog.createNormalLayout());
        }
    }
}
