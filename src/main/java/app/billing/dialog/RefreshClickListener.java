package app.billing.dialog;

import android.view.View;

final class RefreshClickListener implements android.view.View.OnClickListener {
    final BillingDialog dialog;

    RefreshClickListener(BillingDialog billingdialog) {
        dialog = billingdialog;
    }

    @Override
    public final void onClick(View arg0) {
        // All the work happens in BillingDialog.refresh.
        BillingDialog.refresh(dialog);
    }
}
