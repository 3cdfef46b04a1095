/*
 * Drives BillingDialog opened through JNIUtil.CppCallJavaMethod, clicking buttons by their labels
 * and checking the dialog's state and step, the logged charges, toasts and the PAY_FINISH call
 * sent back. Each test follows one path: a refused charge with retry and phone number, verify code
 * billing, the no-network screen, CMWAP tries, the purchase links and search key, choosing a
 * contact, and the handling label.
 */
package app.billing.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.mireto.jniutil.GameTest;
import com.mireto.jniutil.JNIUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import sdk.billing.app.core.BillingManager;

public class BillingDialogTest extends GameTest {

	private static BillingDialog openPurchase() {
		JNIUtil.CppCallJavaMethod(4, "", "2");
		idle();
		return (BillingDialog) dialog();
	}

	/** The phone number screen, reached after a refused charge on a live network. */
	private static BillingDialog openPhoneScreen() {
		BillingDialog dialog = openPurchase();
		click("确认");
		click("使用手机号码支付");
		return dialog;
	}

	/** Counts the billing stand-in's log lines that begin with prefix; an order id begins with its pay code. */
	private static long logCount(String prefix) {
		return ShadowLog.getLogsForTag("BillingManager").stream().filter(item -> item.msg.startsWith(prefix)).count();
	}

	@Test
	public void refusedChargeOnALiveNetworkOffersRetryAndPayByPhone() {
		start(true);
		BillingDialog dialog = openPurchase();
		// A new dialog on a plain network shows purchase state 5.
		assertEquals(5, dialog.state);
		click("确认");
		// The refused charge rebuilds the screen in retry mode: state 1 with step 2.
		assertEquals(1, dialog.state);
		assertEquals(2, dialog.step);
		click("重新支付");
		// Two charge lines in all: the first confirm and the retry.
		assertEquals(2, logCount("charge 008-"));
		assertEquals(1, dialog.state);

		click("使用手机号码支付");
		assertEquals(2, dialog.state);
		click("从通讯录选择");
		// With no contacts, the chooser only toasts that the list is empty.
		assertEquals("通讯录中没有联系人", ShadowToast.getTextOfLatestToast());
		click("获取验证码");
		// An empty number only toasts, and no countdown starts.
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

		dialog.phoneEditText.setText("13800000000");
		// Clicking without idling, then running one main-looper task, catches the countdown at its
		// start, before idle lets the failed request re-enable the button.
		find(dialog.getWindow().getDecorView(), "获取验证码").performClick();
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals("60秒后重新获取", dialog.verifyButton.getText().toString());
		assertFalse(dialog.verifyButton.isEnabled());
		idle();
		assertEquals("获取验证码失败", ShadowToast.getTextOfLatestToast());
		assertEquals("重新获取验证码", dialog.verifyButton.getText().toString());
		assertTrue(dialog.verifyButton.isEnabled());
		click("取消");
		// Cancelling reports the pay as unpaid: the last field is 0 here and 1 after the
		// successful submit below.
		assertEquals("PAY_FINISH 2 0", lastNativeCall());
	}

	@Test
	public void verifyCodeIsSubmittedOnlyWithAPhoneNumber() {
		start(true);
		BillingDialog dialog = openPhoneScreen();
		// The flag set on BillingManager decides whether asking for a code and then submitting it
		// succeed.
		BillingManager.setPaying(true);
		dialog.phoneEditText.setText("13800000000");
		click("获取验证码");
		assertEquals(11, dialog.state);
		// Asking for a code moves to the code screen and marks verify code billing with step -3.
		assertEquals(-3, dialog.step);
		click("确认");
		assertEquals("PAY_FINISH 2 1", lastNativeCall());
		// The submit ended that billing, so step is back to 0.
		assertEquals(0, dialog.step);

		BillingManager.setPaying(false);
		dialog = openPhoneScreen();
		dialog.phoneEditText.setText("13800000000");
		// Paying is on while the code is asked for and off when it is submitted, so the submit
		// fails.
		BillingManager.setPaying(true);
		click("获取验证码");
		BillingManager.setPaying(false);
		click("确认");
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals("PAY_FINISH 2 0", lastNativeCall());

		dialog = openPhoneScreen();
		// The action button opens the code screen without asking for a code; confirming there
		// closes the dialog unpaid.
		click("输入验证码");
		assertEquals(11, dialog.state);
		click("确认");
		assertFalse(dialog.isShowing());
		assertEquals("PAY_FINISH 2 0", lastNativeCall());
	}

	@Test
	public void noNetworkScreenGoesBackOnceANetworkIsUp() {
		start(true);
		BillingDialog dialog = openPhoneScreen();
		dialog.phoneEditText.setText("13800000000");
		// With the network removed, the get-code click lands on no-network state 9.
		setNetwork(null, null);
		click("获取验证码");
		assertEquals(9, dialog.state);
		click("重新检测网络");
		assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
		// Checking again while there is still no network only toasts and stays on 9.
		assertEquals(9, dialog.state);
		click("打开网络设置");
		assertEquals("android.settings.SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
		click("返回");
		// Back returns to the phone screen it came from.
		assertEquals(2, dialog.state);

		click("输入验证码");
		click("获取验证码");
		// From the code screen the same failure gives 10, and a check with a mobile network up
		// rebuilds the code screen, 11.
		assertEquals(10, dialog.state);
		setNetwork(ConnectivityManager.TYPE_MOBILE, null);
		click("重新检测网络");
		assertEquals(11, dialog.state);
	}

	@Test
	public void cmwapBillingTriesThreeTimes() {
		setNetwork(ConnectivityManager.TYPE_MOBILE, "cmwap");
		start(true);
		BillingDialog dialog = openPurchase();
		// A CMWAP network at construction gives purchase state 6.
		assertEquals(6, dialog.state);
		click("确认");
		// Three CMWAP charges for the order come before the failure toast and the unpaid
		// PAY_FINISH.
		assertEquals(3, logCount("cmwap charge 008-"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals("PAY_FINISH 2 0", lastNativeCall());

		dialog = openPurchase();
		// Switching to wifi after the dialog is made leaves cmwap set, so the failed screen is 3,
		// the phone screen 4 and the code text the CMWAP one.
		setNetwork(ConnectivityManager.TYPE_WIFI, null);
		click("确认");
		assertEquals(3, dialog.state);
		click("使用手机号码支付");
		assertEquals(4, dialog.state);
		click("输入验证码");
		assertNotNull(find(dialog.getWindow().getDecorView(), "请输入短信中的验证码（CMWAP）"));

		setNetwork(ConnectivityManager.TYPE_MOBILE, "cmwap");
		JNIUtil.CppCallJavaMethod(3, "", "");
		idle();
		// The exit dialog made on CMWAP takes state 8.
		assertEquals(8, ((BillingDialog) dialog()).state);
	}

	@Test
	public void purchaseScreenLinksAndKeys() {
		start(true);
		BillingDialog dialog = openPurchase();
		click("客服热线");
		// The hotline button starts a dial activity; notice and policy each log one document line.
		assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
		click("购买须知");
		click("隐私政策");
		assertEquals(2, logCount("document"));
		// The search key is consumed and leaves the dialog showing.
		assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
		assertTrue(dialog.isShowing());
	}

	@Test
	public void chosenContactGivesTheNumberAfterTheFirstDash() {
		start(true);
		BillingDialog dialog = openPhoneScreen();
		// Built with its own list, the chooser doesn't depend on device contacts; picking an entry
		// keeps the text after its first dash, or the whole entry when it has none.
		new ContactListClickListener(dialog, List.of("Ann-138-0000", "Bob")).onClick(null);
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(chooser).clickOnItem(0);
		assertEquals("138-0000", dialog.phoneEditText.getText().toString());
		new ContactListClickListener(dialog, List.of("Ann-138-0000", "Bob")).onClick(null);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("Bob", dialog.phoneEditText.getText().toString());
	}

	@Test
	public void handlingShowsDotsByTimeLeft() {
		start(true);
		BillingDialog dialog = openPurchase();
		HandlingCountDownTimer timer = new HandlingCountDownTimer(dialog);
		// The dots follow the time left: 3500 ms gives one, 2500 two and 1500 three, padded with
		// spaces to three characters.
		timer.onTick(3500);
		assertEquals("处理中.  ", dialog.verifyButton.getText().toString());
		timer.onTick(2500);
		assertEquals("处理中.. ", dialog.verifyButton.getText().toString());
		timer.onTick(1500);
		assertEquals("处理中...", dialog.verifyButton.getText().toString());
	}
}
