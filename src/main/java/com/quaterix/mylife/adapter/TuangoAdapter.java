/*
 * Binds group-buy deals, held as TuangoBean objects, to rows on the business detail screen.
 * getView inflates business_detailed_tuango_item only when no recycled row is given and keeps its
 * child views in a TuangoViewHolder on the tag. It then writes the deal's title, both prices,
 * sales count and image into them. The image comes from deal.s_image_url through the shared
 * ImageLoader.
 */
package com.quaterix.mylife.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quaterix.mylife.R;
import com.quaterix.mylife.bean.TuangoBean;

import java.util.List;

public class TuangoAdapter extends BaseAdapter{

	private Context context;
	private List<TuangoBean> deals;
	public TuangoAdapter(Context context,List<TuangoBean>deals){
		this.context=context;
		this.deals=deals;
	}
	@Override
	public int getCount() {
		return deals.size();
	}

	@Override
	public Object getItem(int position) {
		return deals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TuangoViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.business_detailed_tuango_item, parent, false);
			holder = new TuangoViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.iv_index_love);
			holder.title = (TextView) convertView.findViewById(R.id.tuango_username);
			holder.newPrice = (TextView) convertView.findViewById(R.id.new_price);
			holder.oldPrice = (TextView) convertView.findViewById(R.id.old_price);
			holder.distance = (TextView) convertView.findViewById(R.id.index_love_distance);
			
			convertView.setTag(holder);
		}else{
			holder = (TuangoViewHolder) convertView.getTag();
		}
		
		TuangoBean deal = deals.get(position);
		holder.title.setText(deal.title);
		// Prices get a ￥ prefix and a 元 suffix; for example, a current_price of 39 shows as
		// "￥39元". The old price formats list_price the same way.
		holder.newPrice.setText("￥"+deal.current_price+"元");
		holder.oldPrice.setText("￥"+deal.list_price+"元");
		// The view found by index_love_distance shows the sales count here; for example, 120 sold
		// reads "已售:120件".
		holder.distance.setText("已售:"+deal.purchase_count+"件");
		// Adds the strike-through flag to the paint's own flags. This runs on every bind, so
		// recycled rows keep it.
		holder.oldPrice.getPaint().setFlags(holder.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
		String imgUrl = deal.s_image_url;
		ImageLoader.getInstance().displayImage(imgUrl,holder.image);
		return convertView;
	}
	final class TuangoViewHolder{
		ImageView image;
		TextView title;
		TextView newPrice;
		TextView oldPrice;
		TextView distance;
	}

}
