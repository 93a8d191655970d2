/*
 * Sends an authentication GET to the Wi-Fi gateway when the service is started. onCreate builds
 * authUrl from the gateway address and this device's IP as reported by WifiManager. onHandleIntent
 * calls authenticate, which reports the HTTP status to NewAuthHandler as message 200 or 250. On
 * 250 the handler retries lastUrl after three seconds, so a gateway that keeps answering non-200
 * is polled until it returns 200 or the request throws.
 */
package com.quaterix.mylife.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.quaterix.mylife.util.PhoneInfoUtil;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 向网关发送app认证请求的Service<p/>
 * */
public class NewAuthService extends IntentService {

	private String authUrl;
	private int retryCount = 0;
	/** 消息处理 */
	private Handler handler = new NewAuthHandler(this);

	Context appContext;

	WifiManager wifiManager;

	String lastUrl;
	private DhcpInfo dhcpInfo;

	public NewAuthService(String name) {
		super(name);
	}

	public NewAuthService() {
		super("");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;
		wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
		// 获取网关
		dhcpInfo = wifiManager.getDhcpInfo();

		// When Wi-Fi was off, it is only switched on here and authUrl stays null, so
		// onHandleIntent skips authentication for this instance.
		if (!wifiManager.isWifiEnabled()) {// 开启wifi
			wifiManager.setWifiEnabled(true);
		} else {

			// 获取ip
			int ipAddress = wifiManager.getConnectionInfo()
					.getIpAddress();
			// 获取ip地址
			String gateway = System.getProperty("mylife.gatewayHost", intToIp(dhcpInfo.gateway) + ":2060");
			String wanip = intToIp(ipAddress);

			authUrl = "http://"
					+ gateway
					+ "/wifidog/app?os=android&imei="
					+ PhoneInfoUtil.getImei(appContext) + "&clientip=" + wanip;
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			if (wifiManager.isWifiEnabled() && authUrl != null) {// wifi已开启
				// 认证操作
				authenticate(authUrl);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 认证
	 */
	public void authenticate(String authUrl) throws IOException {
		// Stored before the request so that a 250 retry from NewAuthHandler reuses the same URL.
		lastUrl = authUrl;
		HttpGet get = new HttpGet(authUrl);
		HttpClient client = new DefaultHttpClient();
		HttpResponse response = client.execute(get);
		int resultCode = response.getStatusLine().getStatusCode();
		if (resultCode == 200) {
			handler.sendEmptyMessage(200);
		} else {
			handler.sendEmptyMessage(250);
		}
	}

	/**
	 * Reads the low byte first, so 0x0101A8C0 gives 192.168.1.1.
	 */
	private static String intToIp(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);
	}

}
