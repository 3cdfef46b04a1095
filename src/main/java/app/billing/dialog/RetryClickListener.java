/*
 * Retry button handler that submits the dialog again through its submit method.
 */
package app.billing.dialog;

import android.view.View;

final class RetryClickListener implements android.view.View.OnClickListener {
    final BillingDialog dialog;

    RetryClickListener(BillingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.submit();
    }
}
