/*
 * Collects facts about the device and its environment as strings or codes: identifiers from the
 * telephony service, the Wi-Fi hardware address, screen size, carrier, network kind, app version,
 * total RAM and external storage size. Some results are cached in public static fields
 * (deviceInfo, imei, macAddress) and are fetched again only while the field is null or empty, so
 * the first non-empty result stays for the life of the process. getDeviceInfo builds on
 * getMacAddress, which falls back to a shell command through execForLine when no WifiInfo is
 * available. Most lookups catch and print exceptions, leaving the cached or default value in
 * place.
 */
package com.quaterix.mylife.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class PhoneInfoUtil
{
	public static String logTag = "PhoneMsgUtil";

	public static String deviceInfo = null;
	public static String imei = null;

	public static String cachedResolution = "";
	public static String cachedSubscriberId = "";
	
	/**
	 * Rewritten on every getOperatorType call, so it holds the latest result rather than a cached
	 * one.
	 */
	public static int operatorType = -1;//1移动，0联通，2电信，10其他，-1 未知

	public static int cachedCode = -1;
	public static String macAddress = "";
	
	public static String cachedNetworkType = "";
	
	/**
	 * 获取手机识别码
	 * @param context
	 * @return
	 */
	public static String getDeviceId(Context context)
	{
		TelephonyManager tm = null;

        try {
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tm.getDeviceId();
	}
	
	
	public static String getDeviceInfo(Context context)
	{
		
		if (deviceInfo == null || deviceInfo.equals("")) {
			try {
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				// The result has the shape deviceId_mac, and a null device id is joined as the
				// text null, which is non-empty and so stays cached.
				deviceInfo = tm.getDeviceId();
				String mac = getMacAddress(context);
				deviceInfo += "_" + mac;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return deviceInfo;
	}
	
	public static String getImei(Context context)
	{
		// A null or empty cache triggers one lookup; a failed lookup leaves the cache unset, so
		// the next call tries again.
		if (imei == null || imei.equals(""))
		{
			try 
			{
				TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
				imei = tm.getDeviceId(); 
			} catch (Exception e)
			{e.printStackTrace();}
		}
		return imei;
	}
	
	public static String getResolution(Context context)
	{
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics(); 
		// Width comes first, so a portrait phone reports something like 1080x1920.
		windowManager.getDefaultDisplay().getMetrics(dm);
		
		return String.valueOf(dm.widthPixels) + "x" + String.valueOf(dm.heightPixels);
	}	

	
	public static String getSubscriberId(Context context)
	{
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Not cached: each call queries the telephony service again.
		return tm.getSubscriberId();
	}
	
	public static int getOperatorType(Context context)
	{
		
		TelephonyManager iPhoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try{
			// An empty or missing operator string gives -1, and a non-numeric one makes parseInt
			// throw, which the catch also maps to -1.
			if(iPhoneManager.getNetworkOperator()==null || iPhoneManager.getNetworkOperator().equals("")){
				operatorType= -1;
			}else{
			 //先取网络提供信息
			 switch (Integer.parseInt(iPhoneManager.getNetworkOperator())) 
			 {
			        case 46000:
			        case 46002:
			        case 460000:
			        case 460002:
			                operatorType = 1;//移动
			                break;
			        case 46001:
			        case 460001:
			            operatorType = 0;//联通
			            break;
			        case 46003:
			        case 460003:
			            operatorType = 2;//电信
			            break;
			        // Any numeric code not listed above counts as other, value 10.
			        default:
			            operatorType = 10;
			            break;
				 }
			}
		}catch(Exception ex){
			operatorType=-1;
		}
		return operatorType;
	}
	
	
	public static String getMacAddress(Context context)
	{
		if (macAddress == null || macAddress.equals(""))
		{
			try 
			{
				WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
				// A null WifiManager is handled like a missing WifiInfo and goes to the shell
				// fallback.
				WifiInfo info = (wifiManager == null) ? null : wifiManager.getConnectionInfo();

				if (info != null) 
				{
					macAddress = info.getMacAddress();
				}
				else //取不到WifiInfo时从ifconfig输出中解析
				{
					// execForLine yields the first output line that holds the marker, null when no
					// line matches, or the empty string on failure.
					String mac = execForLine("busybox ifconfig", "HWaddr");
					if (mac == null)
					{
						mac = "";
					}
					else if (mac.length() > 0 && mac.contains("HWaddr"))
					{
						// Keeps the text after the six-character marker, up to but not including
						// the line's last character, so the space after the marker stays at the
						// front.
						mac = mac.substring(mac.indexOf("HWaddr") + 6, mac.length() - 1);
						Log.i("test", "Mac:" + mac + " Mac.length: " + mac.length());
						Log.i("test", mac + " result.length: " + mac.length());						
					}
					// Any value, even an empty one, is stored here, and an empty value makes the
					// next call try again.
					macAddress = mac;
				}
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return macAddress;
	}

	private static String execForLine(String cmds, String flag)  
	{
 		String result = "";
		try
		{
			Process p = Runtime.getRuntime().exec(cmds);
			InputStreamReader ir = new InputStreamReader(p.getInputStream());
			BufferedReader input = new BufferedReader(ir);
 			
			// Lines are read until one contains flag; if none does, the null from readLine ends
			// the loop and becomes the result.
			while ((result = input.readLine()) != null)
			{
				if (result.contains(flag))
				{
					break;
				}
				Log.i("test", "line: " + result);
			}
 			
			Log.i("test", "result: " + result);
			input.close();
			// The process is destroyed once the matching line is found, without reading the rest
			// of its output.
			p.destroy();
		}
		catch (Exception ex)
		{
			result = "";
			ex.printStackTrace();
		}
		
		return result;
	}
	
	//--------------------------------------------------------------------------
	// 与平台帐号无关的信息
	//--------------------------------------------------------------------------

	
	public static String getVersionName(Context context)
	{
		String versionName = null;
    	
		try 
		{
			String pkName = context.getPackageName();
			// Returns null when the package info cannot be read.
			versionName = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
		} catch (Exception e)
		{e.printStackTrace();}
		
		return versionName;
	}
	
	
	public static String getNetworkType(Context context)
	{

		String netType = "";
		ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = manager.getActiveNetworkInfo();

		if (networkInfo == null)
		{
		    // No active network yields the literal text null, which differs from the empty string
		    // returned for unrecognized mobile subtypes and other connection types.
		    netType = "null";
		}
		else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
		{
		    netType = "wifi";
		}
		else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
		{
		    int nSubType = networkInfo.getSubtype();
		    // Mobile subtypes map to generation labels, and any subtype not listed, such as HSPA,
		    // falls through to the empty string.
		    if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
		        || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
		        || nSubType == TelephonyManager.NETWORK_TYPE_CDMA)	

		    {
		        return "2g";
		    }
		    else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
		        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
		        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A
		        || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
		        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_B)
		    {
		        return "3g";
		    }
		    else if (nSubType == TelephonyManager.NETWORK_TYPE_LTE)
		    {
		        return "4g";
		    }
		}
		
		return netType;
	}
	
	/*
	 * 获取RAM total 大小
	 */
	public static String getTotalMemory(Context context) {
	    String path = "/proc/meminfo";
	    String firstLine = null;
	    long totalRam = 0 ;
	    try{
	        FileReader fileReader = new FileReader(path);
	        BufferedReader br = new BufferedReader(fileReader,8192);
	        // Only the first line is read, which in /proc/meminfo is the MemTotal entry in kB.
	        firstLine = br.readLine();
	       
	        String[] arrayOfString = firstLine.split("\\s+");
	    
	        for (String num : arrayOfString) {
	           
	            Log.i(firstLine, num + "\t");
	        }
	        // The second whitespace-separated token is in kilobytes, so MemTotal: 2048000 kB gives
	        // 2048000 * 1024 = 2097152000 bytes; the long factor keeps the product from
	        // overflowing int.
	        totalRam  = Integer.valueOf( arrayOfString[1]).intValue() * 1024L;
	        
	        br.close();
	    }catch (IOException e) {
	        e.printStackTrace();
	    }
	    // If reading fails, totalRam stays 0 and the formatted size is zero.
	    return Formatter.formatFileSize(context, totalRam);
	}
	
	public static String getTotalStorage(Context context) {
	    File dir = Environment.getExternalStorageDirectory();
	     StatFs fileStats = new StatFs(dir.getPath());
	     
	     long blockSize = fileStats.getBlockSize();
	     
	     
	     // Capacity is block size times block count, computed as longs, for the whole external
	     // storage volume rather than only its free space.
	     return Formatter.formatFileSize(context, blockSize * fileStats.getBlockCount());
	}		
}
