package app.billing.dialog;

import android.content.DialogInterface;

import java.util.List;

final class ContactSelectListener implements android.content.DialogInterface.OnClickListener {
    final ContactListClickListener parent;
    private final List contacts;

    ContactSelectListener(ContactListClickListener contactlistclicklistener, List list) {
        super();
        parent = contactlistclicklistener;
        contacts = list;
    }

    @Override
    public final void onClick(DialogInterface arg0, int i) {
        // List entries must be Strings, or this cast throws.
        String str = (String) contacts.get(i);
        // Keeps the text after the first "-", so "Name-123" gives "123". With no "-", indexOf
        // returns -1 and the whole string is kept.
        parent.dialog.phoneEditText.setText(str.substring(1 + str.indexOf("-"), str.length()));
        arg0.dismiss();
    }
}
