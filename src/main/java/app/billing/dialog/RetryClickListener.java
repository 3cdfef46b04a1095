package app.billing.dialog;

import android.view.View;

final class RetryClickListener implements android.view.View.OnClickListener {
    final BillingDialog dialog;

    RetryClickListener(BillingDialog billingdialog) {
        dialog = billingdialog;
    }

    @Override
    public final void onClick(View arg0) {
        // Runs the dialog's normal submit path again.
        dialog.submit();
    }
}
