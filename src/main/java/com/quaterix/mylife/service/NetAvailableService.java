/*
 * Pings a host on the IntentService worker thread, using the mylife.pingHost system property or a
 * default. When the result is non-empty, it broadcasts the quality action that NetworkReceiver
 * listens for. A failed ping also starts NewAuthService to authenticate with the gateway.
 */
package com.quaterix.mylife.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;

public class NetAvailableService extends IntentService {
	private static String logTag = "NetAvailableService";

	public NetAvailableService() {
		super("ping");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String host = System.getProperty("mylife.pingHost", "www.baidu.com");
		String result = this.pingHost(host);
		if (!result.trim().equals("")) {
			Intent it = new Intent();
			it.setAction("android.net.conn.ISGOODORBAD");
			it.addCategory(Intent.CATEGORY_DEFAULT);
			this.sendBroadcast(it);
		}
	}

	private String pingHost(String host) {
		String result = "";
		int status = -1;
		try {
			// -w 超时时间 -c 次数
			Process process = Runtime.getRuntime().exec(
					"ping -c " + 3 + " -w " + 100 + " " + host);
			// This blocks the worker thread until ping exits. If exec or waitFor throws, result
			// stays empty and onHandleIntent sends no broadcast.
			status = process.waitFor();
			if (status == 0) {
				Log.i("---ping", "status:" + status);
				result = "success";
			} else {
				result = "failed";
				startService(new Intent(NetAvailableService.this,
						NewAuthService.class));
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return result;
	}

}
