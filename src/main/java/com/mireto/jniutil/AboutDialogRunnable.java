/*
 * Shows an about dialog with its title and text from SpecialConfigUtil and one button that closes
 * it; JNIUtil posts it with runOnUiThread.
 */
package com.mireto.jniutil;

import android.app.AlertDialog;

final class AboutDialogRunnable implements Runnable
{

	@Override
	public final void run()
	{
		AlertDialog dialog = new AlertDialog.Builder(JNIUtil.getGameActivity()).create();
		dialog.setTitle(SpecialConfigUtil.getAboutTitle());
		dialog.setMessage(SpecialConfigUtil.getAboutMessage());
		dialog.setButton("确定", new DismissClickListener(this));
		dialog.show();
	}
}
