/*
 * Reports whether the device has a usable active network, and starts background reachability
 * checks that answer through a Handler.
 */
package com.quaterix.mylife.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

public final class NetworkUtil 
{
	public static boolean isPinging = false;
	
	/**
	 * PingThread reads this field and clears it when every probed host is unreachable.
	 */
	public static String lastHost = "";
	
	public static boolean isChecking = false;
	
//================================================================================
// 获取当前网络状态，判断网络是否连通
//================================================================================
	public static boolean isNetworkConnected(Context context) 
	{
		boolean isConnected = false;
		
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null) 
        {
            Log.d("Network", "isNetworkConnected:" + info.toString());
            // Uses isAvailable rather than isConnected, and the result stays false when no network
            // is active at all.
            isConnected = info.isAvailable();
        }
		return isConnected;
	}
	
//================================================================================
// 开始ping检测
//================================================================================
	public static void startPing(Handler handler)
	{
    	// Each call starts a new thread, and the result arrives later as message 1 for reachable
    	// or 2 for unreachable.
    	new PingThread(handler).start();
	}	
	
}
