/*
 * Refresh button handler that passes the click to the dialog's static refresh routine.
 */
package app.billing.dialog;

import android.view.View;

final class RefreshClickListener implements android.view.View.OnClickListener {
    final BillingDialog dialog;

    RefreshClickListener(BillingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // All the work happens in BillingDialog.refresh.
        BillingDialog.refresh(dialog);
    }
}
