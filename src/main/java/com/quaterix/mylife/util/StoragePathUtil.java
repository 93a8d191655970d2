/*
 * Picks a storage root path and lists extension groups and category labels for sorting files into
 * kinds. getStoragePath starts from the primary external storage directory when it is mounted. It
 * then reads the EXTERNAL_STORAGE, SECONDARY_STORAGE and PHONE_STORAGE environment variables and
 * replaces the result with the first of those directories that exists and has at least one entry.
 * It returns the empty string when nothing is mounted and no candidate qualifies.
 */
package com.quaterix.mylife.util;

import android.os.Environment;

import java.io.File;
import java.util.Map;

public final class StoragePathUtil {

	public static final String[] categoryNames = new String[] {"文件夹" ,"未知","文本","包","音乐","视频","图片","APK"};

	//根据需要扩展或自定义
	//图片文件扩展名列表
	public  static final String[] imageExtensions = new String[] 
	                                                     {
			".png",
			".gif",
			".jpg",
			".jpeg",
			".bmp"			
	};

	//声音文件扩展名列表
	public  static final String[] audioExtensions = new String[]
	                                                   { 
			".mp3",
			".wav",
			".ogg",
			".midi",
			".wma"			
	};

	//网页文件扩展名列表
	public  static final String[] webExtensions = new String[] 
	                                                    { 
			".html",
			".htm",
			".php"			
	};


	//压缩包扩展名列表
	public  static final String[] archiveExtensions = new String[]
	                                                      { 
			".jar",
			".zip",
			".rar",
			".gz"			
	};
	
		
	//视频扩展名列表
	public  static final String[] videoExtensions = new String[]
	                                                      { 
			".mp4",
			".rm",  
			".mpg", 
			".avi", 
			".mpeg",
			".3gp"
	};

	private static StoragePathUtil instance = null;
	private static int storageIndex = -1;



	//*******************************************************************************
	//内部的方法
	//*******************************************************************************
	//---------------------------------------------------------------------------------
	//获取标准的路径
	//---------------------------------------------------------------------------------

	public static String getStoragePath(){
		String  storagePath = "";
		// Primary storage counts only when its state is exactly MEDIA_MOUNTED, so a read-only
		// mount is not used.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			storagePath = Environment.getExternalStorageDirectory().getPath();
		}
		
		try{
			// Each slot stays null when its variable is unset.
			String[] storagePaths =new String[3];//0: EXTERNAL_STORAGE,1 SECONDARY_STORAGE,2 PHONE_STORAGE
			Map<String, String> map =  System.getenv();
			int size = map.size();
			// Each pass repeats the same three lookups, so the array ends the same as it would
			// after a single pass.
			for (int i=0;i<size;i++){
				if(map.containsKey("SECONDARY_STORAGE")){
					String secondaryStorage = map.get("SECONDARY_STORAGE");
					storagePaths[1] =secondaryStorage;
				}
				if(map.containsKey("EXTERNAL_STORAGE")){
					String externalStorage = map.get("EXTERNAL_STORAGE");
					storagePaths[0] =externalStorage;
				}
				if(map.containsKey("PHONE_STORAGE")){
					String phoneStorage = map.get("PHONE_STORAGE");
					storagePaths[2] =phoneStorage;
				}
			}										
			// Empty or unset paths become null, so the checks below skip them.
			File externalFile = (storagePaths[0]==null ||"".equals(storagePaths[0]))?null:new File(storagePaths[0]);//SD
			File secondaryFile = (storagePaths[1]==null ||"".equals(storagePaths[1])) ? null: new File(storagePaths[1]);//ExtSd
			File phoneFile = (storagePaths[2]==null ||"".equals(storagePaths[2])) ? null: new File(storagePaths[2]);
			//跳过不存在或为空的目录
			if(externalFile != null && externalFile.exists() && externalFile.listFiles() != null && externalFile.listFiles().length != 0){
				storagePath = storagePaths[0].trim();
			}else if(secondaryFile != null && secondaryFile.exists() && secondaryFile.listFiles() != null && secondaryFile.listFiles().length != 0){
				storagePath = storagePaths[1].trim();
			}else if(phoneFile != null && phoneFile.exists() && phoneFile.listFiles() != null && phoneFile.listFiles().length != 0){
				storagePath = storagePaths[2].trim();
			}
		} catch(Exception ex){
		}

		// Any exception above is swallowed, leaving whichever path was set before it.
		return storagePath;
	}		
}
