/*
 * Hears true or false on each connectivity broadcast while added through GamePlugin.
 */
package com.mireto.game.thirdpart.inter;

/**
 * 网络状态变化监听
 */
public interface NetworkListener {
	void onNetworkStateChange(boolean connected);
}
