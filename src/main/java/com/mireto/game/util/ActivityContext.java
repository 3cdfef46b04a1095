/*
 * Shared static Context holder; it stays null until some code assigns it.
 */
package com.mireto.game.util;

import android.content.Context;

public final class ActivityContext {
	public static Context context;
}
