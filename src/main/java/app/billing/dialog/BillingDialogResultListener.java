/*
 * Turns each final billing outcome into saved state and user feedback. Each handler dismisses the
 * dialog, saves a status code for the dialog's order, records a result entry, and forwards the
 * outcome to the global BillingManager listener when one is set. The codes are "1" for success,
 * "2" for failure and "3" for user cancel; only cancel shows no toast.
 */
package app.billing.dialog;

import sdk.billing.app.core.BillingManager;
import sdk.billing.app.core.BillingResultListener;
import sdk.billing.base.util.CommonUtil;
import sdk.billing.base.util.ResourceUtil;

final class BillingDialogResultListener implements BillingResultListener {
    final BillingDialog dialog;

    BillingDialogResultListener(BillingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onBillingFail(String orderId) {
        dialog.dismiss();
        BillingManager.saveState(dialog.orderId, "2");
        BillingManager.recordResult(BillingDialog.resultRecord(dialog.orderId, "2"));
        CommonUtil.showToast(BillingManager.getAppContext(), ResourceUtil.getStringId("gc_billing_fail"));
        // The global listener may be unset, so every forward is guarded; the forwarded id is the
        // argument, not dialog.orderId.
        if (BillingManager.getListener() != null) {
            BillingManager.getListener().onBillingFail(orderId);
        }
    }

    @Override
    public final void onBillingSuccess(String orderId) {
        dialog.dismiss();
        BillingManager.saveState(dialog.orderId, "1");
        // Only success marks the order paid, and it does so before recording the result.
        BillingManager.markPaid(dialog.orderId);
        BillingManager.recordResult(BillingDialog.resultRecord(dialog.orderId, "1"));
        CommonUtil.showToast(BillingManager.getAppContext(), ResourceUtil.getStringId("gc_billing_ok"));
        // A confirmation is sent only when SMS is not enabled on the dialog.
        if (!dialog.smsEnabled) {
            BillingManager.sendConfirm(dialog.orderId);
        }
        if (BillingManager.getListener() != null) {
            BillingManager.getListener().onBillingSuccess(orderId);
        }
    }

    @Override
    public final void onUserOperCancel(String orderId) {
        dialog.dismiss();
        BillingManager.saveState(dialog.orderId, "3");
        BillingManager.recordResult(BillingDialog.resultRecord(dialog.orderId, "3"));
        if (BillingManager.getListener() != null)
            BillingManager.getListener().onUserOperCancel(orderId);
    }
}
