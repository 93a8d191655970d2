package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;

/**
 * Code 1 refreshes after a load; code 2 clears the items and refreshes.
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
