/*
 * Binds home-page advertised shops, each a map of fields, to list rows. getView inflates a row
 * only when no recycled view is passed, and caches the child views it looks up in an
 * IndexAdViewHolder on the row's tag. It then fills name, zone, price, distance and image from the
 * map at that position. Images are loaded through MyApplication's displayImage.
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

import java.util.List;
import java.util.Map;

/**
 * 首页广告的适配器
 */
public class IndexAdAdapter extends BaseAdapter {

	Context context;
	private List<Map<String, Object>> ads;

	public IndexAdAdapter(Context context, List<Map<String, Object>> ads) {
		this.context = context;
		this.ads = ads;
	}

	@Override
	public int getCount() {
		return ads.size();
	}

	/**
	 * Returns the position itself rather than the ad map, so callers that want the data must read
	 * the list directly.
	 */
	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		IndexAdViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.index_ad_list_item, parent, false);
			holder = new IndexAdViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.tittle);
			holder.address = (TextView) convertView.findViewById(R.id.product_list_address);
			holder.price = (TextView) convertView.findViewById(R.id.product_list_price);
			holder.distance = (TextView) convertView.findViewById(R.id.product_list_distance);

			convertView.setTag(holder);
		} else {
			holder = (IndexAdViewHolder) convertView.getTag();
		}
		
		// Concatenating with "" turns a missing key into the text "null" instead of throwing.
		holder.title.setText("" + ads.get(position).get("shopname"));
		holder.address.setText(""+ads.get(position).get("zone"));
		// "price" is a String; a missing price counts as zero and a price such as "9.5" keeps its
		// decimals. A non-String value makes the cast throw.
		String mPrice=(String)ads.get(position).get("price");
		// Non-numeric price text makes parseDouble throw NumberFormatException.
		double thePrice=mPrice==null?0:Double.parseDouble(mPrice);
		// A zero price, from text such as "0" or "0.00", hides the price view; "12" shows as
		// "12元". Both branches set visibility because a recycled row may still carry the previous
		// row's state.
		if(thePrice==0)
		{
			holder.price.setVisibility(View.GONE);
		}
		else
		{
			holder.price.setVisibility(View.VISIBLE);
			holder.price.setText(mPrice+"元");
		}
		holder.distance.setText(""+ads.get(position).get("distance"));
		String imageUrl = "" + ads.get(position).get("imgurl");
		MyApplication.getInstance().displayImage(imageUrl, holder.icon);
		return convertView;
	}

	final class IndexAdViewHolder {
		ImageView icon;
		TextView title;
		TextView address;
		TextView price;
		TextView distance;
		
	}

}
