/*
 * Shows a list of image addresses as large pictures, one view per address. The constructor keeps
 * the list and gets a layout inflater from the context. getView inflates the picture layout and
 * passes the address at that position to the shared ImageLoader, which fills the image view.
 * Count, item and id all follow that list.
 */
package com.quaterix.mylife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quaterix.mylife.R;

import java.util.ArrayList;

public class BigImageAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<String> imageUrls;
	/**
	 * Holds only the image view from the latest getView call.
	 */
	private ImageView imageView;
	LayoutInflater inflater;
	@Override
	public Object getItem(int position) {
		return imageUrls.get(position);
	}
	public BigImageAdapter(Context context,ArrayList<String> imageUrls){
		this.context = context;
		this.imageUrls = imageUrls;
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout layout = (RelativeLayout)inflater.inflate(R.layout.product_detai_big_image, null);
		imageView = (ImageView) layout.findViewById(R.id.iv_big_image);
		ImageLoader.getInstance().displayImage(imageUrls.get(position),imageView);
		return layout;
	}


}
