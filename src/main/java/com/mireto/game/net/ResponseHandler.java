package com.mireto.game.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.util.EntityUtils;

public class ResponseHandler {
	private static final int SUCCESS_MESSAGE = 0;
	private static final int FAILURE_MESSAGE = 1;
	private static final int START_MESSAGE = 2;
	private static final int FINISH_MESSAGE = 3;

	private Handler handler;

	public ResponseHandler() {
		// set up a new Handler only when the callback methods will be called on
		// a thread that has a Looper
		if (Looper.myLooper() != null) {
			handler = new ResponseMessageHandler(this);
		}
	}

	/**
	 * Returns a Message object to be used in sendMessage
	 * 
	 * @param responseMessage
	 * @param response
	 * @return Message
	 */
	protected final Message obtainMessage(int responseMessage, Object response) {
		Message msg = null;
		if (handler != null) {
			msg = this.handler.obtainMessage(responseMessage, response);
		} else {
			msg = new Message();
			msg.what = responseMessage;
			msg.obj = response;
		}
		return msg;
	}

	/**
	 * Sends a failure message
	 * 
	 * @param error
	 * @param content
	 */
	protected final void onFailure(Throwable error, String content) {
		sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[] { error, content }));
	}

	protected void onFailure(Throwable error, byte[] content) {
		sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[] { error, content }));
	}

	/**
	 * Method that gets executed in the case of success
	 * 
	 * @param content
	 */
	public void onSuccess(String content) {
		// Empty Implementation
	}

	void handleResponse(HttpResponse response) {
		StatusLine status = response.getStatusLine();
		String responseString = null;
		try {
			HttpEntity entity = null;
			HttpEntity temp = response.getEntity();
			if (temp != null) {
				entity = new BufferedHttpEntity(temp);
				responseString = EntityUtils.toString(entity, "UTF-8");
			}
		} catch (IOException e) {
			onFailure(e, (String) null);
			return;
		}

		if (status.getStatusCode() >= 300) {
			onFailure(
					new HttpResponseException(status.getStatusCode(), status.getReasonPhrase()),
					responseString);
		} else {
			sendMessage(obtainMessage(SUCCESS_MESSAGE,
					new Object[] { new Integer(status.getStatusCode()), responseString }));
		}
	}

	protected final void sendStartMessage() {
		sendMessage(obtainMessage(START_MESSAGE, null));
	}

	// Called when a failure message is handled
	public void onFinish() {
		// Empty Implementation
	}

	protected void handleMessage(Message msg) {
		Object[] response;
		switch (msg.what) {
		case SUCCESS_MESSAGE:
			response = (Object[]) msg.obj;
			int statusCode = (Integer) response[0];
			String responseBody = (String) response[1];
			onSuccess(responseBody);
			break;
		case FAILURE_MESSAGE:
			onFinish();
			break;
		default:
			break;
		}
	}

	protected final void sendMessage(Message msg) {
		if (handler != null) {
			handler.sendMessage(msg);
		} else {
			handleMessage(msg);
		}
	}

	protected final void sendFinishMessage() {
		sendMessage(obtainMessage(FINISH_MESSAGE, null));
	}
}
