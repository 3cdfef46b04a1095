/*
 * Calls into external SDK classes that are named only at runtime, using reflection. Each entry
 * point looks up a class and a public static method by name and invokes it. The pay, game and
 * social paths do this on the activity's UI thread. They also wrap the caller's listener in a
 * dynamic Proxy of the SDK's own listener interface, so the SDK's callback reaches the game's
 * listener. The social path stores login state in GamePlugin.loginInfo. The pay path records
 * purchases in the "gameinfo.dat" preferences. Lookup and invocation failures are only logged, so
 * callers never receive an error.
 */
package com.mireto.game.thirdpart;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.mireto.game.thirdpart.inter.DopayListener;
import com.mireto.game.thirdpart.inter.GameListener;
import com.mireto.game.thirdpart.inter.SocialListener;
import com.mireto.game.util.ActivityContext;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.json.JSONException;
import org.json.JSONObject;

public class ComponentsUtil {

	/**
	 * Tag shared by every warning logged here, set to the fully qualified class name.
	 */
	final static String logTag = ComponentsUtil.class.getName();

	/**
	 * 启动配置的components模块，参数是动态的，请自行传入
	 */
	static void componentsAnalysis(String className, String methodName,
			Object... obs) {
		try {
			// The target must be a public static method taking one Object[]. Wrapping obs in a new
			// Object[] makes invoke pass the array as that single argument instead of spreading
			// it. For example, obs = {"a", 1} would otherwise be seen as two arguments and fail.
			Class.forName(className).getMethod(methodName, Object[].class)
					.invoke(null, new Object[] { obs });
		} catch (Exception e) {
			Log.w(logTag, e.toString());
			Log.w(logTag, className + ":" + methodName);
		}
	}
	
	/**
	 * 调用components模块的无参静态释放方法
	 */
	public static void componentsDestroy(String className, String methodName){
		try {
			// The target must be a public static method with no parameters, since the receiver is
			// null; a missing method is only logged.
			Class.forName(className).getMethod(methodName)
					.invoke(null);
		} catch (Exception e) {
			Log.w(logTag, e.toString());
			Log.w(logTag, className + ":" + methodName);
		}
	}

	/**
	 * 充值与购买接口
	 * 
	 * @param className
	 *            公司SDK类名
	 * @param listenerClsName
	 *            公司要求传入的Listener类名
	 * @param methodName
	 *            公司SDK方法名
	 * @param dopayListener
	 *            完成接口的回调方法，由游戏开发者提供
	 * @param gameOrderId
	 *            游戏订单号，若无请传入空""
	 * @param payMode
	 *            支付方式，0=购买
	 * @param coinNum
	 *            元宝数量                                     
	 */
	static void componentsDopay(final Activity activity,
			final String className, final String listenerClsName,
			final String methodName, final DopayListener dopayListener,
			final String gameOrderId, final int payMode, final int coinNum) {
		// The reflection work runs later on the UI thread, so this returns before the SDK is
		// reached, and failures appear only in the log.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					Class<?> cls = Class.forName(className);
					Class<?> listenerCls = Class.forName(listenerClsName);
					// The SDK method must be static with the signature (listener, Activity, int,
					// int); payMode and coinNum are passed in that order.
					cls.getMethod(methodName, listenerCls, Activity.class,
							int.class, int.class)
							.invoke(
									null,
									Proxy.newProxyInstance(
											listenerCls.getClassLoader(),
											new Class[] { listenerCls },
											new InvocationHandler() {

												@Override
												public Object invoke(
														Object proxy,
														Method method,
														Object[] args) {
													// Only onPayFinish is forwarded; calls to any other
													// method of the proxy do nothing and return null.
													if (method.getName()
															.equals(
																	"onPayFinish")) {
														// The SDK must pass a Boolean and an Integer here,
														// otherwise the casts throw ClassCastException
														// inside the callback.
														Boolean bOrderSuc = (Boolean) args[0];
														Integer orderId = (Integer) args[1];
														dopayListener
																.onPayFinish(
																		bOrderSuc,
																		orderId);
														if (bOrderSuc)
														// 支付成功，上报cps
														{
															GamePlugin
																	.common_SendCpsMessage(
																			orderId
																					+ "",
																			gameOrderId);
															// Only payMode 0 leaves a stored record; other modes
															// just notify and send the message.
															if (payMode == 0) // 购买/消费，须记录该次购买证据
															{
																SharedPreferences preferences = ActivityContext.context
																		.getSharedPreferences(
																				"gameinfo.dat",
																				Context.MODE_PRIVATE);
																Editor editor = preferences
																		.edit();
																// The key is the SDK order id as text, so order 1024
																// stores "1024" = true. ActivityContext.context must
																// already be set when the SDK calls back.
																editor.putBoolean(
																		orderId
																				+ "",
																		true);
																editor.commit();
															}
														}
													}
													return null;
												}

											}), activity, payMode, coinNum);
				} catch (Exception e) {
					Log.w(logTag, e.toString());
					// Logs the call's arguments alongside the target so a failed payment can be
					// traced.
					Log.w(logTag, className + ":" + methodName + "(" + coinNum
							+ "," + payMode + "," + gameOrderId + ")");
				}
			}
		});
	}

	/**
	 * 游戏行为接口
	 * 
	 * @param className
	 *            公司SDK类名
	 * @param listenerClsName
	 *            公司要求传入的Listener类名
	 * @param methodName
	 *            公司SDK方法名
	 * @param gameListener
	 *            完成接口的回调方法，由游戏开发者提供
	 */
	static void componentsGame(final Activity activity, final String className,
			final String listenerClsName, final String methodName,
			final GameListener gameListener, final Object... obs) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					Class<?> cls = Class.forName(className);
					Class<?> listenerCls = Class.forName(listenerClsName);
					// The SDK method must be static with the signature (listener, Activity,
					// Object[]); obs arrives as that final array unchanged.
					cls.getMethod(methodName, listenerCls, Activity.class,
							Object[].class).invoke(
							null,
							Proxy.newProxyInstance(listenerCls.getClassLoader(),
									new Class[] { listenerCls },
									new InvocationHandler() {

										@Override
										public Object invoke(Object proxy,
												Method method, Object[] args) {
											// The result and message are forwarded as received,
											// with no state changes, unlike the social path.
											if (method.getName().equals(
													"onActionFinish")) {
												Boolean result = (Boolean) args[0];
												String message = (String) args[1];
												gameListener.onActionFinish(
														result, message);
											}
											return null;
										}

									}), activity, obs);
				} catch (Exception e) {
					// Unlike the other paths, this one also prints the full stack trace.
					e.printStackTrace();
					Log.w(logTag, e.toString());
					Log.w(logTag, className + ":" + methodName);
				}
			}
		});
	}

	/**
	 * 联运插件
	 * 
	 * @param className
	 *            公司SDK类名
	 * @param listenerClsName
	 *            公司要求传入的Listener类名
	 * @param methodName
	 *            公司SDK方法名
	 */
	static void componentsSocial(final Activity activity,
			final String className, final String listenerClsName,
			final String methodName, final SocialListener socialListener,
			final Object... strTypesObj) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					Class<?> cls = Class.forName(className);
					Class<?> listenerCls = Class.forName(listenerClsName);
					cls.getMethod(methodName, listenerCls, Activity.class,
							Object[].class)
							.invoke(
									null,
									Proxy.newProxyInstance(listenerCls
											.getClassLoader(),
											new Class[] { listenerCls },
											new InvocationHandler() {

												@Override
												public Object invoke(
														Object proxy,
														Method method,
														Object[] args)
														throws JSONException {
													if (method.getName()
															.equals("onActionFinish")) {
														Boolean result = (Boolean) args[0];
														String message = (String) args[1];
														// For login and switchAccount, the message on
														// success must be a JSON object. Keys missing from
														// it do not throw, because optString is used. A
														// failure clears any previous login.
														if (methodName
																.equals("login")
																|| methodName
																		.equals("switchAccount"))// 切换/登录
																									// 获取sid
														{
															if (result) {
																JSONObject jsonObject = new JSONObject(message);
																LoginInfo loginInfo = new LoginInfo();
																loginInfo.setUid(jsonObject.optString("uid"));
																loginInfo.setSid(jsonObject.optString("sid"));
																loginInfo.setUserName(jsonObject.optString("userName"));
																loginInfo.setAvatarUrl(jsonObject.optString("avatarUrl"));
																GamePlugin.loginInfo = loginInfo;
															} else {
																GamePlugin.loginInfo = null;
															}
														} else if (methodName
																.equals("logout")) {
															// Logout clears the login whatever the result, while
															// other method names leave loginInfo untouched.
															GamePlugin.loginInfo = null;
														}

														// The game listener runs after loginInfo has been
														// updated, so it can already read the new state.
														socialListener
																.onActionFinish(
																		result,
																		message);
													}
													return null;
												}

											}), activity, strTypesObj);
				} catch (Exception e) {
					Log.w(logTag, e.toString());
					Log.w(logTag, className + ":" + methodName);
				}
			}
		});
	}

}
