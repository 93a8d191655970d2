/*
 * Handler that lets code holding it drive the browser activity through message codes, either
 * loading a new page or closing the screen.
 */
package com.quaterix.mylife.activity.browser;

import android.os.Handler;
import android.os.Message;

final class BrowserHandler extends Handler {
	
	final BrowserViewActivity activity;
	
	BrowserHandler(BrowserViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Code 218 expects msg.obj to be a String and loads it in the activity's web view
		// container; code 230 finishes the activity; any other code is ignored.
		switch (msg.what) {
			case 218:
				activity.webView.openUrl((String) msg.obj);
				break;
			case 230:
				activity.finish();
				break;
			default:
				break;
		}
	}
}
