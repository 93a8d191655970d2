/*
 * Pairs an Android ImageView with a name string for one history row; because it holds the view
 * itself, that view and the context it belongs to stay reachable while this object does.
 */
package com.quaterix.mylife.bean;

import android.widget.ImageView;

public class SearchHistoryInfo {

	// 历史搜索记录左则图标
	private ImageView left_search_image;
	// 历史搜索记录名称
	private String history_name;

	public ImageView getLeft_search_image() {
		return left_search_image;
	}

	public void setLeft_search_image(ImageView left_search_image) {
		this.left_search_image = left_search_image;
	}

	public String getHistory_name() {
		return history_name;
	}

	public void setHistory_name(String history_name) {
		this.history_name = history_name;
	}
}
