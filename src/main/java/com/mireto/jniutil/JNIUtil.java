/*
 * Bridges native code and Java. Native code calls CppCallJavaMethod with an action index, and Java
 * reports back through JavaCallCppMethod, which passes an enum ordinal to the native method.
 * DoInit must run first, because every action reaches the activity through getGameActivity.
 */
package com.mireto.jniutil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class JNIUtil {
	private static Activity gameActivity = null;

	public static void CppCallJavaMethod(int cppCallJavaIndex, String message,
			String param) {
		// An index outside 0..5 throws ArrayIndexOutOfBoundsException here, before the switch is
		// reached.
		CppCallJavaKind eCppCallJavaType = CppCallJavaKind.values()[cppCallJavaIndex];
		switch (eCppCallJavaType) {
		case BAIDU_ANALYSIS:
			SpecialConfigUtil.onBaiduAnalysis(message, param);
			break;
		case MORE_GAME:
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(SpecialConfigUtil.getMoreGameUrl());
			intent.setData(content_url);
			getGameActivity().startActivity(intent);
			break;
		case ABOUT_GAME:
			// Dialogs and toasts need the UI thread, so this work is posted there rather than run
			// on the calling thread.
			getGameActivity().runOnUiThread(new AboutDialogRunnable());
			break;
		case EXIT_GAME:
			SpecialConfigUtil.showExitDialog();
			break;
		case START_PAY:
			PayUtil.startPayByIndex(param);
			break;
		case SHOW_TOAST:
			getGameActivity().runOnUiThread(new ToastRunnable(param));
			break;
		default:
			Log.e("__", "__xxx__JNIUtil::CppCallJavaMethod error");
			break;
		}
	};

	public static void DoInit(Activity activity) {
		gameActivity = activity;
		// The activity is assigned first because this call starts SpecialConfigUtil's static
		// setup, whose handler is built from getGameActivity() and bound to this thread's Looper.
		SpecialConfigUtil.isSupported();
		JavaCallCppMethod(JavaCallCppKind.SET_MUSIC, "1");
		SpecialConfigUtil.init();
	}

	public static void JavaCallCppMethod(JavaCallCppKind JavaCallCppType,
			String param) {
		JavaCallCppNativeMethod(JavaCallCppType.ordinal(), param);
	}

	public static native void JavaCallCppNativeMethod(int javaCallCppIndex,
			String param);

	public static Activity getGameActivity() {
		if (gameActivity == null) {
			Log.e("__", "____forget to call JNIUtil.DoInit(..) In onCreate function");
		}
		return gameActivity;
	}
}
