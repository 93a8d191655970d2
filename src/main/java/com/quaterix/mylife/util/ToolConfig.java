/*
 * Holds static configuration for the tool screens: storage directories derived from
 * StoragePathUtil at class load, and lists of maps behind the sort, distance and tool menus.
 * Static initializers run in textual order, so each collection is declared before the block that
 * fills it. Moving a declaration below its block would reset it to empty after filling. The tool
 * block links each display name to an activity class and an icon by shared array index.
 */
package com.quaterix.mylife.util;

import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.find.BreakRulesQueryActivity;
import com.quaterix.mylife.activity.find.ExpressQueryActivity;
import com.quaterix.mylife.activity.find.FlightSearchActivity;
import com.quaterix.mylife.activity.find.HotNewsActivity;
import com.quaterix.mylife.activity.find.IDCardQueryActivity;
import com.quaterix.mylife.activity.find.MetroQueryActivity;
import com.quaterix.mylife.activity.find.TrainSearchActivity;
import com.quaterix.mylife.activity.find.TranslationActivity;
import com.quaterix.mylife.activity.find.WeatherToolsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ToolConfig {
	
	public static long timeoutMillis = 2000;

	/**
	 * Computed once when the class loads; if the storage path changes later, these constants do
	 * not follow.
	 */
	public final static String apkolDir = StoragePathUtil.getStoragePath() + File.separator + "ApkOL" + File.separator;
	public final static String azMarketDir = StoragePathUtil.getStoragePath() + File.separator + "ApkOL" + File.separator + "AzMarket" + File.separator;
	public final static String azMarketSDir = StoragePathUtil.getStoragePath() + File.separator + "ApkOL" + File.separator + "AzMarketS" + File.separator;
	public final static String filesDir = StoragePathUtil.getStoragePath() + File.separator + "com.ml.activity" + File.separator + "files" + File.separator;
	public final static String filessDir = StoragePathUtil.getStoragePath() + File.separator + "com.ml.activity" + File.separator + "filess" + File.separator;
    public final static String iconDir = StoragePathUtil.getStoragePath() + File.separator + "ApkOL" + File.separator + "Icon" + File.separator;
    public final static String fengchuanDir = StoragePathUtil.getStoragePath() + File.separator + "ApkOL" + File.separator + "fengchuan" + File.separator;

    public static String defaultKeyword = "附近";

    public static Map<String, Integer> nameIdMap = new HashMap<String, Integer>();
	//类别名称-Class
	public static Map<String, Class<?>> typeClassMap = new HashMap<String, Class<?>>();
	public static List<Map<String,Object>> typeList = new ArrayList<Map<String,Object>>();//类别列表

   /**
    * 排序方式
    */
    public static List<Map<String,Object>> sortList  = new ArrayList<Map<String,Object>>();
    static {
    	String[] strs = { "智能排序", "离我最近","人气最高","人均最低","人均最高"};
    	// Ids are the strings 0 to 4, matching each label's position; each map holds the keys
    	// sortsName and sortsId.
    	String[] strids = { "0","1","2","3","4"};
		for (int i = 0; i < strs.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("sortsName", strs[i]);
			map.put("sortsId", strids[i]);
			sortList.add(map);
		}
    }

    /**
     * 搜索范围
     */
    public static List<Map<String,Object>> zoneList  = new ArrayList<Map<String,Object>>();
	static {
		String[] zones = { "智能范围", "500米", "1千米", "2千米", "5千米"};
		// Ids are radii in metres stored as strings, so 1千米 maps to 1000; 0 stands for the
		// smart-range entry.
		String[] zoneids = { "0", "500", "1000", "2000", "5000" };
		for (int i = 0; i < zones.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("zone", zones[i]);
			map.put("zoneid", zoneids[i]);
			zoneList.add(map);
		}
	}

	static {
		// typeNames, classes and icons are parallel arrays, with index i in each describing one
		// tool. All three must keep the same length and order, or the loop throws or pairs the
		// wrong activity and icon.
		String[] typeNames = new String[]{"快递", "身份证", "违章", "天气", "地铁", "火车", "航班", "翻译", "新闻"};
        Class[] classes = new Class[]{ExpressQueryActivity.class, IDCardQueryActivity.class, BreakRulesQueryActivity.class, WeatherToolsActivity.class,
                MetroQueryActivity.class, TrainSearchActivity.class, FlightSearchActivity.class, TranslationActivity.class, HotNewsActivity.class
        };
		int[] icons = new int[]{R.drawable.util_express, R.drawable.util_idcard, R.drawable.util_break_trafic,
                R.drawable.util_weather, R.drawable.util_metro, R.drawable.util_train, R.drawable.util_airplane,
                R.drawable.util_translate, R.drawable.util_hotnews
        };

		for (int i = 0;i < typeNames.length;i++){
			// A duplicate name would overwrite its typeClassMap entry but still appear twice in
			// typeList.
			typeClassMap.put(typeNames[i], classes[i]);
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("typename", typeNames[i]);
			map.put("typeicon", "drawable://" + icons[i]);
			typeList.add(map);
		}
	}
}
