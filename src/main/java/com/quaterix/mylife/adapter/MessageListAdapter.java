/*
 * Binds the user's message list, each message a map of fields, to rows showing title, description,
 * time and an image. getView inflates a row only when no recycled view is given and caches the
 * child views in a MessageViewHolder on the tag. It reads the text fields with "" + value, so a
 * missing key shows as "null". The image falls back to a bundled default when the row has no
 * address.
 */
package com.quaterix.mylife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quaterix.mylife.R;

import java.util.List;
import java.util.Map;

/*
 * 用户中心个人中心消息列表的适配器
 */
public class MessageListAdapter extends BaseAdapter{

	Context context;
	private List<Map<String,Object>> messages;
	/**
	 * Scratch field that each getView call overwrites; it holds only the last bound row's image
	 * address.
	 */
	private String imageUrl;
	public  MessageListAdapter(Context context,
			List<Map<String, Object>> mes) {
		this.context=context;
		this.messages=mes;
	}
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder=null;
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.my_message_list_item, null);
			holder=new MessageViewHolder();
			holder.title=(TextView)convertView.findViewById(R.id.message_titil);
			holder.description=(TextView)convertView.findViewById(R.id.message_description);
			holder.time=(TextView)convertView.findViewById(R.id.message_time);
			holder.image=(ImageView)convertView.findViewById(R.id.message_image);
			convertView.setTag(holder);
		}
		else{
			holder=(MessageViewHolder)convertView.getTag();
		}
		holder.title.setText(""+messages.get(position).get("newstitle"));
		holder.description.setText(""+messages.get(position).get("description"));
		holder.time.setText(""+messages.get(position).get("time"));
		imageUrl=(String)messages.get(position).get("shopimg");
		// A null or empty address shows the default drawable. Any other address is stretched with
		// FIT_XY and loaded by ImageLoader.
		if(imageUrl!=null&&!imageUrl.equals("")){
			holder.image.setScaleType(ScaleType.FIT_XY);
			ImageLoader.getInstance().displayImage(imageUrl, holder.image);
		}
		else{
			holder.image.setImageResource(R.drawable.new_wifi_seller_info_image_default);
		}
		return convertView;
	}
	final class MessageViewHolder{
		TextView title;
		TextView description;
		TextView time;
		ImageView image;
	}

}
