package com.quaterix.mylife.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.quaterix.mylife.AppTest;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.receiver.NetworkReceiver;
import com.quaterix.mylife.server.Store;
import com.quaterix.mylife.service.NetAvailableService;
import com.quaterix.mylife.service.NewAuthService;
import com.quaterix.mylife.service.UpPhoneMacService;
import com.quaterix.mylife.service.UploadService;
import com.quaterix.mylife.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the connectivity receiver and the network services through Robolectric and checks what
 * the services leave in the server's tables.
 */
public class NetServicesTest extends AppTest {

	private Application app;
	private WifiManager wifi;

	/**
	 * Runs before each test, so every service finds a DhcpInfo on the Wi-Fi manager, with all its
	 * fields zero.
	 */
	@Before
	public void onWifi() {
		app = RuntimeEnvironment.getApplication();
		wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wifi).setDhcpInfo(new DhcpInfo());
	}

	/**
	 * Drains the shadow's queue of started services. Each call returns only the starts since the
	 * previous call, so a call whose result is ignored discards earlier starts.
	 */
	private List<String> startedServices() {
		List<String> names = new ArrayList<String>();
		for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
			names.add(i.getComponent().getClassName());
		}
		return names;
	}

	/**
	 * A null info means no active network. The main looper is run so the receiver has handled the
	 * broadcast before this returns.
	 */
	private void connectivity(NetworkInfo info) {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void wifiStartsTheCheckOnceAndThePortalAuthenticates() {
		// Discards the starts made while the application came up, so only this test's starts are
		// counted.
		startedServices();
		NetworkInfo wifiUp = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// The same connected state is reported twice, and the check service must still start only
		// once.
		connectivity(wifiUp);
		connectivity(wifiUp);
		assertTrue(MyApplication.isNetworkAvailable);
		List<String> started = startedServices();
		assertEquals(1, started.stream().filter(NetAvailableService.class.getName()::equals).count());

		// the check fails as on a captive Wi-Fi: it starts the portal authentication, which calls the gateway
		Robolectric.buildService(NetAvailableService.class).create().startCommand(0, 1);
		// Each poll drains the queue, so the wait ends on the poll that sees the start.
		waitUntil(() -> startedServices().contains(NewAuthService.class.getName()));
		Robolectric.buildService(NewAuthService.class).create().startCommand(0, 1);
		waitUntil(() -> "星云会员已认证，可畅享星云WiFi".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(Store.table("net_clients").isEmpty());
		// Losing the active network must clear the flag again.
		connectivity(null);
		assertFalse(MyApplication.isNetworkAvailable);
	}

	@Test
	public void withWifiOffTheAuthenticationOnlyTurnsItOn() {
		// With Wi-Fi off, the service only switches it on and stops itself, and it adds no client
		// to the table.
		wifi.setWifiEnabled(false);
		int before = Store.table("net_clients").size();
		NewAuthService service = Robolectric.buildService(NewAuthService.class).create().startCommand(0, 1).get();
		assertTrue(wifi.isWifiEnabled());
		waitUntil(() -> shadowOf(service).isStoppedBySelf());
		assertEquals(before, Store.table("net_clients").size());
	}

	@Test
	public void macReportStartsTheLoginTimer() {
		// The flag is static and outlives a test, so it is cleared before the broadcast is
		// expected.
		MyApplication.loginBroadcastSent = false;
		Robolectric.buildService(UpPhoneMacService.class).create().startCommand(0, 1);
		waitUntil(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "isLogin".equals(i.getAction())));
		assertFalse(Store.table("net_macs").isEmpty());
	}

	@Test
	public void deviceInfoIsPostedOnce() throws InterruptedException {
		int before = Store.table("net_devices").size();
		Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
		// The pref turns "1" once the device info has been posted.
		waitUntil(() -> "1".equals(PrefUtils.getPhoneInfo(app)));
		assertEquals(before + 1, Store.table("net_devices").size());
		// A second start with the pref already at "1" must not post again.
		Robolectric.buildService(UploadService.class).create().startCommand(0, 2);
		// The sleep and looper idle give a post that should not happen time to land before the
		// count.
		Thread.sleep(500);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(before + 1, Store.table("net_devices").size());
	}
}
