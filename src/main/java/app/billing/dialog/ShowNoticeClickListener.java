package app.billing.dialog;

import android.view.View;

import sdk.billing.app.core.BillingManager;

final class ShowNoticeClickListener implements android.view.View.OnClickListener {
    final BillingDialog dialog;

    ShowNoticeClickListener(BillingDialog billingdialog) {
        dialog = billingdialog;
    }

    @Override
    public final void onClick(View arg0) {
        // Same call as ShowPolicyClickListener. showDocument takes only the context.
        BillingManager.showDocument(dialog.context);
    }
}
