/*
 * On message 1, which OftenPhoneLoadTask sends once phones is filled, this binds a new
 * OftenPhoneAdapter over phones to the phone list; other messages are ignored.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;

final class OftenPhoneHandler extends Handler {
	final OftenPhoneActivity activity;
	OftenPhoneHandler(OftenPhoneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.adapter = activity.new OftenPhoneAdapter(activity,
					activity.phones);
			activity.phoneList.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	};
	
}
