/*
 * Receives the express company list. On a resultcode of "200", it parses result into companyList
 * and writes the same JSON to the app-private file express_company.txt. It then sets the
 * isloadexrpresscom preference to true and posts message 1, so the handler builds the company
 * names and the grid adapter. Other codes, empty replies and failures change nothing.
 */
package com.quaterix.mylife.activity.find;

import android.content.Context;

import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.PrefUtils;
import com.normetor.sdk.android.DataCallBack;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

final class ExpressCompanyCallback implements DataCallBack {

	final ExpressQueryActivity activity;

	ExpressCompanyCallback(ExpressQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		String tag = ExpressQueryActivity.TAG;
		if (null != responseString && !responseString.equals("")) {
			Map<String, Object> responseMap;
			try {
				responseMap = JsonUtil.parseObjectMap(responseString);
				if (responseMap.get("resultcode") != null
						&& responseMap.get("resultcode").toString()
						.equals("200")) {
					String resultData = JsonUtil.toJson(responseMap.get("result"));
					activity.companyList = JsonUtil.parseObjectMapList(resultData);
					try {
						// MODE_PRIVATE replaces the file's previous contents, so the cache always
						// holds the latest list only.
						final FileOutputStream fos = activity.openFileOutput(
								"express_company.txt", Context.MODE_PRIVATE);
						fos.write(resultData.toString().getBytes());
						fos.flush();
						fos.close();
						tag = ExpressQueryActivity.TAG;
					} catch (IOException e) {
						// A write error is only printed; the preference and message below still
						// follow.
						e.printStackTrace();
					}
					// The flag is set whether or not the file write above succeeded.
					PrefUtils.putValue(activity.context, "isloadexrpresscom",
							true);
					activity.handler.sendEmptyMessage(1);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailure(int statusCode, String error_msg,
			Throwable throwable) {
	}

	@Override
	public void onFinish() {
	}

}
