package com.mireto.jniutil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.k7k7.mechstorm.MechStorm;
import com.mireto.game.thirdpart.GamePlugin;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import sdk.billing.app.core.BillingManager;

/**
 * Starts the game as the launcher does, and plays the native game's part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowJNIUtil.class)
public abstract class GameTest {
	protected MechStorm activity;

	@Before
	public void resetGame() throws InterruptedException {
		stopTrialTimer();
		SpecialConfigUtil.elapsedSeconds = 0;
		SpecialConfigUtil.trialTimer = null;
		ShadowJNIUtil.calls.clear();
		BillingManager.setPaying(false);
		// CPS reports go to this machine: nothing listens on port 1 unless a test sets its server.
		metaData().putBoolean("debug", true);
		setCpsUrl("http://127.0.0.1:1/cps/collect.html");
	}

	@After
	public void stopGame() throws InterruptedException {
		stopTrialTimer();
		GamePlugin.destroy();
	}

	private static void stopTrialTimer() throws InterruptedException {
		SpecialConfigUtil.timerRunning = false;
		if (SpecialConfigUtil.trialTimer != null)
			SpecialConfigUtil.trialTimer.join(3000);
	}

	protected static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	private static Bundle metaData() {
		return shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData;
	}

	protected static void setCpsUrl(String url) {
		metaData().putString("cps_test_url", url);
	}

	/** Where CpsReporter keeps a report that it could not send. */
	protected static File keptCpsReport() {
		return new File(app().getFilesDir(), "cpsinfo.dat");
	}

	protected static String lastNativeCall() {
		return ShadowJNIUtil.calls.get(ShadowJNIUtil.calls.size() - 1);
	}

	/**
	 * Starts the game, locked as a new install is. unlocked: then activates it as a player
	 * would, paying for pay 17, and leaves no trace of that in the native calls or the kept CPS
	 * reports.
	 */
	protected MechStorm start(boolean unlocked) {
		activity = Robolectric.buildActivity(MechStorm.class).setup().get();
		// SpecialConfigUtil keeps the handler that it made with the first game started in this
		// JVM; a new game gets its own, as a new process would.
		SpecialConfigUtil.handler = new ActivationHandler(activity);
		if (unlocked) {
			BillingManager.setPaying(true);
			JNIUtil.CppCallJavaMethod(4, "", "17");
			idle();
			click("确认");
			BillingManager.setPaying(false);
			// Nothing listens at the CPS address here, so the activation's report is kept.
			File saved = keptCpsReport();
			waitFor(saved::exists);
			saved.delete();
			ShadowJNIUtil.calls.clear();
		}
		return activity;
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until done, or fails after 10 s. */
	protected static void waitFor(BooleanSupplier done) {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			LockSupport.parkNanos(20_000_000L);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	protected static boolean logged(String tag, String message) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
	}

	protected static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Clicks the view of the latest dialog that shows text. */
	protected static void click(String text) {
		find(dialog().getWindow().getDecorView(), text).performClick();
		idle();
	}

	protected static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** null: no network; otherwise a connected network of that type, with extra info. */
	protected static void setNetwork(Integer type, String extraInfo) {
		ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = null;
		if (type != null) {
			info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true);
			shadowOf(info).setExtraInfo(extraInfo);
		}
		shadowOf(manager).setActiveNetworkInfo(info);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info != null ? info
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, false));
	}
}
