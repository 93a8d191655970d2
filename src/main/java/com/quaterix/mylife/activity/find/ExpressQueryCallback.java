/*
 * Handles a tracking query reply. On resultcode "200", it replaces resultList's contents with
 * result.list and posts message 2, so the handler refreshes the list and hides the loading view.
 * Any other code stores the reply's reason as errorMessage and posts message 3 for a toast and an
 * emptied list. Empty replies and failures do nothing here.
 */
package com.quaterix.mylife.activity.find;

import com.quaterix.mylife.util.JsonUtil;
import com.normetor.sdk.android.DataCallBack;

import java.util.Map;

final class ExpressQueryCallback implements DataCallBack {

	final ExpressQueryActivity activity;

	ExpressQueryCallback(ExpressQueryActivity activity) {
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
					String resultData = JsonUtil.toJson(responseMap
							.get("result"));
					// The list object is kept and refilled in place, so references to it held
					// elsewhere see the new rows.
					activity.resultList.clear();
					responseMap = JsonUtil.parseObjectMap(resultData);
					activity.resultList.addAll(JsonUtil.parseObjectMapList(JsonUtil.toJson(responseMap.get("list"))));
					activity.handler.sendEmptyMessage(2);
				}else{
					// String.valueOf turns a missing reason into the text "null".
					activity.errorMessage = String.valueOf(responseMap.get("reason"));
					activity.handler.sendEmptyMessage(3);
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
