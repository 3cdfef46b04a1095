/*
 * Opens a single-choice chooser over the given contacts so the user can pick a phone number;
 * ContactSelectListener handles the pick.
 */
package app.billing.dialog;

import android.view.View;

import sdk.billing.base.util.CommonUtil;
import sdk.billing.base.util.ResourceUtil;

import java.util.List;

final class ContactListClickListener implements android.view.View.OnClickListener {
    final BillingDialog dialog;
    private final List contacts;

    ContactListClickListener(BillingDialog dialog, List contacts) {
        super();
        this.dialog = dialog;
        this.contacts = contacts;
    }

    @Override
    public final void onClick(View view) {
        // A null or empty list shows an error message instead of an empty chooser.
        if (contacts != null && contacts.size() > 0) {
            String[] items = CommonUtil.toStringArray(contacts);
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(dialog.context);
            // Item 0 starts checked. The select listener gets the same list, so a chosen index
            // maps back to its entry.
            builder.setTitle(ResourceUtil.getStringId("gc_billing_net_contacts")).setSingleChoiceItems(items, 0, new ContactSelectListener(this, contacts)).create().show();
        } else {
            CommonUtil.showMessage(dialog.context, ResourceUtil.getString("gc_billing_net_contacts_error"));
        }
    }
}
