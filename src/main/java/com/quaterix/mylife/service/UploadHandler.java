/*
 * Handles message 1 by parsing the message object's string form as JSON. The parsed object is not
 * kept, a malformed string only prints a stack trace, and other message codes are ignored.
 */
package com.quaterix.mylife.service;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/** 消息处理 */
final class UploadHandler extends Handler {
	final UploadService service;
	UploadHandler(UploadService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			String data = message.obj.toString();
			try {
				new JSONObject(data);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		}
	}
}
