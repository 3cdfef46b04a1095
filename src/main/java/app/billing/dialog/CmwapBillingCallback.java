package app.billing.dialog;

import sdk.billing.app.core.BillingManager;
import app.gameinfo.BillingCallbackAdapter;
import sdk.billing.base.util.CommonUtil;

final class CmwapBillingCallback extends BillingCallbackAdapter {
    final BillingDialog dialog;
    private final String orderId;
    private final String phoneNumber;
    private final String channel;

    CmwapBillingCallback(BillingDialog dialog, String orderId, String phoneNumber, String channel) {
        super();
        this.dialog = dialog;
        this.orderId = orderId;
        this.phoneNumber = phoneNumber;
        this.channel = channel;
    }

    @Override
    public final void onSuccess() {
        // Success ends CMWAP billing before clearing the order. Give-up ends it after reporting
        // failure.
        BillingDialog.stopTimer(dialog, false);
        BillingDialog.endCmwapBilling(dialog);
        BillingManager.clearOrder(orderId);
        dialog.listener.onBillingSuccess(dialog.orderId);
    }

    @Override
    public final void onFail(String reason) {
        BillingDialog.stopTimer(dialog, false);
        CommonUtil.log("BillingDialog", "CMWAP billing fail and reason:" + reason);
        BillingManager.clearOrder(orderId);
        // Gives up once retryCount is 3 or more. Below that, it retries through tryCmwapBilling with
        // the same phone, channel and order.
        if (dialog.retryCount >= 3) {
            dialog.listener.onBillingFail(dialog.orderId);
            BillingDialog.endCmwapBilling(dialog);
        } else {
            BillingDialog.tryCmwapBilling(dialog, phoneNumber, channel, orderId);
        }
    }
}
