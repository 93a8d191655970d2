package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.Map;

/**
 * Code 1 refills the items with the loaded days and refreshes; code 2 clears the items and refreshes.
 */
final class ReciprocalDayListHandler extends Handler {
	final ReciprocalDayListActivity activity;
	ReciprocalDayListHandler(ReciprocalDayListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1: // 数据加载完成
			activity.items.clear();
			activity.items.addAll((List<Map<String, String>>) msg.obj);
			activity.adapter.notifyDataSetChanged();
			break;
		case 2: // 清空数据
			activity.items.clear();
			activity.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
	
}
