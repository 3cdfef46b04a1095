/*
 * Click handler that shows BillingManager's document through the dialog's context;
 * ShowNoticeClickListener makes the same call.
 */
package app.billing.dialog;

import android.view.View;

import sdk.billing.app.core.BillingManager;

final class ShowPolicyClickListener implements android.view.View.OnClickListener {
    final BillingDialog dialog;

    ShowPolicyClickListener(BillingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BillingManager.showDocument(dialog.context);
    }
}
