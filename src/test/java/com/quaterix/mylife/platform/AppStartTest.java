package com.quaterix.mylife.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quaterix.mylife.AppTest;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.bean.AllCity;
import com.quaterix.mylife.server.Store;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.PhoneInfoUtil;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Tests that run against the application as it starts, with its server calls answered.
 */
public class AppStartTest extends AppTest {

	@Test
	public void startLoadsTheCityListsFromTheServer() {
		// the list version is kept once the answer is in, so the next start asks only for changes
		waitUntil(() -> "1".equals(RuntimeEnvironment.getApplication().getSharedPreferences("hotCity", 0).getString("newid", "0")));
		assertEquals("长沙", MyApplication.hotCities.get(0).getCityname());
		assertEquals("10", MyApplication.hotCities.get(0).getCityid());
		// Each first letter must compare no lower than the one before it, so the full list comes
		// sorted by first letter.
		String last = "";
		for (AllCity city : MyApplication.allCities) {
			assertTrue(city.getCityFirstName().compareTo(last) >= 0);
			last = city.getCityFirstName();
		}
	}

	@Test
	public void appInfoOfAKnownDeviceSignsAndLogsItsUserIn() {
		Application app = RuntimeEnvironment.getApplication();
		// The user's mac is this device's own, so the server recognises the device from the app
		// info it sends.
		Map<String, Object> user = Store.map("userid", "u9", "username", "小王", "phone", "13800000009", "avatar", "",
				"mac", PhoneInfoUtil.getMacAddress(app));
		Store.table("users").add(user);
		try {
			// on the host's default phone, with no IMEI; the server refuses a request whose sign doesn't match
			((MyApplication) app).sendAppInfo(null);
			waitUntil(() -> "u9".equals(MyApplication.userId));
			assertTrue(ApiConfig.loggedIn);
			assertEquals("小王", MyApplication.userName);
		} finally {
			Store.table("users").remove(user);
		}
	}

	@Test
	public void aKnownDeviceWhoseUserHasNoAvatarIsLoggedIn() {
		Application app = RuntimeEnvironment.getApplication();
		// This user has no avatar key at all, and the app must still log them in, with an empty
		// avatar.
		Map<String, Object> user = Store.map("userid", "u8", "username", "小李", "phone", "13800000008",
				"mac", PhoneInfoUtil.getMacAddress(app));
		Store.table("users").add(user);
		try {
			((MyApplication) app).sendAppInfo(null);
			waitUntil(() -> "u8".equals(MyApplication.userId));
			assertEquals("", MyApplication.avatar);
		} finally {
			Store.table("users").remove(user);
		}
	}
}
