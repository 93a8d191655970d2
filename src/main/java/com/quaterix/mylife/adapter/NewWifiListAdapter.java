/*
 * Fills Wi-Fi list rows from NewWifiListInfo beans. getView reuses the NewWifiViewHolder of a
 * recycled row when one is passed; otherwise it inflates the row and caches its child views. It
 * then sets the name and location text and chooses the logo, availability label, lock icon and
 * signal image from the bean's integer codes.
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
import com.quaterix.mylife.bean.NewWifiListInfo;

import java.util.List;

public class NewWifiListAdapter extends BaseAdapter {

	private Context context;
	private List<NewWifiListInfo> wifiList;
	
	private final class NewWifiViewHolder{
		private ImageView logo;
		private TextView name;
		private TextView location;
		private TextView canBeUsed;
		private ImageView lockImage;
		private ImageView levelImage;
	}
	
	public NewWifiListAdapter(Context context,List<NewWifiListInfo> wifiList) {
		this.context = context;
		this.wifiList = wifiList;
	}

	@Override
	public int getCount() {
		return wifiList.size();
	}

	@Override
	public Object getItem(int position) {
		return wifiList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		NewWifiListInfo info = wifiList.get(position);
		NewWifiViewHolder holder = null;

		if (convertView != null) {
			holder = (NewWifiViewHolder) convertView.getTag();
		} else {
			holder = new NewWifiViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.new_wifi_list_item, null);
			holder.logo = (ImageView) convertView
					.findViewById(R.id.new_wifi_left_logo_image);
			holder.name = (TextView) convertView
					.findViewById(R.id.new_wifi_name_text);
			holder.location = (TextView) convertView
					.findViewById(R.id.new_wifi_location);
			holder.canBeUsed = (TextView) convertView
					.findViewById(R.id.new_wifi_canbe_used);
			holder.lockImage = (ImageView) convertView
					.findViewById(R.id.new_wifi_lock_image);
			holder.levelImage = (ImageView) convertView
					.findViewById(R.id.new_wifi_picmark_image);
			convertView.setTag(holder);
		}

		// 1 selects the seller image and 0 the default image. Only 1 and 0 are handled for the
		// logo, unlock and lock codes; any other value leaves the view unchanged, which on a
		// recycled row means the previous row's state.
		if(info.getNewWifiIsLogo() == 1){
			holder.logo.setImageResource(R.drawable.new_wifi_seller_info_image);
		}else if(info.getNewWifiIsLogo() == 0){
			holder.logo.setImageResource(R.drawable.new_wifi_seller_info_image_default);
		}
		holder.name.setText(info.getNewWifiListName());
		holder.location.setText(info.getNewWifiLocation());
		// 1 shows the can-be-used label and 0 hides it.
		if (info.getNewWifiIsCanUnlock() == 1) {
			holder.canBeUsed.setVisibility(View.VISIBLE);
		} else if (info.getNewWifiIsCanUnlock() == 0) {
			holder.canBeUsed.setVisibility(View.GONE);
		}
		// 1 shows the lock icon and 0 hides it.
		if(info.getNewWifiLockType() == 1){
			holder.lockImage.setVisibility(View.VISIBLE);
		}else if(info.getNewWifiLockType() == 0){
			holder.lockImage.setVisibility(View.GONE);
		}
		// Levels 0 to 4 each pick their own signal drawable; for example, level 3 shows
		// new_my_wifi_level_three. These are separate ifs, but at most one can match. A level
		// outside 0–4 leaves the image unchanged.
		if (info.getNewWifiListLevel() == 0) {
			holder.levelImage
					.setImageResource(R.drawable.new_my_wifi_level_zero);
		}
		if (info.getNewWifiListLevel() == 1) {
			holder.levelImage.setImageResource(R.drawable.new_my_wifi_level_one);
		}
		if (info.getNewWifiListLevel() == 2) {
			holder.levelImage.setImageResource(R.drawable.new_my_wifi_level_two);
		}
		if (info.getNewWifiListLevel() == 3) {
			holder.levelImage.setImageResource(R.drawable.new_my_wifi_level_three);
		}
		if (info.getNewWifiListLevel() == 4) {
			holder.levelImage
					.setImageResource(R.drawable.new_my_wifi_level_four);
		}
		
		return convertView;
	}

}
