/*
 * Static Context holder; CpsReporter.report needs it set for its device ID lookups.
 */
package com.mireto.game.util;

import android.content.Context;

public final class GameContext {
	public static Context context;
}
