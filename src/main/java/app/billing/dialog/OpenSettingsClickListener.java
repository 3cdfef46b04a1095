/*
 * Opens a system settings screen so the user can change network setup, then resubmits the verify
 * code if a phone number is already stored.
 */
package app.billing.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import sdk.billing.app.core.BillingManager;

final class OpenSettingsClickListener implements android.view.View.OnClickListener {
    final BillingDialog dialog;

    OpenSettingsClickListener(BillingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Above API 10 the general settings screen opens; on API 10 and below, the wireless
        // settings screen opens.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1)
            dialog.context.startActivity(new Intent("android.settings.SETTINGS"));
        else
            dialog.context.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        if (!TextUtils.isEmpty(BillingManager.getPhoneNumber()))
            BillingManager.submitVerifyCode();
    }
}
