/*
 * Receives the liked-products JSON and passes its text to the fragment's parser. On success, it
 * writes the raw text to the private file indexlove.txt, replacing earlier contents. Unlike the
 * category cache, the name carries no city id. A NumberFormatException from parsing posts message
 * 3.
 */
package com.quaterix.mylife.home;

import android.content.Context;

import com.android.volley.Response;

import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

final class LoveResponseListener implements Response.Listener{
	final HomeFragment fragment;

	LoveResponseListener(HomeFragment homeFragment){
		this.fragment = homeFragment;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject obj = (JSONObject) response;
		new StringBuilder("首页猜你喜欢数据----- : ").append(obj.toString());
		if (obj == null || obj.equals(""))
			return;
		try {
			if(fragment.parseLoveJson(obj.toString())){
				//保存猜你喜欢数据
				try {
					FileOutputStream outputStream = fragment.getActivity().openFileOutput("indexlove.txt", Context.MODE_PRIVATE);//将数据写入文件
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
