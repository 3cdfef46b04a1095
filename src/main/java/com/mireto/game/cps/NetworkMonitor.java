/*
 * Holds one process-wide connectivity receiver. start registers it once with the given context,
 * stop unregisters it and drops all listeners, and listeners attach through it.
 */
package com.mireto.game.cps;

import android.content.Context;
import android.content.IntentFilter;

import com.mireto.game.thirdpart.inter.NetworkListener;

public final class NetworkMonitor {

	private static Context context = null;
	private static NetworkReceiver receiver = null;

	public static void stop() {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
			receiver.clearListeners();
			receiver = null;
		}
	}

	public static void start(Context context) {
		// A second start while running is ignored and keeps the first context.
		if (receiver == null) {
			NetworkMonitor.context = context;
			receiver = new NetworkReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			NetworkMonitor.context.registerReceiver(receiver, filter);
		}

	}

	/**
	 * Valid only between start and stop, because receiver is null outside that window.
	 */
	public static void addListener(NetworkListener listener) {
		receiver.addListener(listener);
	}

	public static void removeListener(NetworkListener listener) {
		receiver.removeListener(listener);
	}
}
