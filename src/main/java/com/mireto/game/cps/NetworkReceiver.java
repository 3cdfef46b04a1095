/*
 * Receives connectivity-change broadcasts, decides whether Wi-Fi or mobile data is connected, and
 * passes that result to every registered listener.
 */
package com.mireto.game.cps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.mireto.game.thirdpart.inter.NetworkListener;

import java.util.ArrayList;
import java.util.List;

final class NetworkReceiver extends BroadcastReceiver {
	/**
	 * A plain list, so a listener added twice is notified twice, and remove drops only one
	 * occurrence.
	 */
	private List<NetworkListener> listeners = new ArrayList<NetworkListener>();

	public NetworkReceiver() {
	}

	public final void clearListeners() {
		listeners.clear();
	}

	public final void addListener(NetworkListener listener) {
		listeners.add(listener);
	}

	public final void removeListener(NetworkListener listener) {
		listeners.remove(listener);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// The device counts as connected if either Wi-Fi or mobile is in the CONNECTED state; a
		// missing network info counts as disconnected.
		boolean connected = false;
		ConnectivityManager mgr = (ConnectivityManager) context.getSystemService("connectivity");// 获取刚开始的连接状态
		NetworkInfo.State wifiState = NetworkInfo.State.DISCONNECTED;
		NetworkInfo wifiNetwork = mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork != null) {
			wifiState = wifiNetwork.getState();
		}
		if (NetworkInfo.State.CONNECTED == wifiState) {// wifi连接成果
			connected = true;
		}

		NetworkInfo mobileNetwork = mgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);// 获取3g网络状态
		NetworkInfo.State mobileState = NetworkInfo.State.DISCONNECTED;
		if (mobileNetwork != null) {
			mobileState = mobileNetwork.getState();
		}
		if (NetworkInfo.State.CONNECTED == mobileState) {// 3g网络开启
			connected = true;
		}

		if (!connected) {// 网络断开
			// Shows a long toast saying the network connection was interrupted when neither
			// network is connected.
			Toast.makeText(context, "您的网络连接已中断", Toast.LENGTH_LONG).show();
		}

		// Listeners get both connected and disconnected results on every broadcast, not only when
		// the state changes.
		for (NetworkListener listener : listeners) {
			listener.onNetworkStateChange(connected);
		}
	}
}
