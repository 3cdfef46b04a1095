/*
 * These tests launch MechStorm through GameTest.start, either locked or already activated, and
 * then check what the launch set up. They also send the game's numbered commands through
 * JNIUtil.CppCallJavaMethod and check what each one produces: native calls recorded by
 * ShadowJNIUtil as "KIND param", dialogs, toasts and started intents. The trial timer's state
 * lives in static SpecialConfigUtil fields that every test shares, so GameTest resets it before
 * each test and stops the timer after it.
 */
package com.mireto.jniutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import app.billing.dialog.BillingDialog;

import com.mireto.game.thirdpart.GamePluginConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import sdk.billing.app.core.BillingManager;

public class GameStartTest extends GameTest {

	@Test
	public void startInitialisesThePluginsAndRunsTheTrialWhileLocked() {
		start(false);
		// The @Before step clears the recorded calls and a locked start never clears them, so
		// index 0 is the first native call that the launch made.
		assertEquals("SET_MUSIC 1", ShadowJNIUtil.calls.get(0));
		assertTrue(logged("BaiduStat", "channel 100"));
		assertEquals(GamePluginConfig.AnalysisType.Analysis_Baidu, GamePluginConfig.getAnalysisType());
		assertSame(app(), BillingManager.getAppContext());
		assertTrue(shadowOf(app()).getRegisteredReceivers().stream()
				.anyMatch(wrapper -> wrapper.intentFilter.hasAction("android.net.conn.CONNECTIVITY_CHANGE")));
		// A locked launch leaves the trial timer thread running; GameTest.stopGame ends it by
		// clearing timerRunning and joining the thread.
		assertTrue(SpecialConfigUtil.trialTimer.isAlive());
	}

	@Test
	public void unlockedGameRunsNoTrial() {
		start(true);
		// start(true) first launches locked, so a trial timer exists here before the activation
		// unlocks the game.
		TrialTimerThread locked = SpecialConfigUtil.trialTimer;
		// Relaunched: a new MechStorm starts.
		start(false);
		// The relaunch finds the game already unlocked, so it makes no new timer: the field still
		// holds the first thread and timerRunning stays false.
		assertSame(locked, SpecialConfigUtil.trialTimer);
		assertFalse(SpecialConfigUtil.timerRunning);
	}

	@Test
	public void moreGamesOpensTheGamesPage() {
		start(true);
		JNIUtil.CppCallJavaMethod(1, "", "");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://g.10086.cn/", intent.getDataString());
	}

	@Test
	public void aboutShowsTheGameAndClosesOnItsButton() {
		start(true);
		JNIUtil.CppCallJavaMethod(2, "", "");
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(SpecialConfigUtil.getAboutTitle(), shadowOf(about).getTitle());
		assertEquals(SpecialConfigUtil.getAboutMessage(), shadowOf(about).getMessage());
		about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(about.isShowing());
	}

	@Test
	public void exitEndsTheGameOrGoesOn() {
		start(true);
		JNIUtil.CppCallJavaMethod(3, "", "");
		idle();
		// The first exit is cancelled, so the dialog closes and the activity keeps running; the
		// second is confirmed.
		click("取消");
		assertFalse(dialog().isShowing());
		assertFalse(activity.isFinishing());

		JNIUtil.CppCallJavaMethod(3, "", "");
		idle();
		assertTrue(dialog() instanceof BillingDialog);
		click("退出");
		// The trailing space is the separator that ShadowJNIUtil writes before an empty param.
		assertTrue(ShadowJNIUtil.calls.contains("END_GAME "));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void toastShowsTheParam() {
		start(true);
		JNIUtil.CppCallJavaMethod(5, "", "hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void kindOutsideTheListThrows() {
		start(true);
		// Kind 6 lies outside the array of kinds, so the call fails with
		// ArrayIndexOutOfBoundsException instead of being ignored.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> JNIUtil.CppCallJavaMethod(6, "", ""));
	}

	@Test
	public void trialEndsWithTheActivationPrompt() {
		start(false);
		// Raising the elapsed count lets the running timer reach the trial's end within waitFor's
		// 10 s, and the prompt resets the count to 0.
		SpecialConfigUtil.elapsedSeconds = 178;
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("提醒", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals(0, SpecialConfigUtil.elapsedSeconds);
		// The prompt closes and the activation pay starts.
		waitFor(() -> dialog() instanceof BillingDialog);
		click("取消");
		// Cancelling the activation reports pay 17 to native code with result 0.
		assertEquals("PAY_FINISH 17 0", lastNativeCall());
	}
}
