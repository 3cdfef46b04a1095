/*
 * Cancel button handler that closes the dialog and, when a listener is set, reports a user cancel
 * for the dialog's order.
 */
package app.billing.dialog;

import android.view.View;

final class CancelClickListener implements android.view.View.OnClickListener {
    final BillingDialog dialog;

    CancelClickListener(BillingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissal comes first, so the dialog is closed before the listener runs.
        dialog.dismiss();
        if (dialog.listener != null)
            dialog.listener.onUserOperCancel(dialog.orderId);
    }
}
