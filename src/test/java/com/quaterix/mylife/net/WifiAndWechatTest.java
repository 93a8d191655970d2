package com.quaterix.mylife.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.quaterix.mylife.AppTest;
import com.quaterix.mylife.wifi.WifiConnector;
import com.quaterix.mylife.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Covers joining a Wi-Fi network through WifiConnector and the screen that handles WeChat
 * messages.
 */
public class WifiAndWechatTest extends AppTest {

	@Test
	public void joinsANetworkAndReportsItConnected() {
		Application app = RuntimeEnvironment.getApplication();
		WifiConnector connector = new WifiConnector(app);
		WifiConfiguration config = connector.createConfiguration("Cafe", "secret88", 3);
		connector.addAndEnableNetwork(config);
		// joining again replaces the saved entry
		connector.addAndEnableNetwork(connector.createConfiguration("Cafe", "secret88", 3));
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		assertEquals(1, wifi.getConfiguredNetworks().size());
		// The pre-shared key is stored in double quotes, the form WifiConfiguration takes for a
		// passphrase.
		assertEquals("\"secret88\"", wifi.getConfiguredNetworks().get(0).preSharedKey);
		assertEquals(2, connector.checkConnection(app));

		// another network's connection doesn't count
		WifiInfo joined = ShadowWifiInfo.newInstance();
		shadowOf(joined).setSSID("Library");
		shadowOf(wifi).setConnectionInfo(joined);
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
				ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// The network is connected, but its SSID is not the joined one, so the receiver leaves the
		// flag false.
		app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(WifiConnector.enabled);
		shadowOf(joined).setSSID("Cafe");
		app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
		waitUntil(() -> WifiConnector.enabled);
		// Once the joined network has connected, the receiver unregisters itself, so no receiver
		// is left for this action.
		assertTrue(shadowOf(app).getReceiversForIntent(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)).isEmpty());
		// a second join, to a network not yet connected, doesn't read the first one's success
		connector.addAndEnableNetwork(connector.createConfiguration("Station", "secret88", 3));
		assertFalse(WifiConnector.enabled);
	}

	@Test
	public void wechatMessagesOpenTheAppOrShowTheirInfo() {
		// Command 3 opens the welcome screen and closes this one.
		Intent get = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtra("wechat.standin.command", 3);
		WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class, get).create().get();
		assertEquals("com.quaterix.mylife.activity.index.WelcomeActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());

		// Command 4 shows the extra info as a toast and starts no screen.
		Intent show = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
				.putExtra("wechat.standin.command", 4).putExtra("wechat.standin.ext_info", "shop=12");
		a = Robolectric.buildActivity(WXEntryActivity.class, show).create().get();
		assertEquals("shop=12", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
