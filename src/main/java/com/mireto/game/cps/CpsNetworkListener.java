/*
 * Triggers a resend of stored CPS reports when the network reports connected; disconnects are
 * ignored.
 */
package com.mireto.game.cps;

import com.mireto.game.thirdpart.inter.NetworkListener;

final class CpsNetworkListener implements NetworkListener {

	@Override
	public final void onNetworkStateChange(boolean connected) {
		if (connected) {// 网络连接正常
			CpsReporter.resendSaved();
		}
	}
}
