/*
 * Routes a click on the dialog's action button according to the dialog's current state number.
 * Some states swap in the phone-entry or verify-code layout. Others dismiss the dialog and report
 * a cancel, either to the billing listener or to the exit listener.
 */
package app.billing.dialog;

import android.text.TextUtils;
import android.view.View;

import sdk.billing.app.core.BillingManager;

final class ActionButtonClickListener implements android.view.View.OnClickListener {
    final BillingDialog dialog;

    ActionButtonClickListener(BillingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The state is read when the click happens, so one listener instance serves every state
        // the dialog moves through.
        switch (dialog.state) {
            case 1:
            case 3:
            case 9:
                dialog.setContentView(dialog.createPhoneLayout());
                break;
            case 2:
            case 4:
            case 10:
                dialog.setContentView(dialog.createVerifyCodeLayout());
                break;
            case 5:
            case 6:
                dialog.dismiss();
                dialog.listener.onUserOperCancel(dialog.orderId);
                break;
            case 7:
            case 8:
                dialog.dismiss();
                // exitListener is optional and checked for null, unlike listener, which is called
                // without a check.
                if (dialog.exitListener != null)
                    dialog.exitListener.onCancelExit();
                break;
            case 11:
                // State 11 submits the verify code only when a phone number is stored; with none,
                // the dialog just closes.
                if (TextUtils.isEmpty(BillingManager.getPhoneNumber()))
                    dialog.dismiss();
                else
                    BillingManager.submitVerifyCode();
            default:
                break;
        }
    }
}
