/*
 * Battery status screen that registers a receiver for ACTION_BATTERY_CHANGED while the activity is
 * in the foreground and unregisters it when paused. The receiver and a handler are each built with
 * this activity, and the package-private views and battery fields are open to classes in this
 * package. The list view is backed by BatteryStateAdapter over the same items list the activity
 * holds, so rows added to items appear once the adapter is told the data changed.
 */
package com.quaterix.mylife.activity.find;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 电池管家Activity
 */
public class BatteryManagerActivity extends BaseActivity implements View.OnClickListener {

	// ===========================================================
	// Constants
	// ===========================================================
	private final static String logTag = BatteryManagerActivity.class.getSimpleName();

	// ===========================================================
	// Fields
	// ===========================================================
	private Button backButton;
	private TextView titleView;
	private ListView lvState;
	
	LinearLayout topLayout;
	ProgressBar powerProgress;
	TextView batteryCountView;
	ImageView chargingIcon;
	BatteryStateAdapter adapter;
	List<Map<String, String>> items;
	Map item;
	int batteryStatus;
	int batteryHealth;
	int batteryLevel;
	boolean batteryPresent;
	int plugType;
	
	/**
	 * Both this handler and mBatInfoReceiver below are created once at field initialisation, so
	 * the same receiver instance is registered on every resume and removed on every pause.
	 */
	Handler handler = new BatteryHandler(this);
	
	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	// 广播
	private BroadcastReceiver mBatInfoReceiver = new BatteryStatusReceiver(this);

	// ===========================================================
	// Methods from SuperClass/Interfaces
	// ===========================================================

	/**
	 * 重载onCreate方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.battery_activity);

		backButton = (Button) findViewById(R.id.title_back);
		titleView = (TextView) findViewById(R.id.title_text);
		backButton.setOnClickListener(this);
		titleView.setText("电池管家");

		topLayout = (LinearLayout) findViewById(R.id.ll_top);
		powerProgress = (ProgressBar) findViewById(R.id.my_power_progress);
		batteryCountView = (TextView) findViewById(R.id.tv_batter_count);
		chargingIcon = (ImageView) findViewById(R.id.iv_shandian);

		lvState = (ListView) findViewById(R.id.lv_express_state);

		items = new ArrayList<Map<String, String>>();
		// context is not declared in this class, so it comes from BaseActivity; the adapter keeps
		// a reference to items, not a copy.
		adapter = new BatteryStateAdapter(context, items);
		lvState.setAdapter(adapter);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registration in onResume pairs with unregistration in onPause, so updates arrive only
		// while the screen is in the foreground; because the battery broadcast is sticky,
		// registering also delivers the current state at once.
		IntentFilter batInfoIntentFilter = new IntentFilter();
		batInfoIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(mBatInfoReceiver, batInfoIntentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering a receiver that is not registered throws, so this depends on onResume
		// having run before each onPause, as the activity lifecycle ensures.
		unregisterReceiver(mBatInfoReceiver);
	}

	@Override
	public void onClick(View view) {
		// Only the title back button is handled; clicks on any other view with this listener do
		// nothing.
		switch (view.getId()) {
			case R.id.title_back:
				finish();
				break;
		}
	}

	/**
	 * Adapter that shows each map in items as a name and value row, reusing row views through a
	 * holder stored in the view tag.
	 */
	public final class BatteryStateAdapter extends BaseAdapter {
		
		public BatteryStateAdapter(Context context, List<Map<String, String>> items) {
			// A null list becomes a new empty list so getCount returns 0; any other list is kept
			// by reference, so entries the activity adds to it are shown after a refresh.
			if (items == null) {
				this.items = new ArrayList<Map<String, String>>();
			} else {
				this.items = items;
			}
			this.context = context;
			this.inflater = LayoutInflater.from(context);
		}

		public Context context;

		public List<Map<String, String>> items;

		LayoutInflater inflater;

		@Override
		public final int getCount() {
			return items.size();
		}

		@Override
		public final Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public final long getItemId(int position) {
			// The row id is simply its position in the list.
			return position;
		}

		@Override
		public final View getView(int position, View view, ViewGroup parent) {
			BatteryItemViewHolder holder = null;
			if (view == null) { // 判断缓存是否存在
				// Inflating is done only when there is no view to recycle; a recycled view already
				// carries its holder in the tag, so findViewById runs once per row view.
				view = inflater.inflate(R.layout.item_battery_state, null);
				holder = new BatteryItemViewHolder();
				// 获取控件
				holder.nameView = (TextView) view.findViewById(R.id.tv_item_name);
				holder.valueView = (TextView) view.findViewById(R.id.tv_item_value);
				// view添加holder标记
				view.setTag(holder);
			} else {
				// 获取view的标记
				holder = (BatteryItemViewHolder) view.getTag();
			}
			// 设置数据
			holder.nameView.setText(items.get(position).get("name")); // 设置名称
			// Each row map must hold the label under "name" and the value under "vulue"; a missing
			// key gives null from the map.
			holder.valueView.setText(items.get(position).get("vulue"));

			return view;
		}

		final class BatteryItemViewHolder {
			TextView nameView;
			TextView valueView;
		}
	}
}
