package com.quaterix.mylife.activity.index;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.find.FindMainActivity;
import com.quaterix.mylife.activity.login.AlertUserInfoActivity;
import com.quaterix.mylife.activity.login.MainLoginActivity;
import com.quaterix.mylife.activity.login.MainSettingActivity;
import com.quaterix.mylife.activity.login.MessageActivity;
import com.quaterix.mylife.activity.login.MyMarkActivity;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.dialog.DeleteDialog;
import com.quaterix.mylife.home.HomeFragment;
import com.quaterix.mylife.home.ThemeListFragment;
import com.quaterix.mylife.util.ApiConfig;

/**
 * Main screen: the home page and the events list as tabs, the tools hub and the account's
 * screens from the bottom bar.
 */
public class HostActivity extends BaseActivity implements View.OnClickListener {

	public interface DialogActionListener {
		void onCancel();

		void onConfirm();
	}

	public interface ConnectionListener {
		void onConnectionChanged();
	}

	interface NetworkListener {
		void refresh();

		void refreshState();
	}

	/**
	 * The application context, not the activity, so this static field does not keep a closed
	 * screen alive.
	 */
	static Context appContext;
	DialogActionListener dialogListener;
	ConnectionListener connectionListener;
	NetworkListener networkListener;
	Handler handler = new HostMessageHandler(this);
	private HostBroadcastReceiver receiver;
	private View[] tabs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_host);
		appContext = getApplicationContext();
		tabs = new View[] { findViewById(R.id.btn_home), findViewById(R.id.btn_activity),
				findViewById(R.id.btn_find), findViewById(R.id.btn_center) };
		for (View tab : tabs) {
			tab.setOnClickListener(this);
		}
		receiver = new HostBroadcastReceiver(this);
		// Both actions go to HostBroadcastReceiver. Registered here and unregistered in onDestroy,
		// once per instance.
		IntentFilter filter = new IntentFilter("isLogin");
		filter.addAction("sendWifi");
		registerReceiver(receiver, filter);
		MyApplication.getInstance().startLoginTimer();
		MyApplication.getInstance().startNetworkCheck();
		// Started on every creation of this screen. Starting a service that is already running
		// only delivers another start command.
		startService(new Intent(this, com.quaterix.mylife.service.UpPhoneMacService.class));
		startService(new Intent(this, com.quaterix.mylife.service.UploadService.class));
		// Opens the home tab through the tap path, which also marks its button selected.
		onClick(tabs[0]);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * Unlike the other screens here, this one asks before exiting.
	 */
	@Override
	protected boolean shouldConfirmExit() {
		return true;
	}

	public void setDialogListener(DialogActionListener listener) {
		dialogListener = listener;
	}

	public void setConnectionListener(ConnectionListener listener) {
		connectionListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Find and account open other screens and return early, so the selected tab and the shown
		// fragment stay as they were.
		switch (v.getId()) {
		case R.id.btn_find:
			startActivity(new Intent(this, FindMainActivity.class));
			return;
		case R.id.btn_center:
			showAccountMenu();
			return;
		}
		for (View tab : tabs) {
			tab.setSelected(tab == v);
		}
		// A new fragment on every tap, so tapping the selected tab reloads it.
		Fragment fragment = v.getId() == R.id.btn_home ? new HomeFragment() : new ThemeListFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
	}

	/** The account's screens: login (or the profile once logged in), favourites, marks, messages, settings. */
	private void showAccountMenu() {
		// Built at tap time so the first item follows the current login state. names and screens
		// must keep the same order, because which indexes both.
		final Class<?>[] screens = { ApiConfig.loggedIn ? AlertUserInfoActivity.class : MainLoginActivity.class,
				MyCollectActivity.class, MyMarkActivity.class, MessageActivity.class, MainSettingActivity.class };
		String[] names = { ApiConfig.loggedIn ? "个人资料" : "登录", "我的收藏", "我的足迹", "我的消息", "设置" };
		new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(HostActivity.this, screens[which]));
			}
		}).show();
	}

	static void showLoginDialog(HostActivity activity) {
		DeleteDialog dialog = new DeleteDialog(activity, "您还没有登录，现在登录吗？", "取消", "登录");
		dialog.setOkListener(new HostLoginDialogListener(activity, dialog));
		dialog.setCancelListener(new HostDismissListener(activity, dialog));
		dialog.show();
	}

	/**
	 * Differs from showLoginDialog only in its text and its two listeners.
	 */
	static void showWifiDialog(HostActivity activity) {
		DeleteDialog dialog = new DeleteDialog(activity, "登录后即可免费使用WiFi，现在登录吗？", "取消", "登录");
		dialog.setOkListener(new HostLoginWifiListener(activity, dialog));
		dialog.setCancelListener(new HostCancelListener(activity, dialog));
		dialog.show();
	}
}
