/*
 * Handles the violation query response and signals the activity's handler. When resultcode reads
 * "200", it stores hphm as plateNumber and replaces results with the entries under "lists". Any
 * other code stores "reason" in errorMessage. Empty data and failures send no message.
 */
package com.quaterix.mylife.activity.find;

import com.quaterix.mylife.util.JsonUtil;
import com.normetor.sdk.android.DataCallBack;

import java.util.Map;

/**
 * @description 违法查询
 */
final class QueryResultCallback implements DataCallBack
{
	QueryResultCallback(BreakRulesQueryActivity activity)
	{
		this.activity = activity;
	}

	final BreakRulesQueryActivity activity;

	@Override
	public void onSuccess(int statusCode, String data)
	{
		if (data != null && !data.equals(""))
		{
			try
			{
				Map<String, Object> json = JsonUtil.parseObjectMap(data);
				if (json.get("resultcode") != null && json.get("resultcode").toString().equals("200")) {
					// The "result" value is turned back into JSON and parsed again so it can be
					// read as a string-keyed map.
					Map<String, Object> result = JsonUtil.parseObjectMap(JsonUtil.toJson(json.get("result")));
					// String.valueOf yields the text "null" when hphm is absent, not a null
					// reference.
					activity.plateNumber = String.valueOf(result.get("hphm"));
					// Clearing first means each successful query replaces the earlier list instead
					// of adding to it.
					activity.results.clear();
					activity.results.addAll(JsonUtil.parseObjectMapList(JsonUtil.toJson(result.get("lists"))));
					// Message 1 means results are ready; message 2 carries the server "reason" in
					// errorMessage.
					activity.handler.sendEmptyMessage(1);
				} else {
					activity.errorMessage = String.valueOf(json.get("reason"));
					activity.handler.sendEmptyMessage(2);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFinish()
	{
	}

	@Override
	public void onFailure(int statusCode, String data, Throwable error)
	{
	}

}
