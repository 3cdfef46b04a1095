/*
 * Runs CpsReporter against a local HttpServer that records every request URI and whose status,
 * body and declared length each test can set. It checks the query and MD5 sign of a paid report.
 * It checks when a report stays in the saved file (refused, empty, 500, cut short or unreachable)
 * and when it is dropped (taken, or not JSON). It also checks that kept reports go out again on a
 * connectivity broadcast, while a broadcast with no network only toasts.
 */
package com.mireto.game.cps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.mireto.game.thirdpart.GamePlugin;
import com.mireto.jniutil.GameTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;

public class CpsReporterTest extends GameTest {
	private HttpServer server;
	private final List<String> requests = new CopyOnWriteArrayList<>();
	private volatile int status = 200;
	private volatile String body = "{\"status\":1,\"msg\":\"ok\"}";
	/** Bytes that the answer's length promises and the server never sends. */
	private volatile int missing = 0;
	private File saved;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, which the report URL then reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/cps/collect.html", exchange -> {
			requests.add(exchange.getRequestURI().toString());
			byte[] answer = body.getBytes(StandardCharsets.UTF_8);
			// -1 tells HttpServer there is no body; otherwise the declared length is the body plus
			// missing, so a positive missing leaves the client waiting for bytes that never come.
			exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length + missing);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		start(true);
		setCpsUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/cps/collect.html");
		saved = keptCpsReport();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static boolean cpsLogged(String prefix) {
		return ShadowLog.getLogsForTag("cps").stream().anyMatch(item -> item.msg.startsWith(prefix));
	}

	@Test
	public void paidPurchaseIsReportedWithItsSign() throws Exception {
		GamePlugin.common_SendCpsMessage("2", "1");
		// Once the success line is logged, the report file must be gone.
		waitFor(() -> cpsLogged("send success: ok"));
		assertFalse(saved.exists());
		Uri sent = Uri.parse(requests.get(0));
		assertEquals("1", sent.getQueryParameter("cid"));
		assertEquals("2", sent.getQueryParameter("coid"));
		assertEquals("1", sent.getQueryParameter("gid"));
		assertEquals("1", sent.getQueryParameter("pid"));
		// The expected sign is MD5 over the salt text, the sent values and the did and paytime
		// read back from the request, as 32 uppercase hex digits with leading zeros.
		String signed = "CPS_SIGN_SALT1" + "2" + sent.getQueryParameter("did") + "1" + sent.getQueryParameter("paytime") + "1";
		byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
		assertEquals(String.format("%032X", new BigInteger(1, md5)), sent.getQueryParameter("app"));
	}

	@Test
	public void reportIsKeptUnlessTheServerTookItOrAnsweredGarbage() throws IOException {
		// Each row gives status, body and whether the report must be kept: refused, empty and 500
		// answers are kept, and an unparseable one is not.
		Object[][] answers = { { 200, "{\"status\":0,\"msg\":\"bad\"}", true }, { 200, "", true }, { 500, "{\"status\":1}", true },
				{ 200, "not json", false } };
		for (Object[] answer : answers) {
			saved.delete();
			ShadowLog.clear();
			status = (Integer) answer[0];
			body = (String) answer[1];
			CpsReporter.report("1", "2", "1", "1");
			// A refusal and a parse failure log different lines, so either line ends the wait.
			waitFor(() -> cpsLogged("send failed") || cpsLogged("parse failed"));
			assertEquals((String) answer[1], answer[2], saved.exists());
		}
		// An answer cut short of its length is one failed send, kept once.
		saved.delete();
		body = "{\"status\":1}";
		missing = 10;
		CpsReporter.report("1", "2", "1", "1");
		// After the file appears, a 200 ms park and idle give any second save time to show; a
		// single line means it was written once.
		waitFor(saved::exists);
		LockSupport.parkNanos(200_000_000L);
		idle();
		assertEquals(1, Files.readAllLines(saved.toPath()).size());
		saved.delete();
		// Port 1 is expected to refuse the connection, which also keeps the report.
		setCpsUrl("http://127.0.0.1:1/cps/collect.html");
		CpsReporter.report("1", "2", "1", "1");
		waitFor(saved::exists);
	}

	@Test
	public void keptReportsAreSentAgainOnceANetworkIsUp() {
		body = "{\"status\":0}";
		CpsReporter.report("1", "2", "1", "1");
		waitFor(saved::exists);

		body = "{\"status\":1,\"msg\":\"ok\"}";
		// A connectivity broadcast with the network up resends the kept report unchanged, and the
		// file is deleted once the server takes it.
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		waitFor(() -> cpsLogged("send success: ok"));
		assertEquals(requests.get(0), requests.get(1));
		assertFalse(saved.exists());

		setNetwork(null, null);
		// With no network the broadcast only toasts, and no third request is made.
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertEquals("您的网络连接已中断", ShadowToast.getTextOfLatestToast());
		assertEquals(2, requests.size());
	}
}
