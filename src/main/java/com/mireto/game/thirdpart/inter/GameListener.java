/*
 * Answers a game action with a flag and message, such as false with "unlogin".
 */
package com.mireto.game.thirdpart.inter;

/**
 * 游戏行为接口（排行榜等）的结果回调
 */
public interface GameListener {
	void onActionFinish(boolean result, String message);
}
