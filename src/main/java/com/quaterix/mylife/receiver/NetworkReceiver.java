/*
 * Watches connectivity broadcasts and starts NetAvailableService when the device comes online on
 * Wi-Fi or mobile data after being on the other type or offline. Three static flags keep the last
 * seen state across receiver instances, so repeated broadcasts for the same network start the
 * service only once. The quality broadcast that NetAvailableService sends back also arrives here
 * and takes no branch.
 */
package com.quaterix.mylife.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.service.NetAvailableService;

/**
 * 检测网络连接变化,连上WiFi或手机网络时启动 NetAvailableService<p/>
 */
public class NetworkReceiver extends BroadcastReceiver {
    /**
     * After any branch below, at most one of the three flags is true. All start false, so the
     * first connection of either type starts the service.
     */
    private static Boolean mobileConnected = false;

    private static Boolean wifiConnected = false;

    private static Boolean disconnected = false;

    protected Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = cm.getActiveNetworkInfo();
        // This is computed before the action check, so the global flag is refreshed even for the
        // quality broadcast.
        MyApplication.isNetworkAvailable = netinfo != null && netinfo.isAvailable() && netinfo.isConnected();
        String action = intent.getAction();

        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

             if (netinfo != null && netinfo.isAvailable() && netinfo.isConnected()) {
                // 现在在线
                int netType = netinfo.getType();
                // Example: the sequence Wi-Fi, Wi-Fi, mobile starts the service twice, because the
                // second Wi-Fi broadcast finds wifiConnected already true.
                if (netType == ConnectivityManager.TYPE_WIFI && !wifiConnected) {
                    // wifi网络
                    mobileConnected = false;
                    wifiConnected = true;
                    disconnected = false;
                    Intent service = new Intent(context, NetAvailableService.class);
                    context.startService(service);
                } else if (netType == ConnectivityManager.TYPE_MOBILE
                        && !mobileConnected) {
                    // 手机网络
                    mobileConnected = true;
                    wifiConnected = false;
                    disconnected = false;
                    Intent service = new Intent(context, NetAvailableService.class);
                    context.startService(service);
                }

            } else if (!disconnected) {
                // 掉线
                disconnected = true;
                wifiConnected = false;
                mobileConnected = false;
            }
        }
        if (action.equals("android.net.conn.ISGOODORBAD")) {
            // 网络质量广播,不做处理
        }
    }

}
