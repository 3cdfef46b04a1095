/*
 * A finished pay reports a success flag and an int index.
 */
package com.mireto.game.thirdpart.inter;

/**
 * 支付结果回调，由游戏开发者提供
 */
public interface DopayListener {
	void onPayFinish(boolean result, int index);
}
