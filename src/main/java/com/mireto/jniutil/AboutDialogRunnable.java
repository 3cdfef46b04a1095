package com.mireto.jniutil;

import android.app.AlertDialog;

/**
 * Shows the about dialog with one dismiss button. Must run on the UI thread.
 */
final class AboutDialogRunnable implements Runnable
{

	@Override
	public final void run()
	{
		AlertDialog localAlertDialog = new AlertDialog.Builder(JNIUtil.getGameActivity()).create();
		localAlertDialog.setTitle(SpecialConfigUtil.getAboutTitle());
		localAlertDialog.setMessage(SpecialConfigUtil.getAboutMessage());
		localAlertDialog.setButton("确定", new DismissClickListener(this));
		localAlertDialog.show();
	}
}
