/*
 * Callbacks for showExitDialog: confirming tells native code END_GAME before finishing the
 * activity, and cancelling does nothing.
 */
package com.mireto.jniutil;

import a.a.a.b.c;

final class ExitDialogListener
		implements c
{
	@Override
	public final void onConfirmExit()
	{
		JNIUtil.JavaCallCppMethod(JavaCallCppKind.END_GAME, "");
		JNIUtil.getGameActivity().finish();
	}

	@Override
	public final void onCancelExit()
	{

	}
}
