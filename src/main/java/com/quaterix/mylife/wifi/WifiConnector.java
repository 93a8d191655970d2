/*
 * Joins a Wi-Fi network. createConfiguration builds an open, WEP or WPA-PSK WifiConfiguration and
 * removes any saved network with the same SSID. addAndEnableNetwork then adds and enables that
 * configuration, stores the bare SSID in joining and registers a WifiStateReceiver for network
 * state changes. The state field makes sure the receiver is unregistered only after it has been
 * registered. checkConnection and checkSsidConnection return 1 when connected and 2 otherwise, and
 * save the connection info on success.
 */
package com.quaterix.mylife.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;

import java.util.List;
import java.util.Timer;

public final class WifiConnector {
	private WifiManager wifiManager;
	/**
	 * The flag is static, so every connector shares it, and it is reset to false at the start of
	 * each join.
	 */
	public static boolean enabled = false;
	private WifiInfo connectedInfo;
	private WifiInfo initialInfo;
	private Handler handler = null;
	private Timer retryTimer = null;
	private Timer checkTimer = null;
	Context context = null;
	private boolean needsRetry = false;
    Timer timer = null;	
	/** The bare name of the network being joined, for WifiStateReceiver. */
	String joining;
	private BroadcastReceiver receiver = new WifiStateReceiver(this);
	/**
	 * state is idleState until a receiver is registered, 1 while it is registered, and busyState
	 * only while it is being unregistered.
	 */
	private final int busyState = 3;
	private final int idleState = 4;
	private int state = idleState;

	/**
	 * Construct a new wifi connector
	 * 
	 * @param context
	 *            the caller's context
	 */
	public WifiConnector(Context context) {
		this.context = context;
		// Get a reference to the WifiManager
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		initialInfo = wifiManager.getConnectionInfo();
	}

	/**
	 * 取消并清空定时器
	 */
	static void cancelTimer(WifiConnector connector) {
		if (connector.timer != null) {
			connector.timer.cancel();
			connector.timer = null;
		}
	}
	
	
	/**
	 * 判断Wifi是否已连接
	 * 
	 * @param context 调用者的context
	 */
	public int checkConnection(Context context) {
		final ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		final android.net.NetworkInfo wifi = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean wifiConnected = wifi.isConnected();
        // A connected Wi-Fi link with an empty SSID still counts as not connected.
        boolean isNullSSID=TextUtils.isEmpty(wifiManager.getConnectionInfo().getSSID());

	    if (wifiConnected && !isNullSSID) {
			connectedInfo = wifiManager.getConnectionInfo();
			needsRetry = false;
			return 1;
		}
		return 2;
	}
	
	   public int checkSsidConnection(Context context,String tagWifi) {
		      final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			  final android.net.NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			  boolean wifiConnected = wifi.isConnected();
	          boolean isNullSSID=TextUtils.isEmpty(wifiManager.getConnectionInfo().getSSID());
	          
		      // getSSID reports the name in quotes, so the quotes are stripped first and a
		      // reported "Home" in quotes matches a tagWifi of Home. tagWifi must be non-null.
		      if (wifiConnected && !isNullSSID && tagWifi.equals(wifiManager.getConnectionInfo().getSSID().replace("\"", ""))) {
				connectedInfo = wifiManager.getConnectionInfo();
				needsRetry = false;
				return 1;
			}
			return 2;
		}	

	/**
	 * Unregister the recently registered receiver.
	 */
	final synchronized void unregisterReceiver() {
		// Only a registered receiver is unregistered, because Context.unregisterReceiver throws
		// IllegalArgumentException for one that is not registered.
		if (state != idleState && state != busyState) {
			state = busyState;
			context.unregisterReceiver(receiver);
			state = idleState;
		}
	}

	/**
	 * 按照ssid加密创建wifi配置
	 */
	public WifiConfiguration createConfiguration(String ssid, String pwd,
			int type) {
		String emptyKey = "";
		WifiConfiguration config = new WifiConfiguration();
		config.allowedAuthAlgorithms.clear();
		config.allowedGroupCiphers.clear();
		config.allowedKeyManagement.clear();
		config.allowedPairwiseCiphers.clear();
		config.allowedProtocols.clear();
		config.SSID = "\"" + ssid + "\"";
		WifiConfiguration existConfig = findConfiguredNetwork(config.SSID);
		// A saved network with the same SSID is removed here, when the configuration is built, so
		// the later addNetwork creates the only entry for it.
		if (existConfig != null) {
			wifiManager.removeNetwork(existConfig.networkId);
		}
		// 没有密码
		if (type == 1) {
			config.wepKeys[0] = "\"" + emptyKey + "\"";
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.wepTxKeyIndex = 0;
		}
		// WEP加密
		if (type == 2) {
			config.hiddenSSID = true;
			config.wepKeys[0] = "\"" + pwd + "\"";
			config.allowedAuthAlgorithms
					.set(WifiConfiguration.AuthAlgorithm.SHARED);
			config.allowedGroupCiphers
					.set(WifiConfiguration.GroupCipher.WEP104);
			config.allowedGroupCiphers
					.set(WifiConfiguration.GroupCipher.WEP40);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.wepTxKeyIndex = 0;
		}
		// WPA加密
		if (type == 3) {
			// A quoted key is taken as an ASCII passphrase rather than as hex.
			config.preSharedKey = "\"" + pwd + "\"";
			config.hiddenSSID = true;
			config.allowedAuthAlgorithms
					.set(WifiConfiguration.AuthAlgorithm.OPEN);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			config.allowedPairwiseCiphers
					.set(WifiConfiguration.PairwiseCipher.TKIP);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
			config.allowedPairwiseCiphers
					.set(WifiConfiguration.PairwiseCipher.CCMP);
			config.status = WifiConfiguration.Status.ENABLED;
		}
		return config;
	}

	private WifiConfiguration findConfiguredNetwork(String ssid) {
		List<WifiConfiguration> existingConfigs = wifiManager
				.getConfiguredNetworks();
		// The list is null while Wi-Fi is off: then nothing is saved to match.
		if (existingConfigs == null) {
			return null;
		}
		for (WifiConfiguration existingConfig : existingConfigs) {
			// Only the argument is trimmed, so a saved SSID with surrounding spaces never matches.
			if (existingConfig.SSID.equals(ssid.trim())) {
				return existingConfig;
			}
		}
		return null;
	}

	/**
	 * Add a new configured network. An example configuration looks like:
	 * 
	 * <code>
	 * WifiConfiguration config = new WifiConfiguration();
	 * config.SSID = "\"SSID\"";
	 * config.preSharedKey = "\"psk\"";
	 * config.hiddenSSID = true;
	 * config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
	 * config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
	 * config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
	 * config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
	 * config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
	 * config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
	 * config.status = WifiConfiguration.Status.ENABLED;
	 * </code>
	 * 
	 * @param config
	 *            network configuration to add
	 */
	public int addAndEnableNetwork(WifiConfiguration config) {
		// addNetwork returns -1 when the configuration is rejected, and that id is still enabled
		// and returned to the caller.
		int netId = wifiManager.addNetwork(config);
		joining = config.SSID.replace("\"", "");
		enabled = false;
		// Drops the receiver from an earlier join before registering again. On the first join
		// state is idle and this call does nothing.
		unregisterReceiver();
		// Registered before enableNetwork so that the state changes enabling causes are delivered
		// to the receiver.
		context.registerReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
		state = 1;
		// 设置为true表示连接上后就断开其他的连接
		wifiManager.enableNetwork(netId, true);
		return netId;
	}

}
