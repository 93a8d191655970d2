/*
 * Handles the string answer for BroadcastFragment. For a non-empty body whose "code" reads "1.0",
 * it saves newid through PrefUtils, parses "gblist" into parent.messageList and then posts 1 or 3
 * to the parent's handler.
 */
package com.quaterix.mylife.home;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.PrefUtils;

import java.util.Map;

final class ShopListResponseListener implements
		Response.Listener<String> {
	final BroadcastFragment parent;

	ShopListResponseListener(BroadcastFragment bf) {
		this.parent = bf;
	}

	@Override
	public final void onResponse(String response) {
		String messageUrl = response;

		if ((messageUrl != null) && (!"".equals(messageUrl))) {
			try {
				Map<String, Object> datMap = null;
				datMap = JsonUtil.parseObjectMap(messageUrl);

				if ((datMap.get("code") != null)
						&& (datMap.get("code").toString().equals("1.0"))) {
					String newid = (String) datMap.get("newid");
					PrefUtils.saveNewId(parent.getActivity(), newid);
					String gbList = JsonUtil.toJson(datMap.get("gblist"));
					new StringBuilder("toJson有东西吗？----:").append(gbList.toString());

					// A "gblist" of "0" means no items: code 3 is posted and messageList is left
					// untouched. A parsed but empty list also posts 3.
					if (String.valueOf(datMap.get("gblist")).equals("0")) {
						parent.handler.sendEmptyMessage(3);
					} else {
						parent.messageList = JsonUtil
								.parseObjectMapList(gbList);
						new StringBuilder("messageList----")
								.append(parent.messageList.size());
						if (parent.messageList.size() > 0) {
							parent.handler.sendEmptyMessage(1);
						} else {
							parent.handler.sendEmptyMessage(3);
						}
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}
}
