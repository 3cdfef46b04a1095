package app.billing.dialog;

import android.view.View;

import sdk.billing.app.core.BillingManager;

final class CallHotlineClickListener implements android.view.View.OnClickListener {
    final BillingDialog dialog;

    CallHotlineClickListener(BillingDialog billingdialog) {
        dialog = billingdialog;
    }

    @Override
    public final void onClick(View arg0) {
        // Passes the dialog's context, not the application context.
        BillingManager.callHotline(dialog.context);
    }
}
