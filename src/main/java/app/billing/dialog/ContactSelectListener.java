/*
 * Handles a pick in the contact chooser by copying the number part of the chosen entry into the
 * dialog's phone field and then closing the chooser.
 */
package app.billing.dialog;

import android.content.DialogInterface;

import java.util.List;

final class ContactSelectListener implements android.content.DialogInterface.OnClickListener {
    final ContactListClickListener parent;
    private final List contacts;

    ContactSelectListener(ContactListClickListener parent, List contacts) {
        super();
        this.parent = parent;
        this.contacts = contacts;
    }

    @Override
    public final void onClick(DialogInterface chooser, int which) {
        String contact = (String) contacts.get(which);
        // Keeps the text after the first hyphen, so "Ann-5551234" becomes "5551234". With no
        // hyphen, indexOf gives -1 and the whole entry is kept.
        parent.dialog.phoneEditText.setText(contact.substring(1 + contact.indexOf("-"), contact.length()));
        chooser.dismiss();
    }
}
