/*
 * Checks GamePlugin's routing from its static calls. Analytics events and activity timing reach
 * the configured analytics log, and calls whose component type is set to none are logged and
 * refused. With social off, rank calls still answer their listener. Network listeners hear changes
 * until removed, destroy unregisters the connectivity receiver, and ComponentsUtil logs an
 * analytics type whose class is absent.
 */
package com.mireto.game.thirdpart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.mireto.game.analysis.AnalysisActivity;
import com.mireto.game.thirdpart.GamePluginConfig.AnalysisType;
import com.mireto.game.thirdpart.GamePluginConfig.PayType;
import com.mireto.game.thirdpart.GamePluginConfig.SocialType;
import com.mireto.game.thirdpart.baidu.BaiduManager;
import com.mireto.game.thirdpart.inter.NetworkListener;
import com.mireto.jniutil.GameTest;
import com.mireto.jniutil.JNIUtil;

import junit.framework.AssertionFailedError;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class GamePluginTest extends GameTest {

	private static long logCount(String message) {
		// Counts exact matches, unlike the prefix counts in the other tests.
		return ShadowLog.getLogsForTag("GamePlugin_Android").stream().filter(item -> item.msg.equals(message)).count();
	}

	@Test
	public void analyticsEventReachesBaidu() {
		start(true);
		// This native call is expected to log the event id and label together as one event line.
		JNIUtil.CppCallJavaMethod(0, "level_start", "stage1");
		assertTrue(logged("BaiduStat", "event level_start stage1"));
	}

	@Test
	public void analyticsTimingReachesBaiduOnlyWhileConfigured() {
		start(true);
		// Setup resumes the activity, which logs a resume with its class name; pause logs the same
		// way.
		ActivityController<AnalysisActivity> controller = Robolectric.buildActivity(AnalysisActivity.class).setup();
		assertTrue(logged("BaiduStat", "resume " + AnalysisActivity.class.getName()));
		controller.pause();
		assertTrue(logged("BaiduStat", "pause " + AnalysisActivity.class.getName()));
		GamePlugin.analysis_OnEventDuration("boss", "stage1", 42);
		assertTrue(logged("BaiduStat", "event boss stage1 42"));

		GamePluginConfig.setAnalysisType(AnalysisType.Analysis_None);
		controller.resume().pause();
		GamePlugin.analysis_OnEventDuration("boss", "stage1", 42);
		GamePlugin.analysis_OnEvent("boss", "stage1");
		// Four refusals after analysis is set to none: resume, pause, the duration and the event.
		assertEquals(4, logCount("with no analysis"));
	}

	@Test
	public void unconfiguredCallsAreRefused() {
		start(true);
		GamePluginConfig.setSocialType(SocialType.Social_None);
		GamePlugin.social_Login(null, activity);
		GamePlugin.social_Logout(null, activity);
		GamePlugin.social_Share(null, activity, "hi");
		GamePlugin.social_InviteFriends(null, activity, "hi");
		GamePlugin.social_Rank(null, activity, 0, 0, 10);
		GamePlugin.social_SwitchAccount(null, activity);
		// Each of the six social calls logs one refusal.
		assertEquals(6, logCount("with no social"));

		List<String> answers = new ArrayList<>();
		GamePlugin.game_GetRank("score", activity, "id", 0, 0, (result, message) -> answers.add(result + " " + message));
		GamePlugin.game_Rank((result, message) -> answers.add(result + " " + message), activity, "score", "id");
		// With social off, both rank calls answer their listener with false and "unlogin".
		assertEquals(List.of("false unlogin", "false unlogin"), answers);

		GamePlugin.pay_DoPay((result, index) -> answers.add("paid"), activity, 1, 2, PayType.Pay_None);
		assertEquals(1, logCount("with no pay"));
		// With Pay_None the pay logs once and never calls its listener, so answers stays at two.
		assertEquals(2, answers.size());
	}

	@Test
	public void networkListenersHearEachChangeUntilRemoved() {
		start(true);
		List<Boolean> heard = new ArrayList<>();
		NetworkListener listener = heard::add;
		GamePlugin.common_AddNetworkStateListener(listener);
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		setNetwork(null, null);
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		// The first broadcast comes with the network up and the second after it is removed, so the
		// listener hears true and then false.
		assertEquals(List.of(true, false), heard);

		GamePlugin.common_RemoveNetworkStateListener(listener);
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		// After the listener is removed, a broadcast adds nothing.
		assertEquals(2, heard.size());

		GamePlugin.destroy();
		// destroy leaves no receiver registered for connectivity changes.
		assertFalse(shadowOf(app()).getRegisteredReceivers().stream()
				.anyMatch(wrapper -> wrapper.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)));
	}

	@Test
	public void absentComponentIsLogged() {
		start(true);
		GamePluginConfig.setAnalysisType(AnalysisType.Analysis_YouMeng);
		GamePlugin.analysis_OnEvent("boss", "stage1");
		// The analytics type now names a component whose class is absent, so ComponentsUtil logs
		// the class and method as class:method.
		assertTrue(logged(ComponentsUtil.class.getName(), "com.mireto.game.thirdpart.youmeng.YouMengManager:onEvent"));
	}

	@Test
	public void baiduEventNeedsAnEventAndALabel() {
		// A one-argument event call fails with an assertion error.
		assertThrows(AssertionFailedError.class, () -> BaiduManager.onEvent("boss"));
	}
}
