/*
 * Binds the home page's recommended shops, held as ShopLove beans, to rows with a picture, name,
 * description, price and distance. getView inflates index_shop_love_item only when no recycled row
 * is given and keeps its child views in a ShopLoveViewHolder on the tag. It then copies the bean's
 * fields into those views. Images are loaded through MyApplication's displayImage.
 */
package com.quaterix.mylife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.bean.ShopLove;

import java.util.ArrayList;

/**
 * 首页猜你喜欢的适配器
 */
public class ShopLoveAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ShopLove> shops;

	public ShopLoveAdapter(Context context, ArrayList<ShopLove> shops) {
		this.context = context;
		this.shops = shops;
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ShopLoveViewHolder holder = null;
		if (convertView == null) {
			// Passing the parent with false applies the parent's layout parameters without
			// attaching the row; the list attaches it later.
			convertView = LayoutInflater.from(context).inflate(R.layout.index_shop_love_item, parent, false);
			holder = new ShopLoveViewHolder();

			holder.image = (ImageView) convertView.findViewById(R.id.iv_index_love);
			holder.username = (TextView) convertView.findViewById(R.id.index_love_username);
			holder.info = (TextView) convertView.findViewById(R.id.index_love_info);
			holder.price = (TextView) convertView.findViewById(R.id.index_love_price);
			holder.distance = (TextView) convertView.findViewById(R.id.index_love_distance);

			convertView.setTag(holder);
		} else {
			holder = (ShopLoveViewHolder) convertView.getTag();
		}

		ShopLove shop = shops.get(position);
		holder.username.setText(shop.shopname);
		holder.info.setText(shop.info);
		// A missing price counts as zero; a price such as "9.5" keeps its decimals.
		double thePrice=shop.price==null?0:Double.parseDouble(shop.price);
		// Non-numeric price text makes parseDouble throw NumberFormatException. Both branches set
		// visibility so that a recycled row whose price was hidden shows it again; for example,
		// "0" hides the view and "25" shows "25元".
		if(thePrice==0)
		{
			holder.price.setVisibility(View.GONE);
		}
		else
		{
			holder.price.setVisibility(View.VISIBLE);
			holder.price.setText(shop.price+"元");
		}
		
		holder.distance.setText(shop.distance);
		MyApplication.getInstance().displayImage(shop.imgurl, holder.image);
		return convertView;
	}

	final class ShopLoveViewHolder {

		ImageView image;
		TextView username;
		TextView info;
		TextView price;
		TextView distance;

	}

}
