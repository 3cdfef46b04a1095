/*
 * Handles the response to one CPS post and keeps the URL it was sent with, so that a failure can
 * be stored again for retry.
 */
package com.mireto.game.cps;

import android.text.TextUtils;
import android.util.Log;

import com.mireto.game.net.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class CpsSendCallback extends ResponseHandler {

	private final String cpsInfo;

	CpsSendCallback(String cpsInfo) {
		this.cpsInfo = cpsInfo;
	}

	/**
	 * ResponseHandler calls this for every failure message, including IO errors and HTTP statuses
	 * of 300 or above.
	 */
	@Override
	public final void onFinish() {
		Log.e("cps", "send failed: " + cpsInfo);
		CpsReporter.saveCps(cpsInfo);
	}

	@Override
	public final void onSuccess(String content) {
		if (!TextUtils.isEmpty(content)) {
			try {
				JSONObject jSONObject = new JSONObject(content);
				// A missing status reads as -1, so it counts as invalid and the entry is saved.
				int status = jSONObject.optInt("status", -1);
				String msg = jSONObject.optString("msg");

				if (status == 1) {// 上报的是一条有效消息
					Log.e("cps", "send success: " + msg + ": " + cpsInfo);
				} else {// 上报的是一条无效消息
					Log.e("cps", "send failed: " + msg + "   " + cpsInfo);
					CpsReporter.saveCps(cpsInfo);
				}

			} catch (JSONException e) {// 解析失败则上报没能确定上报结果状态,丢弃数据，防止上报重复
				e.printStackTrace();
				Log.e("cps", "parse failed, can not decide send success or failed, give up");
			}
		} else {
			Log.e("cps", "send failed: return null|empty: " + cpsInfo);
			CpsReporter.saveCps(cpsInfo);
		}
	}
}
