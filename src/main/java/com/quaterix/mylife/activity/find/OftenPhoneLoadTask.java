/*
 * Reads the bundled phone.txt asset as a JSON list of maps into phones, then sends message 1 to
 * the handler.
 */
package com.quaterix.mylife.activity.find;

import com.quaterix.mylife.util.JsonUtil;

final class OftenPhoneLoadTask implements Runnable {
	final OftenPhoneActivity activity;
	OftenPhoneLoadTask(OftenPhoneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {

		String buddingContent = activity.readAsset("phone.txt");
		activity.phones.clear();
		activity.phones.addAll(JsonUtil
				.parseObjectMapList(buddingContent));
		// Each entry gets a size key holding the length of its telType list; for example, three
		// numbers give 3.
		for (int i = 0; i < activity.phones.size(); i++) {
			activity.phones.get(i).put("size",
					JsonUtil.parseObjectMapList(
							JsonUtil.toJson(activity.phones.get(i).get("telType")))
							.size());
		}
		activity.handler.sendEmptyMessage(1);
	};
}
