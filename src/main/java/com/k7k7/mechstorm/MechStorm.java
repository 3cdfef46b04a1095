/*
 * Cocos2d-x activity that loads the native game library when the class loads, then hands itself to
 * the JNI helper in onCreate.
 */
package com.k7k7.mechstorm;

import android.os.Bundle;

import com.mireto.jniutil.JNIUtil;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MechStorm extends Cocos2dxActivity {
	static {
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JNIUtil.DoInit(this);
	}
}
