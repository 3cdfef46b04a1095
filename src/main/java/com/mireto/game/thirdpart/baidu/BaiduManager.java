/*
 * Forwards analytics calls to class b. init stores a Context in a static field and passes on the
 * channel id. The event methods unpack loosely typed argument arrays, log them and pass them on
 * with that stored Context, so init has to run before onEvent or onEventDuration.
 */
package com.mireto.game.thirdpart.baidu;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.a.a.b;

import junit.framework.Assert;

public class BaiduManager {
	private static Context context = null;
	
	public static void init(Context context, int channelId) {
		BaiduManager.context = context;		
		b.a(channelId);
	}
		
	/**
	 * Expects at least an event id and a label, both Strings; fewer arguments fail the assertion,
	 * and other types fail the cast.
	 */
	public static void onEvent(Object... params) {
		Assert.assertTrue(params.length >= 2);
		String event_id = (String) params[0];
		String label = (String) params[1];
		Log.i("GamePlugin_Android_Baidu", "onEvent:" + event_id + "-->" + label);
		b.a(context, event_id, label);
	}
	
	public static void onEventDuration(Object... params) {
		Assert.assertTrue(params.length >= 3);
		String event_id = (String) params[0];
		String label = (String) params[1];
		// Unboxes the third argument, so it must be a non-null Integer.
		int duration = (Integer) params[2];
		Log.i("GamePlugin_Android_Baidu", "onEventDuration:" + event_id 
				+ "-->" + label + "-->" + duration);
		b.a(context, event_id, label, duration);
	}
	
	public static void onPause(Object... params) {
		Assert.assertTrue(params.length > 0);
		Activity pauseActivity = (Activity) params[0];
		Log.i("GamePlugin_Android_Baidu", "onPause:" + pauseActivity.getClass().getName());
		b.b(pauseActivity);
	}

	public static void onResume(Object... params) {
		Assert.assertTrue(params.length > 0);
		Activity resumeActivity = (Activity) params[0];
		Log.i("GamePlugin_Android_Baidu", "onResume:" + resumeActivity.getClass().getName());
		b.a(resumeActivity);
	}
}
