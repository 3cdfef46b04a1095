// The tests' stand-in for the native game (libgame is not part of this project): records each
// call that Java makes to native code, as "KIND param".
package com.mireto.jniutil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(JNIUtil.class)
public class ShadowJNIUtil {
	public static final List<String> calls = new CopyOnWriteArrayList<>();

	@Implementation
	public static void JavaCallCppNativeMethod(int javaCallCppIndex, String param) {
		calls.add(JavaCallCppKind.values()[javaCallCppIndex] + " " + param);
	}
}
