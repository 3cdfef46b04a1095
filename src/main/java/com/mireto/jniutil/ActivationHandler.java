/*
 * Shows an activation prompt when it receives message 65536, then after 1700 ms hands control to
 * ActivationTimerTask, which starts the unlock purchase.
 */
package com.mireto.jniutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Timer;

final class ActivationHandler extends Handler {
	/**
	 * Held weakly, so a queued message does not keep the activity alive; once the activity is
	 * collected, messages are ignored, although the dialog is built on JNIUtil.getGameActivity().
	 */
	private WeakReference activityRef;
	public ActivationHandler(Activity activity) {
		activityRef = new WeakReference(activity);
	}

	public final void handleMessage(Message message) {
		Activity activity = (Activity) activityRef.get();
		if (activity != null)
			switch (message.what) {
			case 65536:
				AlertDialog.Builder localBuilder = new AlertDialog.Builder(
						JNIUtil.getGameActivity());
				localBuilder.setMessage("游戏未激活，先去激活吧，若激活失败请重启游戏~~");
				localBuilder.setTitle("提醒");
				AlertDialog dialog = localBuilder.create();
				dialog.show();
				new Timer().schedule(
						new ActivationTimerTask(this, dialog), 1700L);
				break;
			}
	}
}
