/*
 * Reports a social action's success flag together with a message string.
 */
package com.mireto.game.thirdpart.inter;

/**
 * 社交功能的结果回调，登录成功时message为登录信息的JSON
 */
public interface SocialListener {
	void onActionFinish(boolean result, String message);
}
