/*
 * Holds lists of file-name extensions grouped by media kind, plus a helper that starts another
 * installed app by its package name.
 */
package com.quaterix.mylife.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class FileUtil
{ 
	public static String logTag = FileUtil.class.getSimpleName();
	
	private static boolean isLoaded = false;
	
	/**
	 * Entries are lowercase and mostly include the leading dot, so matching against them is
	 * sensitive to case and to the dot.
	 */
	public static final String[] imageExtensions = new String[] {
		".png",
		".gif",
		".pcx",
		".tiff",
		".jpg",
		".jpeg",
		".bmp",
		".tga",
		".exif",
		".fpx",
		".svg",
		".psd",
		".cdr",
		".pcd",
		".dxf",
		".ufo",
		".eps",
		".ai",
		".hdri",
		"raw"
	};
	
public static final String[] audioExtensions = new String[] {
		".mp3",
		".wav",
		".ape",
		".ogg",
		".midi",
		".wma",
		".aac",
		".m4p",
		".m4a",
		".amr"
	};

public static final String[] videoExtensions = new String[] {
		".mp4",
		".rm",
		".navi",
		".mpg",
		".avi",
		".mpeg",
		".3gp",
		".mov",
		".flv",
		".wmv",
		".mkv",
		".asf"
	};

public static final String[] apkExtensions = new String[] {".apk"};

		
		
//========================================================================
// 打开一个App
//========================================================================
	/**
	 * @param context 
	 * @param pkgName 包名
	 */
	public static void launchApp(Context context, String pkgName) {  
        PackageManager packageManager = context.getPackageManager();  
        // The package manager supplies the app's default launch intent, and one exists only for a
        // package that declares a launcher entry.
        Intent intent = packageManager.getLaunchIntentForPackage(pkgName);  
        
        // The new-task flag lets the start succeed even when the given context is not an Activity,
        // such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
        context.startActivity(intent);  
    }  
	
}
