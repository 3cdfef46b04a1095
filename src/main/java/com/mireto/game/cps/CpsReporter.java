/*
 * Builds signed CPS report URLs from the caller's IDs, a device-derived UUID and the current time,
 * then posts each one with a CpsSendCallback that decides the outcome. Failed reports are
 * appended, one per line, to cpsinfo.dat in the app's files directory. When CpsNetworkListener
 * sees a connection, resendSaved reads and deletes that file and posts every line again, so
 * entries that fail again are re-appended to a fresh file. init must run first because it sets the
 * context used for that file and registers the listener. report itself reads GameContext.context
 * and AppMetaData's context instead.
 */
package com.mireto.game.cps;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.async.http.client.HttpPoster;
import com.mireto.game.thirdpart.GamePlugin;
import com.mireto.game.util.AppMetaData;
import com.mireto.game.util.GameContext;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import junit.framework.Assert;

public class CpsReporter {

	static final String TAG = CpsReporter.class.getName();
	/**
	 * Set by init; saveCps and resendSaved use it to find the files directory.
	 */
	static Context context;

	public static void init(Context context) {
		CpsReporter.context = context;
		GamePlugin.common_AddNetworkStateListener(new CpsNetworkListener());
	}

	/** 将没能发送到服务器的数据持久化 */
	protected static void saveCps(String cpsInfo) {
		File file = new File(context.getFilesDir(), "cpsinfo.dat");
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			// Append mode keeps earlier unsent entries, and readLinesAndDelete later splits the
			// file by lines, so each stored URL becomes one entry again.
			FileWriter fileWriter = new FileWriter(file, true);
			BufferedWriter writer = new BufferedWriter(fileWriter);
			writer.write(cpsInfo);
			writer.newLine();
			writer.flush();
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上报
	 * 
	 * @param cid
	 *            不能为空, 包括长度为0, 包括nil
	 * @param coid
	 *            不能为空, 包括长度为0, 包括nil
	 * @param gid
	 *            不能为空, 包括长度为0, 包括nil
	 * @param pid
	 *            不能为空, 包括长度为0, 包括nil
	 */
	public static void report(String cid, String coid, String gid, String pid) {
		// 不能为空
		if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(coid) || TextUtils.isEmpty(gid) || TextUtils.isEmpty(pid)) {
			Log.e("cpsutil", "is null or is empty");
			// A failed JUnit assertion throws AssertionFailedError, so the report stops here.
			Assert.assertTrue(false);
		}

		// 得到不是null IMEI码
		TelephonyManager tm = (TelephonyManager) GameContext.context.getSystemService(Context.TELEPHONY_SERVICE);
		// String concatenation turns a null result into the text "null", so the hashCode calls
		// below never see null.
		String IMEI = "" + tm.getDeviceId();
		String tmDevice = "" + tm.getSimSerialNumber();
		String androidID = "" + Settings.Secure.getString(GameContext.context.getContentResolver(), Settings.Secure.ANDROID_ID);

		// The Android ID hash forms the high 64 bits, and the IMEI hash shifted left 32 bits and
		// ORed with the SIM serial hash forms the low 64 bits, so the same device values give the
		// same did.
		UUID deviceUuid = new UUID(androidID.hashCode(), ((long) IMEI.hashCode() << 32) | tmDevice.hashCode());
		String did = deviceUuid.toString();// 替代did
		String paytime = System.currentTimeMillis() + "";
		// 调用工具类加密计算app
		// 拼接字符串的顺序
		String params = cid + coid + did + gid + paytime + pid;
		String staticSign = "CPS_SIGN_SALT";
		// The signature is the uppercase hex MD5 of a fixed prefix followed by the joined values,
		// and it is sent as app.
		String app = com.mireto.game.util.Md5Util.md5(staticSign + params);

		String communicationURL = "";// 发送的地址
		// 通过标识符决定使用测试服还是正式服
		// 具体构造URL
		if (AppMetaData.getMetaBoolean("debug")) {
			communicationURL = AppMetaData.getMetaString("cps_test_url"); // 测试版的地址
		} else {
			communicationURL = "http://cps.example/cps/collect.html"; // 正式版本的地址
		}
		StringBuilder builder = new StringBuilder(communicationURL);
		builder.append("?cid=").append(cid);
		builder.append("&coid=").append(coid);
		builder.append("&did=").append(did);
		builder.append("&gid=").append(gid);
		builder.append("&paytime=").append(paytime);
		builder.append("&pid=").append(pid);
		builder.append("&app=").append(app);
		send(builder.toString());
	}

	/** 发送补偿cps请求 */
	private static void sendAll(ArrayList<String> arrayList) {
		for (String cpsInfo : arrayList) {
			send(cpsInfo);
		}
	}

	/**
	 * 发送一组cps信息
	 */
	private static void send(String cpsInfo) {
		HttpPoster poster = new HttpPoster();
		CpsSendCallback callback = new CpsSendCallback(cpsInfo);
		// The full URL is both the request and the stored entry, so a resent line carries the same
		// did, paytime and signature.
		poster.post(cpsInfo, callback);
	}

	/** 读取并删除当前cpsinfo文件 */
	private static ArrayList<String> readLinesAndDelete(File file) throws IOException {
		ArrayList<String> result = new ArrayList<String>();
		FileReader fileReader = new FileReader(file);
		BufferedReader reader = new BufferedReader(fileReader);

		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			result.add(line);
		}

		reader.close();
		// Deleting the file before the lines are resent lets failures from this batch go into a
		// new file instead of duplicating old entries.
		file.delete();
		return result;
	}

	/** 读取保存的cps信息并重新发送 */
	static void resendSaved() {
		File file = new File(context.getFilesDir(), "cpsinfo.dat");
		if (file.exists()) {
			try {
				ArrayList<String> arrayList = readLinesAndDelete(file);// 从文件中读取到所有的条目
				sendAll(arrayList);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, "get cps str from file failed");
			}
		}
	}

}
