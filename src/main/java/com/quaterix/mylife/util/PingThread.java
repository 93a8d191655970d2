/*
 * Runs off the UI thread to probe a fixed list of host names with InetAddress.isReachable. It
 * posts message 1 to the given Handler if any host answers and 2 if none does. A failure to
 * resolve a host also posts 2, and NetworkUtil.lastHost is cleared whenever the network is judged
 * down.
 */
package com.quaterix.mylife.util;

import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;

final class PingThread extends Thread
{
	private final Handler handler;
	
	PingThread(Handler handler)
	{
		super();
		this.handler = handler;
	}
	
	@Override
	public final void run()
	{
		try
		{
			// This value is the isReachable timeout in milliseconds for each probe.
			int ttl = 200;
			InetAddress.getByName("51.com").isReachable(ttl);
			// This log line resolves and probes every host once more, separately from the decision
			// below.
			Log.d("", "51.com" + "is"+ InetAddress.getByName("51.com").isReachable(ttl) +"/" +
					"51cto.com" + "is"+ InetAddress.getByName("51cto.com").isReachable(ttl)+"/"+
					"baidu.com" + "is"+ InetAddress.getByName("baidu.com").isReachable(ttl)+"/"+
					"51cto.com" + "is"+ InetAddress.getByName("51cto.com").isReachable(ttl)+"/"+
					"51job.com" + "is"+ InetAddress.getByName("51job.com").isReachable(ttl)+"/");
			// The chain stops at the first host that answers, so the network counts as up as soon
			// as one probe succeeds.
			if(!InetAddress.getByName("51.com").isReachable(ttl)
					&& !InetAddress.getByName("51cto.com").isReachable(ttl)
					&& !InetAddress.getByName("baidu.com").isReachable(ttl)
					&& !InetAddress.getByName("51cto.com").isReachable(ttl)
					&& !InetAddress.getByName("51job.com").isReachable(ttl))
			{
				Log.d("NetworkUtils", NetworkUtil.lastHost + " is unreachable网络不通");
				NetworkUtil.lastHost = "";
				handler.sendEmptyMessage(2);//网络不通
			}
			else
			{
				Log.d("NetworkUtils", "is reachable网络是通的-----");
				handler.sendEmptyMessage(1);//正常
			}
		}
		catch (IllegalArgumentException e)
		{
			// This case posts no message, so the handler hears nothing for that run.
			e.printStackTrace();
			Log.e("NetworkUtils", NetworkUtil.lastHost + " is unreachable,IllegalArgumentException");
			Log.e("NetworkUtils", "pingIp Exception:" + e);
		}
		catch (IOException e)
		{			
			// An unknown host raises an IOException subtype, so a name-resolution failure is
			// reported as unreachable.
			e.printStackTrace();
			handler.sendEmptyMessage(2);//网络不通
			Log.e("NetworkUtils", NetworkUtil.lastHost + " is unreachable,IOException");			
			Log.e("NetworkUtils", "pingIp Exception:" + e);
		}
	}
}
