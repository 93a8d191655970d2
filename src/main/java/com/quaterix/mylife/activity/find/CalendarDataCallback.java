/*
 * Handles the network reply for one calendar day. When error_code reads "0.0", it unwraps
 * result.data into CalendarActivity.dayInfo and posts message 1 to the activity's handler. Empty
 * replies, other error codes and failures leave dayInfo untouched and post nothing.
 */
package com.quaterix.mylife.activity.find;

import com.quaterix.mylife.util.JsonUtil;
import com.normetor.sdk.android.DataCallBack;

import java.util.Map;

/**
 * 日历显示当天的数据请求成功
 *
 */
final class CalendarDataCallback implements DataCallBack {

	final CalendarActivity activity;
	private final boolean forceReload;

	CalendarDataCallback(CalendarActivity activity, boolean forceReload) {
		this.activity = activity;
		this.forceReload = forceReload;
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		if (null != responseString && !responseString.equals("")) {
			Map<String, Object> responseMap;
			try {
				responseMap = JsonUtil.parseObjectMap(responseString);
				// The code is matched on its string form, so only a value printing exactly as
				// "0.0" counts as success; "0" would not match.
				if (responseMap.get("error_code") != null
						&& responseMap.get("error_code").toString()
						.equals("0.0")) {
					// Each nested level is serialized back to JSON and parsed again, first to
					// reach result and then its data field as a map.
					String resultData = JsonUtil.toJson(responseMap.get("result"));
					Map<String, Object> resultMap = JsonUtil.parseObjectMap(resultData);
					resultData = JsonUtil.toJson(resultMap.get("data"));
					activity.dayInfo = JsonUtil.parseObjectMap(resultData);
					if (!forceReload) {
						activity.handler.sendEmptyMessage(1);
					} else {
						activity.handler.sendEmptyMessage(1);
					}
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
