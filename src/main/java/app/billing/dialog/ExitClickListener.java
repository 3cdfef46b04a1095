/*
 * Confirm-exit handler that closes the dialog, asks BillingManager to exit the game, then notifies
 * the exit listener if one is set.
 */
package app.billing.dialog;

import android.view.View;

import sdk.billing.app.core.BillingManager;

final class ExitClickListener implements android.view.View.OnClickListener {
    final BillingDialog dialog;

    ExitClickListener(BillingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        BillingManager.exitGame();
        if (dialog.exitListener != null)
            dialog.exitListener.onConfirmExit();
    }
}
