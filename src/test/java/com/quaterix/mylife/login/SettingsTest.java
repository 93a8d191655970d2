package com.quaterix.mylife.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.login.AboutActivity;
import com.quaterix.mylife.activity.login.AgreementActivity;
import com.quaterix.mylife.activity.login.LifeFeedBackActivity;
import com.quaterix.mylife.activity.login.MainRegistActivity;
import com.quaterix.mylife.activity.login.MainSettingActivity;
import com.quaterix.mylife.activity.login.NewAlertPerInfoActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.server.Store;
import com.quaterix.mylife.util.ApiConfig;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AccountSteps {

	@Test
	public void feedbackReachesTheServerAndAnEmptyOneIsNotSent() {
		LifeFeedBackActivity a = start(LifeFeedBackActivity.class);
		// The row count before sending, so the new feedback lands at index kept.
		int kept = Store.table("account_feedback").size();
		tap(a, R.id.feedback_send_button);
		// Empty content is refused locally and nothing reaches the server.
		assertEquals(a.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
		type(a, R.id.feedback_content, "希望增加更多城市");
		tap(a, R.id.feedback_send_button);
		waitToast(a.getString(R.string.feedback_toast_success));
		assertEquals("希望增加更多城市", Store.table("account_feedback").get(kept).get("content"));
		// Two ideographic spaces (U+3000) get the failure toast, not the empty one. The button
		// must still be enabled afterwards.
		type(a, R.id.feedback_content, "\u3000\u3000");
		tap(a, R.id.feedback_send_button);
		waitToast(a.getString(R.string.feedback_toast_fail));
		assertTrue(a.findViewById(R.id.feedback_send_button).isEnabled());
	}

	@Test
	public void clearCacheEmptiesTheCacheFolder() throws Exception {
		MainSettingActivity a = start(MainSettingActivity.class);
		File f = new File(a.getCacheDir(), "volley/old.tmp");
		f.getParentFile().mkdirs();
		assertTrue(f.createNewFile());
		tap(a, R.id.clear_cache_layout);
		waitToast("缓存已清除");
		// Clearing removes the volley folder itself, not just its files.
		assertFalse(f.getParentFile().exists());
	}

	@Test
	public void updateCheckSaysUpToDateOrOffersTheNewerVersionForDownload() {
		MainSettingActivity a = start(MainSettingActivity.class);
		// Version 1.1 is the newest the server offers, so the check finds nothing.
		shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionName = "1.1";
		tap(a, R.id.check_update_layout);
		waitToast(a.getString(R.string.already_new));
		// At 1.0 the dialog offers 1.1, and its OK button opens the download link.
		shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionName = "1.0";
		tap(a, R.id.check_update_layout);
		waitUntil(() -> ShadowDialog.getLatestDialog() != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.delete_dialog_ok).performClick();
		Intent download = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertTrue(download.getDataString().endsWith("/download/mylife-1.1.apk"));
	}

	@Test
	public void anUpdateWithoutItsLinkStopsTheSpinner() throws Exception {
		File data = Files.createTempDirectory("data").toFile();
		// The only version, 9.0, is newer but has an empty update_url.
		Files.write(new File(data, "account.json").toPath(), "{\"versions\":[{\"version\":\"9.0\",\"update_url\":\"\"}]}".getBytes());
		// This property points the server's data at the temporary folder.
		System.setProperty("mylife.stubData", data.getPath());
		try {
			MainSettingActivity a = start(MainSettingActivity.class);
			tap(a, R.id.check_update_layout);
			// An update without a link counts as up to date, and the spinner must be hidden.
			waitToast(a.getString(R.string.already_new));
			assertEquals(View.GONE, a.findViewById(R.id.setting_loading_rota).getVisibility());
		} finally {
			// Cleared even on failure so that later tests read the default data.
			System.clearProperty("mylife.stubData");
		}
	}

	@Test
	public void loggedInUserSwitchesUserAndReachesChangePassword() {
		// A logged-in state turns the button into logout.
		ApiConfig.loggedIn = true;
		MyApplication.phone = "13800000009";
		MainSettingActivity a = start(MainSettingActivity.class);
		Button logout = (Button) a.findViewById(R.id.new_logout_btn);
		assertEquals(a.getString(R.string.logout), logout.getText().toString());
		logout.performClick();
		// Peeking leaves the intent queued, so next(a) still sees it, and it is reused for the
		// result.
		Intent regist = shadowOf(a).peekNextStartedActivity();
		assertEquals(MainRegistActivity.class.getName(), next(a));
		shadowOf(a).receiveResult(regist, Activity.RESULT_OK, null);
		assertEquals(a.getString(R.string.change_user_succ), ShadowToast.getTextOfLatestToast());
		tap(a, R.id.new_alert_login_code);
		assertEquals(NewAlertPerInfoActivity.class.getName(), next(a));
	}

	@Test
	public void aboutAndAgreementShowTheirPages() throws Exception {
		for (Activity a : new Activity[]{start(AboutActivity.class), start(AgreementActivity.class)}) {
			String page = a instanceof AboutActivity ? "about.html" : "agreement.html";
			assertEquals("file:///android_asset/" + page, shadowOf((WebView) a.findViewById(R.id.mWebView)).getLastLoadedUrl());
			// read() returns -1 for an empty asset, so above 0 means the page has content.
			assertTrue(a.getAssets().open(page).read() > 0);
		}
	}
}
