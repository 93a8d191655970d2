/*
 * Receives the home category JSON and hands its text to the fragment's parser. When parsing
 * reports success, it caches the raw text in a private file keyed by the current city id. A
 * NumberFormatException from parsing posts message 3, which shows the network-failure toast.
 */
package com.quaterix.mylife.home;

import android.content.Context;

import com.android.volley.Response;
import com.quaterix.mylife.base.MyApplication;

import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

final class IndexClassResponseListener implements Response.Listener{
	final HomeFragment fragment;

	IndexClassResponseListener(HomeFragment homeFragment){
		this.fragment = homeFragment;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject obj = (JSONObject) response;
		new StringBuilder("首页分类返回数据------ : ").append(obj.toString());
		if(obj != null || !obj.equals("")){
			try {
 				if(fragment.parseClassifyJson(obj.toString())){
					//首页分类缓存
					try {
						// The file name carries the city id, so city 12 writes indexclass12.txt.
						// MODE_PRIVATE replaces any earlier contents of that file.
						FileOutputStream outputStream = fragment.getActivity().openFileOutput("indexclass"+ MyApplication.getInstance().getCityId()+".txt", Context.MODE_PRIVATE);//将数据写入文件
						outputStream.write(obj.toString().getBytes());
						outputStream.flush();
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				fragment.handler.sendEmptyMessage(3);
			}
		}
	}
}
