/*
 * Key listener for the dialog that consumes the search key and passes every other key on
 * unhandled.
 */
package app.billing.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class SearchKeyListener implements DialogInterface.OnKeyListener {
    final BillingDialog dialog;

    SearchKeyListener(BillingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // The search key is swallowed.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        }
        // Returning false lets the dialog handle all other keys in the usual way.
        return false;
    }
}
