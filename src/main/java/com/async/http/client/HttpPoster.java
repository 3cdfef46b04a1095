package com.async.http.client;

import com.mireto.game.net.HttpRequest;
import com.mireto.game.net.ResponseHandler;

import org.apache.http.client.methods.HttpPost;

/**
 * Posts to a URL off the calling thread. The handler's callbacks come back on the looper of the
 * thread that made the handler.
 */
public class HttpPoster {

	public void post(String url, ResponseHandler handler) {
		new Thread(new HttpRequest(new HttpPost(url), handler)).start();
	}
}
