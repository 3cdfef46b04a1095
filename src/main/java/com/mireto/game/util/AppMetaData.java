/*
 * Reads values from the application's manifest meta-data through the static context, which must be
 * set before either method is called.
 */
package com.mireto.game.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AppMetaData {

	public static Context context;

	public static String getMetaString(String key) {
		ApplicationInfo appInfo = null;
		try {
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// toString returns any stored type as text, so numeric meta-data values also work here.
		return appInfo.metaData.get(key).toString();
	}

	public static Boolean getMetaBoolean(String key) {
		ApplicationInfo appInfo = null;
		try {
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Bundle.getBoolean returns false when the key is absent or not a boolean.
		return appInfo.metaData.getBoolean(key);
	}

}
