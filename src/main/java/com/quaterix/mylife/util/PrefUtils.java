/*
 * Reads and writes small app settings in private SharedPreferences files, opening each file with
 * mode 0 (MODE_PRIVATE) on every call instead of caching it. The fixed-purpose methods each use
 * their own file and key, and their getters return a default when a key was never written.
 * putValue and getValue serve any key in myLifeFile and pick the typed accessor from the runtime
 * class of the value or default, so a key must be read with a default of the same type it was
 * written with.
 */
package com.quaterix.mylife.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */
public final class PrefUtils {
	public static boolean isFirstEnter(Context context) {
		// Returns true when the flag has never been stored in the isfirstenter file.
		SharedPreferences preferences = context.getSharedPreferences("isfirstenter", 0);
		return preferences.getBoolean("isfirstenter_flag", true);
	}

	public static void savePhoneInfo(Context context, String phoneinfo) {
		SharedPreferences preferences = context.getSharedPreferences("phoneinfo", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("info", phoneinfo);
		// commit() writes to disk synchronously on the calling thread; its boolean result is
		// ignored here and in the other save methods.
		editor.commit();
	}

	public static String getPhoneInfo(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("phoneinfo", 0);
		return preferences.getString("info", "");
	}

	public static void saveNickname(Context context, String nickname) {
		// Nickname, phone, image URL and user id share the userinfo file under separate keys, so
		// saving one leaves the others intact.
		SharedPreferences preferences = context.getSharedPreferences("userinfo", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("nickname", nickname);
		editor.commit();
	}

	public static void saveUserPhone(Context context, String phone) {
		SharedPreferences preferences = context.getSharedPreferences("userinfo", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("userphone", phone);
		editor.commit();
	}

	public static void saveImageUrl(Context context, String image_url) {
		SharedPreferences preferences = context.getSharedPreferences("userinfo", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("imageurl", image_url);
		editor.commit();
	}

	public static void saveUserId(Context context, String userId) {
		SharedPreferences preferences = context.getSharedPreferences("userinfo", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("userid", userId);
		editor.commit();
	}

	public static String getCityId(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("cityInfo", 0);
		// Falls back to "10" when no city id has been stored.
		return preferences.getString("cityid", "10");
	}

	public static void saveNewId(Context context, String newid) {
		SharedPreferences preferences = context.getSharedPreferences("message", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("newid", newid);
		editor.commit();
	}

	public static String getNewId(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("message", 0);
		// Returns "0" until saveNewId has stored a value.
		return preferences.getString("newid", "0");
	}

	public static String getSearchHistory(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("search_history",
				0);
		return preferences.getString("history", "");
	}

	public static String getPhotoPwd(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("photopwd", 0);
		return preferences.getString("photopwd", "");
	}


	/**
	 * 写入SharedPreferences
	 * @param context 上下文
	 * @param key	写入键
	 * @param value	写入值
	 */
	public static void putValue(Context context, String key, Object value) {
		// A null value throws NullPointerException here, before anything is written.
		String type = value.getClass().getSimpleName();
		SharedPreferences preferences = context.getSharedPreferences("myLifeFile", 0);
		SharedPreferences.Editor editor = preferences.edit();
		// Matching is on the simple class name, so a value of any other type, such as Double,
		// writes nothing but still commits.
		if ("String".equals(type)) {
			editor.putString(key, (String) value);
		} else if ("Integer".equals(type)) {
			editor.putInt(key, (Integer)value);
		} else if ("Boolean".equals(type)) {
			editor.putBoolean(key, (Boolean)value);
		} else if ("Float".equals(type)) {
			editor.putFloat(key, (Float)value);
		} else if ("Long".equals(type)) {
			editor.putLong(key, (Long)value);
		}
		editor.commit();
	}

	/**
	 * 读取SharedPreferences值
	 * @param context 上下文
	 * @param key 读取键
	 * @return 读取值
	 */
	public static Object getValue(Context context, String key, Object defValue) {
		// The default also fixes the type: reading a key stored as an Integer with a String
		// default makes getString throw ClassCastException.
		String type = defValue.getClass().getSimpleName();
		SharedPreferences preferences = context.getSharedPreferences("myLifeFile", 0);
		if ("String".equals(type)) {
			return preferences.getString(key, (String)defValue);
		} else if ("Integer".equals(type)) {
			return preferences.getInt(key, (Integer)defValue);
		} else if ("Boolean".equals(type)) {
			return preferences.getBoolean(key, (Boolean)defValue);
		} else if ("Float".equals(type)) {
			return preferences.getFloat(key, (Float)defValue);
		} else if ("Long".equals(type)) {
			return preferences.getLong(key, (Long)defValue);
		}
		// Reached for defaults of any other type; no preference is read.
		return null;
	}
}
