/*
 * Actions that native code can request; CppCallJavaMethod picks one by ordinal, so reordering the
 * constants changes which action each index triggers.
 */
package com.mireto.jniutil;

enum CppCallJavaKind {
	BAIDU_ANALYSIS, MORE_GAME, ABOUT_GAME, EXIT_GAME, START_PAY, SHOW_TOAST;
}
