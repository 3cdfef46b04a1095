/*
 * These tests cover paying through command kind 4 with a pay index, through GamePlugin.pay_DoPay
 * and through CmccManager. Each test starts the game, waits for the BillingDialog purchase screen
 * that names the index's pay code (index 2 shows 008, index 0 shows 001), and clicks 确认 or 取消. It
 * then checks the toast, the last native call "PAY_FINISH index result" and the kept states.
 * BillingManager refuses every charge unless the test calls setPaying(true), and setNetwork(null,
 * null) makes a confirm fail even with no refusal pending.
 */
package com.mireto.jniutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.media.AudioManager;

import app.billing.dialog.BillingDialog;

import com.mireto.game.thirdpart.GamePlugin;
import com.mireto.game.thirdpart.GamePluginConfig.PayType;
import com.mireto.game.thirdpart.cmcc.CmccManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import sdk.billing.app.core.BillingManager;

public class PayTest extends GameTest {

	/** The purchase screen names its pay code. */
	private static BillingDialog purchaseScreen(String payCode) {
		// The cast fails if the latest dialog is not a purchase screen, and the text lookup fails
		// if the screen names another pay code.
		BillingDialog dialog = (BillingDialog) dialog();
		assertTrue(dialog.isShowing());
		assertNotNull(find(dialog.getWindow().getDecorView(), "您将购买计费点 " + payCode + " 的道具，确认购买吗？"));
		return dialog;
	}

	@Test
	public void refusedPurchaseFails() {
		start(true);
		JNIUtil.CppCallJavaMethod(4, "", "2");
		idle();
		purchaseScreen("008");
		// With no active network the confirm fails, which shows 支付失败 and reports PAY_FINISH 2 0.
		setNetwork(null, null);
		click("确认");
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals("PAY_FINISH 2 0", lastNativeCall());
		assertFalse(dialog().isShowing());
	}

	@Test
	public void cancelledPurchaseFails() {
		start(true);
		JNIUtil.CppCallJavaMethod(4, "", "2");
		idle();
		purchaseScreen("008");
		click("取消");
		assertEquals("PAY_FINISH 2 0", lastNativeCall());
		assertFalse(dialog().isShowing());
	}

	@Test
	public void paidPurchaseSucceedsAndReportsCps() {
		start(true);
		// start(true) leaves paying false, so the test turns it on just before this pay.
		BillingManager.setPaying(true);
		JNIUtil.CppCallJavaMethod(4, "", "2");
		idle();
		purchaseScreen("008");
		click("确认");
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals("PAY_FINISH 2 1", lastNativeCall());
		// Nothing listens at the CPS address here, so the report is kept for later.
		waitFor(keptCpsReport()::exists);
	}

	@Test
	public void resultCodesAreSavedPerOrder() {
		start(true);
		SharedPreferences states = app().getSharedPreferences("billing", Context.MODE_PRIVATE);
		// Each pass pays index 0 to a different end: "3" is a cancel, "2" a confirm with no
		// network and "1" a paid confirm on a mobile network. Clearing the billing preferences
		// first leaves exactly one saved state, which must equal the pass's code.
		for (String code : new String[] { "3", "2", "1" }) {
			states.edit().clear().commit();
			BillingManager.setPaying(code.equals("1"));
			setNetwork(code.equals("2") ? null : ConnectivityManager.TYPE_MOBILE, null);
			JNIUtil.CppCallJavaMethod(4, "", "0");
			idle();
			purchaseScreen("001");
			click(code.equals("3") ? "取消" : "确认");
			assertEquals(List.of(code), new ArrayList<>(states.getAll().values()));
		}
	}

	@Test
	public void emptyPayCodeFailsWithoutCharge() {
		start(true);
		// Resetting leaves dialog() null unless this pay opens a new dialog.
		ShadowDialog.reset();
		// Index 9's pay code is empty, so the billing entry calls onBillingFail at once and opens
		// no dialog.
		JNIUtil.CppCallJavaMethod(4, "", "9");
		idle();
		assertEquals("PAY_FINISH 9 0", lastNativeCall());
		assertNull(dialog());
	}

	@Test
	public void activationUnlocksTheGameOnlyWhenPaid() {
		start(false);
		// While the game is locked, pay index 3 first shows the 提醒 prompt and then opens the
		// activation pay (code 009), whose result is reported under index 17, not 3.
		JNIUtil.CppCallJavaMethod(4, "", "3");
		idle();
		assertEquals("提醒", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		waitFor(() -> dialog() instanceof BillingDialog);
		purchaseScreen("009");
		click("取消");
		assertEquals("PAY_FINISH 17 0", lastNativeCall());
		assertFalse(PayUtil.isUnlocked());
		// A refused activation keeps the trial running.
		assertTrue(SpecialConfigUtil.timerRunning);
		assertTrue(SpecialConfigUtil.trialTimer.isAlive());

		BillingManager.setPaying(true);
		ShadowDialog.reset();
		JNIUtil.CppCallJavaMethod(4, "", "3");
		waitFor(() -> dialog() instanceof BillingDialog);
		click("确认");
		assertEquals("PAY_FINISH 17 1", lastNativeCall());
		assertTrue(PayUtil.isUnlocked());

		// Once the game is unlocked, index 3 goes straight to its own purchase screen with code
		// 003.
		JNIUtil.CppCallJavaMethod(4, "", "3");
		idle();
		purchaseScreen("003");
	}

	@Test
	public void onlyPaidActivationUnlocks() {
		start(false);
		PayUtil.startPayByIndex("2");
		// The handler's pending message is removed before any idle runs, and then success is
		// reported directly for pay 2.
		SpecialConfigUtil.handler.removeMessages(65536);
		PayUtil.payFinished(true);
		assertEquals("PAY_FINISH 2 1", lastNativeCall());
		assertFalse(PayUtil.isUnlocked());
	}

	@Test
	public void onlyRefusedActivationRestartsTheTrial() {
		start(false);
		SpecialConfigUtil.timerRunning = false;
		// Neither a failed pay 2 nor a paid pay 17 sets timerRunning back to true.
		new PayFinishListener(2).onPayFinish(false, 2);
		assertFalse(SpecialConfigUtil.timerRunning);
		new PayFinishListener(17).onPayFinish(true, 17);
		assertFalse(SpecialConfigUtil.timerRunning);
	}

	@Test
	public void oneTimePurchaseIsPaidOnce() {
		start(true);
		BillingManager.setPaying(true);
		List<Boolean> results = new ArrayList<>();
		// After a paid purchase, pay index 4 is marked true under key "4" in gameinfo.dat.
		GamePlugin.pay_DoPay((result, index) -> results.add(result), activity, 0, 4, PayType.Pay_Cmcc);
		idle();
		purchaseScreen("004");
		click("确认");
		assertTrue(app().getSharedPreferences("gameinfo.dat", Context.MODE_PRIVATE).getBoolean("4", false));

		ShadowDialog.reset();
		// The second request finds the mark and answers true without opening a purchase screen.
		GamePlugin.pay_DoPay((result, index) -> results.add(result), activity, 0, 4, PayType.Pay_Cmcc);
		idle();
		assertEquals(List.of(true, true), results);
		assertNull(dialog());
	}

	@Test
	public void cmccReachesTheBillingSdk() {
		start(true);
		// isMusicEnable follows the ringer mode: normal gives true and silent gives false.
		assertTrue(CmccManager.isMusicEnable());
		((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		assertFalse(CmccManager.isMusicEnable());

		CmccManager.moreGames(activity);
		assertTrue(logged("d", "more games"));
		CmccManager.init(activity, "billing.cfg");
		assertTrue(logged("d", "init billing.cfg"));

		// Confirming this exit dialog leaves the activity running.
		CmccManager.onClose(activity);
		idle();
		click("退出");
		assertFalse(activity.isFinishing());

		List<Boolean> results = new ArrayList<>();
		ShadowDialog.reset();
		// Type 2 is rejected as a type error, and type 1 with index 99 finds no pay code; neither
		// call reaches the listener or opens a dialog.
		CmccManager.doPay((result, index) -> results.add(result), activity, 2, 0);
		CmccManager.doPay((result, index) -> results.add(result), activity, 1, 99);
		idle();
		assertTrue(logged("GamePlugin_Android_Cmcc", "cmcc_dopay type error"));
		assertTrue(logged("GamePlugin_Android_Cmcc", "not init the payCodeMap"));
		assertTrue(results.isEmpty());
		assertNull(dialog());
	}
}
