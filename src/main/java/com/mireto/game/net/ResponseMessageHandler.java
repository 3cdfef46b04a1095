package com.mireto.game.net;

import android.os.Handler;
import android.os.Message;

/**
 * Hands each message to the ResponseHandler on the looper of the thread that made it.
 */
final class ResponseMessageHandler extends Handler {
	private final ResponseHandler responseHandler;

	ResponseMessageHandler(ResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	@Override
	public final void handleMessage(Message msg) {
		responseHandler.handleMessage(msg);
	}
}
