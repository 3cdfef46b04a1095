package com.mireto.jniutil;

/**
 * Sent to native code by ordinal, so this order is part of that contract.
 */
public enum JavaCallCppKind {
	/*
	 * PAY_FINISH 支付结果 param:“payIndex success”
	 */
	PAY_FINISH, SET_MUSIC, PAUSE_GAME, RESUME_GAME, END_GAME;
}
