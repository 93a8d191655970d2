package com.quaterix.mylife.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Watches the connection to the network WifiConnector joins: once connected it sets
 * WifiConnector.enabled, cancels the timer and unregisters itself.
 */
final class WifiStateReceiver extends BroadcastReceiver {
	final WifiConnector connector;

	WifiStateReceiver(WifiConnector connector) {
		this.connector = connector;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 1 means connected to the SSID being joined; any other result waits for the next
		// broadcast.
		if (connector.checkSsidConnection(context, connector.joining) == 1) {
			WifiConnector.enabled = true;
			WifiConnector.cancelTimer(connector);
			// Unregistered last, so a later broadcast does not repeat these steps.
			connector.unregisterReceiver();
		}
	}
}
