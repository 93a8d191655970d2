// Stand-in for ShareSDK's WeChat callback activity (cn.sharesdk.wechat.utils.WechatHandlerActivity):
// WeChat starts it with a command type (3 = get message, 4 = show message) and, for an app message,
// its extInfo, under extras keys of its own; it hands the message to the overridable method, then finishes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int command = getIntent().getIntExtra("wechat.standin.command", 0);
		String extInfo = getIntent().getStringExtra("wechat.standin.ext_info");
		WXMediaMessage msg = new WXMediaMessage(extInfo == null ? null : new WXAppExtendObject(extInfo));
		if (command == 3) {
			onGetMessageFromWXReq(msg);
		} else if (command == 4) {
			onShowMessageFromWXReq(msg);
		}
		finish();
	}

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
