/*
 * Shows the text passed in from native code as a short toast on JNIUtil's activity.
 */
package com.mireto.jniutil;

import android.widget.Toast;

final class ToastRunnable
		implements Runnable
{
	private final String message;

	ToastRunnable(String message)
	{
		this.message = message;
	}

	@Override
	public final void run()
	{
		// Must run on the UI thread.
		Toast.makeText(JNIUtil.getGameActivity(), this.message, Toast.LENGTH_SHORT).show();
	}
}
