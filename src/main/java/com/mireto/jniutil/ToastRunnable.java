package com.mireto.jniutil;

import android.widget.Toast;

final class ToastRunnable
		implements Runnable
{
	private final String message;

	ToastRunnable(String paramString)
	{
		message = paramString;
	}

	@Override
	public final void run()
	{
		// Duration 0 equals Toast.LENGTH_SHORT. Must run on the UI thread.
		Toast.makeText(JNIUtil.getGameActivity(), this.message, 0).show();
	}
}
