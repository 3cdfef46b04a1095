/*
 * Click handler that asks BillingManager to start a hotline call using the dialog's context.
 */
package app.billing.dialog;

import android.view.View;

import sdk.billing.app.core.BillingManager;

final class CallHotlineClickListener implements android.view.View.OnClickListener {
    final BillingDialog dialog;

    CallHotlineClickListener(BillingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BillingManager.callHotline(dialog.context);
    }
}
