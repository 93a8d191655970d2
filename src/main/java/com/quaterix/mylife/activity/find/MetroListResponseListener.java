/*
 * Handles the metro city list response. When the JSON code reads "1.0", the citylist array becomes
 * the activity's cities and is cached as JSON in the private file getmetrolist.txt. The
 * getmetrolist preference is then set true and message 1 is sent. Other codes and null or empty
 * responses send nothing.
 */
package com.quaterix.mylife.activity.find;

import android.content.Context;

import com.android.volley.Response;

import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.PrefUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

final class MetroListResponseListener implements Response.Listener<String> {
	final MetroQueryActivity activity;
	MetroListResponseListener(MetroQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(String response) {
		if (response != null && !response.equals("")) {
			try {
				Map<String, Object> data = JsonUtil.parseObjectMap(response);
				if (data.get("code") != null
						&& data.get("code").toString().equals("1.0")) {
					String result = JsonUtil.toJson(data.get("citylist"));
					activity.cities = JsonUtil.parseObjectMapList(result);
					try {
						// A failed cache write is only logged: cities is already set, so message 1
						// still follows.
						FileOutputStream fou = activity.openFileOutput("getmetrolist.txt", Context.MODE_PRIVATE);// 打开写入文件
						fou.write(result.toString().getBytes());// 写入
						fou.flush();// 清空缓冲
						fou.close();// 关闭
					} catch (IOException e) {
						e.printStackTrace();
					}
					PrefUtils.putValue(activity.context, "getmetrolist", true);
					activity.handler.sendEmptyMessage(1);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		
	}
}
