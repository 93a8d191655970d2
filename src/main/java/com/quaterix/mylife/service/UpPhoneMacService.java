/*
 * Reports this phone's MAC address and IP to the gateway's sn endpoint and uses the HTTP status to
 * switch MyApplication between its network and login timers. onCreate builds snUrl, switching
 * Wi-Fi on first if it is off, and onHandleIntent sends the GET on the worker thread. An
 * IOException is only printed and leaves both timers as they were.
 */
package com.quaterix.mylife.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.PhoneInfoUtil;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 向网关上报手机MAC,根据结果控制 MyApplication 的定时器<p/>
 * */
public class UpPhoneMacService extends IntentService {



	Context appContext;

	WifiManager wifiManager;

	private DhcpInfo dhcpInfo;
	private String snUrl;

    @Override
    public void onCreate() {
        super.onCreate();
		appContext = this;
		wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
		// 获取网关
		dhcpInfo = wifiManager.getDhcpInfo();
		// Unlike NewAuthService, this builds the URL even when Wi-Fi has just been switched on,
		// using whatever DHCP and connection info WifiManager reports at that moment.
		if (!wifiManager.isWifiEnabled()) {// 开启wifi
			wifiManager.setWifiEnabled(true);
		}
			// 获取ip
			int ipAddress = wifiManager.getConnectionInfo()
					.getIpAddress();
			// 获取ip地址
			String gateway = System.getProperty("mylife.gatewayHost", intToIp(dhcpInfo.gateway) + ":2060");
			String wanip = intToIp(ipAddress);

			snUrl = "http://" + gateway + "/wifidog/sn?mac="
					+ PhoneInfoUtil.getMacAddress(appContext) + "&clientip="
					+ wanip;

    }

	public UpPhoneMacService(String name) {
		super(name);
	}

	public UpPhoneMacService() {
		super("");
	}
	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			// 认证操作
			authenticate(snUrl);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 认证
	 */
	private void authenticate(String authUrl) throws IOException {
		HttpGet get = new HttpGet(authUrl);
		HttpClient client = new DefaultHttpClient();
		HttpResponse response = client.execute(get);
		int resultCode = response.getStatusLine().getStatusCode();
		// On 200 when not logged in the network timer stops and the login timer starts only if the
		// login broadcast has not been sent; once logged in a 200 changes nothing.
		if (resultCode == 200) {

			if (!ApiConfig.loggedIn) {
				MyApplication.getInstance().stopNetworkTimer();
				if (!MyApplication.loginBroadcastSent)
					MyApplication.getInstance().startLoginTimer();
			} else if (ApiConfig.loggedIn) {

			}

		} else {
			// Any status other than 200 stops the network timer and starts the login timer without
			// checking loggedIn or loginBroadcastSent.
			MyApplication.getInstance().stopNetworkTimer();
			MyApplication.getInstance().startLoginTimer();

		}
	}

	/**
	 * Uses the same byte order as NewAuthService: the lowest byte becomes the first octet, so
	 * 0x0101A8C0 gives 192.168.1.1.
	 */
	private static String intToIp(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);
	}

}
