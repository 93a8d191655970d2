/*
 * Shows a list of theme entries, each with an image and a countdown clock, loaded by a signed GET
 * request to the activity endpoint. onCreateView creates the shared request queue, shows a
 * progress dialog, sets the item listener and starts the load. It then registers the fragment with
 * the host activity, so a connection change reloads the list. The handler, item, response and
 * error listener classes are each constructed with this fragment. themes and requestQueue are
 * static and shared by all instances.
 */
package com.quaterix.mylife.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.index.HostActivity;
import com.quaterix.mylife.base.BaseFragment;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SignUtil;
import com.quaterix.mylife.view.CustomDigitalClock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页活动专题
 * 
 *
 */
public final class ThemeListFragment extends BaseFragment implements
		HostActivity.ConnectionListener {

	ListView listView;
	static List<Map<String, String>> themes;

	Handler handler = new ActivityListHandler(this);
	/**
	 * Shown in onCreateView and dismissed in onDestroy whenever it was created.
	 */
	ProgressDialog progressDialog;
	public static RequestQueue requestQueue;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_fragment, null);

		// The queue must exist before loadThemes adds to it; loadThemes also creates one if it is
		// still null.
		initRequestQueue();
		listView = (ListView) view.findViewById(R.id.listview1);

		progressDialog = ProgressDialog.show(getActivity(), "加载", "正在加载数据,请稍候...");

		listView.setOnItemClickListener(new ActivityItemClickListener(this));
		loadThemes();

		((HostActivity) getActivity()).setConnectionListener(this);

		return view;
	}

	@Override
	public void onDestroy() {
		// Dismissing here keeps the dialog from staying on screen after the fragment is destroyed.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	// 主页专题广告listview适配器
	final class ThemeAdapter extends BaseAdapter {

		private List<Map<String, String>> items;
		private Context context;

		public ThemeAdapter(Context context, List<Map<String, String>> list) {

			this.context = context;
			this.items = list;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		/**
		 * Returns the position itself, not the row's map, so callers must index the list
		 * themselves.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ThemeViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.index_activity_item, parent, false);
				holder = new ThemeViewHolder();
				holder.icon = (ImageView) convertView
						.findViewById(R.id.iv_index_love);
				holder.countdown = (CustomDigitalClock) convertView
						.findViewById(R.id.activity_time);
				convertView.setTag(holder);
			} else {
				holder = (ThemeViewHolder) convertView.getTag();
			}

			// Each bind installs a new ThemeClockListener tied to this adapter, replacing the one
			// the recycled row had.
			holder.countdown.setClockListener(new ThemeClockListener(this));
			// endtime 为剩余秒数
			String endTime =items.get(position).get("endtime");
			// Seconds left become an absolute end time in milliseconds: an endtime of "90" gives
			// now plus 90000. A non-numeric value throws NumberFormatException.
			holder.countdown.setEndTime(System.currentTimeMillis()+Long.parseLong(endTime.toString())*1000);

			ImageLoader.getInstance().displayImage(
					items.get(position).get("img"), holder.icon);
			return convertView;
		}

		final class ThemeViewHolder {
			ImageView icon;
			CustomDigitalClock countdown;
		}

	}

	/**
	 * Reached through the host activity's ConnectionListener registration; it reloads the full
	 * list.
	 */
	@Override
	public void onConnectionChanged() {
		loadThemes();
	}

	/**
	 * Sends only channel, device info and city, with no paging or location. They are signed like
	 * the hot list: the MD5 of the full string goes last as sign, and the query part has SIGN_KEY
	 * removed.
	 */
	private void loadThemes() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", MyApplication.channel);
		params.put("imei",
				PhoneInfoUtil.getDeviceInfo(getActivity()));
		params.put("city", MyApplication.getInstance().getCityId());

		String sign = SignUtil.buildSign(params);
		String md5 = SignUtil.md5(sign);
		String src = sign.replace(SignUtil.SIGN_KEY, "");

		StringBuilder sb = new StringBuilder(String.valueOf(ApiConfig.activityUrl));
		sb.append(src);
		sb.append("&sign=").append(md5);
		StringRequest request = new StringRequest(Request.Method.GET, sb.toString(),
				new ActivityListResponseListener(this),
				new ActivityListErrorListener(this));

		if (requestQueue == null) {
			initRequestQueue();
		}
		requestQueue.add(request);
	}

	/**
	 * Needs an attached fragment, since getActivity() supplies the context.
	 */
	private void initRequestQueue() {
		requestQueue = Volley.newRequestQueue(getActivity());
	}

}
