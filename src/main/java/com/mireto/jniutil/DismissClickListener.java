/*
 * Button handler for the about dialog: a click on it dismisses the dialog that raised it.
 */
package com.mireto.jniutil;

import android.content.DialogInterface;

final class DismissClickListener
		implements DialogInterface.OnClickListener
{
	final AboutDialogRunnable runnable;

	DismissClickListener(AboutDialogRunnable aboutRunnable)
	{
		runnable = aboutRunnable;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
