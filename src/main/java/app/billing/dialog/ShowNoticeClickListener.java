/*
 * Click handler that shows BillingManager's document through the dialog's context;
 * ShowPolicyClickListener makes the same call.
 */
package app.billing.dialog;

import android.view.View;

import sdk.billing.app.core.BillingManager;

final class ShowNoticeClickListener implements android.view.View.OnClickListener {
    final BillingDialog dialog;

    ShowNoticeClickListener(BillingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BillingManager.showDocument(dialog.context);
    }
}
