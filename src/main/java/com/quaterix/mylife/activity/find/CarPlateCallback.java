/*
 * Handles the car plate type list fetched through the SDK. When resultcode is "200" it loads the
 * result into the activity, caches the same JSON in a private file named carhpzl.txt, sets the
 * isloadhpzl preference and posts code 5, so the handler shows the chosen car type.
 */
package com.quaterix.mylife.activity.find;

import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.PrefUtils;
import com.normetor.sdk.android.DataCallBack;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

final class CarPlateCallback implements DataCallBack {
	final BreakRulesQueryActivity activity;

	CarPlateCallback(BreakRulesQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(int responseCode, String responseString) {
		// A null or empty body is ignored, as is any resultcode other than 200, and onFailure and
		// onFinish do nothing, so this callback never produces an error message.
		if (responseString == null) {
			return;
		} else if (responseString.equals("")) {
			return;
		}
		try {
			Map<String, Object> results = JsonUtil.parseObjectMap(responseString);
			if (results.get("resultcode") != null
					&& results.get("resultcode").toString().equals("200")) {
				String resultChinese = JsonUtil.toJson(results.get("result")); // 车牌号类型字符串
				activity.loadCarTypes(resultChinese);
				try {
					// Mode 0 is the private mode, so each save replaces the file's earlier
					// contents.
					FileOutputStream fileOutputStream = activity.openFileOutput(
							"carhpzl.txt", 0);
					fileOutputStream.write(resultChinese.toString().getBytes());
					fileOutputStream.flush();
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				PrefUtils.putValue(activity.context, "isloadhpzl", true);
				activity.handler.sendEmptyMessage(5);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int responseCode, String responseString, Throwable e) {
	}
}
