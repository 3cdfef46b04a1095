/*
 * Runs on the Timer thread after the prompt's delay: it closes the prompt and starts payment for
 * LOCKGAME_1, passed as the string of its ordinal, "17".
 */
package com.mireto.jniutil;

import android.app.AlertDialog;

import java.util.TimerTask;

final class ActivationTimerTask extends TimerTask {
	final ActivationHandler handler;
	private final AlertDialog dialog;

	ActivationTimerTask(ActivationHandler handler, AlertDialog dialog) {
		this.handler = handler;
		this.dialog = dialog;
	}

	public final void run() {
		dialog.cancel();
		PayUtil.startPayByIndex("" + PropType.LOCKGAME_1.ordinal());
	}
}
