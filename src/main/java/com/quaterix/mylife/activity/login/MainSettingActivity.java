/*
 * Runs the settings screen. Most rows open another screen. The cache row empties the app cache on
 * a background thread behind a progress dialog, and the update row starts an update check that
 * reports back through the handler. onResume re-reads the login state each time the screen shows,
 * deciding whether the account button and the password row are visible. The account button opens
 * the register screen for a result, and a RESULT_OK result shows a success toast. The back arrow
 * and the back key both set result 1 before closing.
 */
package com.quaterix.mylife.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.view.RotateIcon;

import java.io.File;

public class MainSettingActivity extends BaseActivity implements View.OnClickListener{
	ImageView backImage; //返回显示图像
	RelativeLayout clearCacheLayout; //清除缓存
	RelativeLayout userFeedbackLayout; //用户反馈
	RelativeLayout loginCodeLayout; //修改登录密码
	RelativeLayout aboutUsLayout; //关于我们
	Button logoutButton;
	ProgressDialog cacheDialog;
	RotateIcon loadingIcon;
	String updateUrl;
	String upgradeTitle = "升级提示";
	String bugFixText = "修复部分Bug";
	public String downloadUrl = "http://gdown.baidu.com/data/wisegame/b70baf81753542ae/anruanshichang_203.apk";
	/**
	 * Passed to UpdateCheckListener when the update row is tapped.
	 */
	private Handler handler = new UpdateCheckHandler(this);
	public static RequestQueue requestQueue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		backImage = (ImageView)findViewById(R.id.new_edit_setting_back_image);
		backImage.setOnClickListener(this);
		userFeedbackLayout = (RelativeLayout)findViewById(R.id.new_setting_user_readback_layout);
		userFeedbackLayout.setOnClickListener(this);
		clearCacheLayout = (RelativeLayout)findViewById(R.id.clear_cache_layout);
		clearCacheLayout.setOnClickListener(this);
		aboutUsLayout = (RelativeLayout)findViewById(R.id.about_us_layout);
		aboutUsLayout.setOnClickListener(this);
		loginCodeLayout = (RelativeLayout)findViewById(R.id.new_alert_login_code);
		loginCodeLayout.setOnClickListener(this);
		logoutButton = (Button)findViewById(R.id.new_logout_btn);
		logoutButton.setOnClickListener(this);
		loadingIcon = (RotateIcon)findViewById(R.id.setting_loading_rota);
		findViewById(R.id.check_update_layout).setOnClickListener(this);
		requestQueue = Volley.newRequestQueue(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Once logged in the button says "check phone" when no phone is stored, otherwise "logout";
		// the password-change row shows only then.
		if(ApiConfig.loggedIn){
			logoutButton.setVisibility(View.VISIBLE);
			if(MyApplication.phone.equals("")){
				logoutButton.setText(getString(R.string.check_phone));
			}else{
				logoutButton.setText(getString(R.string.logout));
			}
			loginCodeLayout.setVisibility(View.VISIBLE);
		}else{
			logoutButton.setVisibility(View.GONE);
			loginCodeLayout.setVisibility(View.GONE);
		}
	}
	
	/**重写返回键，返回时设置结果**/
	@Override
	public void onBackPressed() {
		// The result is set before super.onBackPressed finishes the activity.
		setResult(1);
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.new_edit_setting_back_image:
				//点击返回按钮
				setResult(1);
				finish();
				break;
			case R.id.new_setting_user_readback_layout:
				//点击用户反馈LayoutBar
				Context feedbackContext = this;
				Intent feedbackIntent = new Intent(feedbackContext, LifeFeedBackActivity.class);
				feedbackContext.startActivity(feedbackIntent);
				break;
			case R.id.clear_cache_layout:
				//点击清除缓存LayoutBar
				cacheDialog = ProgressDialog.show(this, "清除缓存", "请稍候...");
				new CacheClearThread().start();
				break;
			case R.id.about_us_layout:
				//点击关于我们LayoutBar
				Intent aboutIntent = new Intent(this, AboutActivity.class);
				startActivity(aboutIntent);
				break;
			case R.id.new_alert_login_code:
				//点击修改登陆密码LayoutBar
				Intent alertPerIntent = new Intent(this, NewAlertPerInfoActivity.class);
				startActivity(alertPerIntent);
				break;
			case R.id.check_update_layout:
				// A new UpdateCheckListener is created and sent on each tap, with this screen's
				// handler.
				new UpdateCheckListener(this, handler).send();
				break;
			case R.id.new_logout_btn:
				//点击登出系统按键
				Intent intent = new Intent(context, MainRegistActivity.class);
				// Request code 2 is passed both as the "requestcode" extra that the register
				// screen reads and as the result code to match in onActivityResult.
				intent.putExtra("requestcode", 2);
				startActivityForResult(intent, 2);
				break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			// RESULT_OK from any child shows the success toast; requestCode is not checked.
			Toast.makeText(context, getString(R.string.change_user_succ), Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		requestQueue.stop();
	}

	/**
	 * Delegates to the static form, which hides and stops the spinner.
	 */
	void hideLoading() { hideLoading(this); }

	static void hideLoading(MainSettingActivity activity) {
		activity.loadingIcon.setVisibility(View.GONE);
		activity.loadingIcon.clearAnimation();
	}

	/**清除缓存线程**/
	final class CacheClearThread extends Thread {
		final MainSettingActivity activity = MainSettingActivity.this;

		/**
		 * Runs off the UI thread. It waits 1 s, deletes everything inside the cache directory but
		 * keeps the directory itself, then posts ClearCacheRunnable to the UI thread. If the wait
		 * is interrupted, the trace is printed and deletion still goes ahead.
		 */
		@Override
		public final void run() {
			super.run();
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			File cacheDir = MainSettingActivity.this.getCacheDir();
			if (cacheDir != null && cacheDir.exists() && cacheDir.isDirectory()) {
				deleteContents(cacheDir);
			}
			MainSettingActivity.this.runOnUiThread(new ClearCacheRunnable(this));
		}

		/** File.delete does not remove a folder that is not empty, so each folder is emptied first. */
		private void deleteContents(File dir) {
			File[] files = dir.listFiles();
			// Goes depth-first. For cache/a/b.txt, "a" is a directory, so the recursion deletes
			// b.txt, and then "a" itself is deleted here.
			for (File file : files) {
				if (file.isDirectory()) {
					deleteContents(file);
				}
				file.delete();
			}
		}
	}

}
