package com.mireto.game.net;

import java.io.IOException;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

/**
 * Runs one request and hands the answer, or the IOException that ended it, to the handler. Plain
 * http only: Android's own org.apache.http classes lack what HttpClient's TLS support needs.
 */
public final class HttpRequest implements Runnable {
	private final HttpUriRequest request;
	private final ResponseHandler handler;

	public HttpRequest(HttpUriRequest request, ResponseHandler handler) {
		this.request = request;
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.sendStartMessage();
		try (CloseableHttpClient client = HttpClients.custom()
				.setConnectionManager(new BasicHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory> create()
						.register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
				.build()) {
			handler.handleResponse(client.execute(request));
		} catch (IOException e) {
			handler.onFailure(e, (String) null);
		}
		handler.sendFinishMessage();
	}
}
