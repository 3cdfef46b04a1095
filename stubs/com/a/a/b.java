// Stand-in for the Baidu statistics SDK (not part of this project): it sends nothing and logs
// each call under the tag BaiduStat.
package com.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class b {
	private static final String TAG = "BaiduStat";

	/** Sets the app channel. */
	public static void a(int channel) {
		Log.i(TAG, "channel " + channel);
	}

	/** Counts an event with its label. */
	public static void a(Context context, String event, String label) {
		Log.i(TAG, "event " + event + " " + label);
	}

	/** Counts an event with its label and duration. */
	public static void a(Context context, String event, String label, int duration) {
		Log.i(TAG, "event " + event + " " + label + " " + duration);
	}

	/** An activity resumed. */
	public static void a(Activity activity) {
		Log.i(TAG, "resume " + activity.getClass().getName());
	}

	/** An activity paused. */
	public static void b(Activity activity) {
		Log.i(TAG, "pause " + activity.getClass().getName());
	}
}
