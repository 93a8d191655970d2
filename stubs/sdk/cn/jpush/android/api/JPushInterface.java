// Stand-in for the JPush Android SDK (cn.jpush.android.api.JPushInterface): no push service here;
// only the members the app calls, and intent actions/extras keys of its own that the app compares with
// (the manifest's filter for the push receiver names the same actions).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
	public static final String ACTION_REGISTRATION_ID = "push.standin.action.REGISTRATION";
	public static final String ACTION_MESSAGE_RECEIVED = "push.standin.action.MESSAGE";
	public static final String ACTION_NOTIFICATION_RECEIVED = "push.standin.action.NOTIFICATION";
	public static final String ACTION_NOTIFICATION_OPENED = "push.standin.action.NOTIFICATION_OPENED";
	public static final String ACTION_RICHPUSH_CALLBACK = "push.standin.action.RICH_PAGE";
	public static final String ACTION_CONNECTION_CHANGE = "push.standin.action.CONNECTION";
	public static final String EXTRA_MESSAGE = "push.standin.message";
	public static final String EXTRA_EXTRA = "push.standin.extra";
	public static final String EXTRA_NOTIFICATION_ID = "push.standin.notification_id";
	public static final String EXTRA_CONNECTION_CHANGE = "push.standin.connected";

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
