/*
 * Shows a pull-to-refresh, load-more list of shops for one type and theme id, fetched page by page
 * from the hot-list endpoint. onCreateView wires the refresh, load-more and click listeners and
 * starts the first load. loadShops signs the parameters and queues a GET request; its response
 * listener parses the shops into fetchedShops and posts REFRESH or LOADMORE to HotListHandler,
 * which copies them into shopList and advances page. The adapter renders shopList and the click
 * listener reads the same list. shopList, fetchedShops and requestQueue are static, so every
 * instance shares them.
 */
package com.quaterix.mylife.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseFragment;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SignUtil;
import com.quaterix.mylife.view.AutoListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页热门推荐
 * 
 *
 */
@SuppressLint("HandlerLeak")
public final class HotListFragment extends BaseFragment {

	/**
	 * Set in onCreateView; the handler and error listener end its refresh or load indicator
	 * through it, so they need the view to exist.
	 */
	AutoListView listView;
	private String type;
	private String ztId;
	/**
	 * The next page to request: it starts at 1, the refresh listener resets it to 1, and the
	 * handler adds one after each handled response, so after a refresh it reads 2.
	 */
	int page = 1;
	/**
	 * HotListHandler binds to the looper of the thread that constructs the fragment, so response
	 * messages are processed there.
	 */
	Handler handler = new HotListHandler(this);
	/**
	 * The adapter's backing list, shared by all instances; the handler clears or extends it in
	 * place rather than replacing the list object.
	 */
	static List<Map<String, Object>> shopList;
	/**
	 * The last parsed page, written by the response listener just before it posts the message
	 * whose handling reads it.
	 */
	static List<Map<String, Object>> fetchedShops;

	/**
	 * Used by the system when it recreates the fragment; the fields come back from the arguments.
	 */
	public HotListFragment() {
	}

	/**
	 * The fields are also saved in arguments, so they survive if the system recreates the fragment.
	 */
	public HotListFragment(String type, String ztId) {
		this.type = type;
		this.ztId = ztId;
		Bundle args = new Bundle();
		args.putString("type", type);
		args.putString("ztid", ztId);
		setArguments(args);
	}

	/**
	 * Stays null until the first REFRESH message is handled, which creates it over shopList.
	 */
	HotListAdapter adapter;
	/**
	 * Shared by all instances; each onCreateView replaces it with a new queue.
	 */
	public static RequestQueue requestQueue;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.hot_list_fragment, null);
		listView = (AutoListView) layout.findViewById(R.id.hot_list);
		listView.setOnRefreshListener(new HotListRefreshListener(this));
		listView.setOnLoadMoreListener(new HotListLoadMoreListener(this));
		listView.setOnItemClickListener(new HotItemClickListener(this));
		type = getArguments().getString("type");
		ztId = getArguments().getString("ztid");
		initRequestQueue();
		// Loads the current page, which is 1 on first creation, as a refresh so the handler builds
		// and attaches the adapter.
		loadShops(page, HotListHandler.REFRESH);
		return layout;
	}

	/**
	 * Renders shop maps. It keeps the very list passed in, so changes the handler makes to
	 * shopList appear after notifyDataSetChanged.
	 */
	final class HotListAdapter extends BaseAdapter {

		private Context context;
		private List<Map<String, Object>> shops;
		LayoutInflater inflater;

		public HotListAdapter(Context context, List<Map<String, Object>> list) {
			this.context = context;
			this.shops = list;
			inflater = LayoutInflater.from(context);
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
			HotListViewHolder holder;
			// Each row is inflated once and its child views are cached in a holder stored as the
			// tag; recycled rows reuse that holder.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.hot_list_item, null);
				holder = new HotListViewHolder();
				holder.icon = (ImageView) convertView
						.findViewById(R.id.iv_item_icon);
				holder.shopName = (TextView) convertView
						.findViewById(R.id.tv_item_shopname);
				holder.price = (TextView) convertView
						.findViewById(R.id.tv_item_price);
				holder.address = (TextView) convertView
						.findViewById(R.id.tv_item_addr);
				holder.distance = (TextView) convertView
						.findViewById(R.id.tv_item_distance);

				convertView.setTag(holder);
			} else {
				holder = (HotListViewHolder) convertView.getTag();
			}
			// Appending "" turns the stored object into text for setText.
			holder.shopName.setText(shops.get(position).get("shopname") + "");
			// A missing price or a price of 0 (or 0.0) hides the view; any other price shows it
			// again, as the row may be a recycled hidden one.
			if (shops.get(position).get("price") == null || Double.parseDouble((String) shops.get(position).get("price")) == 0) {
				holder.price.setVisibility(View.GONE);
			} else {
				holder.price.setVisibility(View.VISIBLE);
				// E.g. a price of "12.5" shows as "12.5元".
				holder.price.setText((String) (shops.get(position).get("price")
						+ "元"));
			}

			holder.address.setText((String) shops.get(position).get("zone"));
			holder.distance
					.setText((String) shops.get(position).get("distance"));
			// The image is loaded through the application singleton from the row's imgurl value.
			MyApplication.getInstance().displayImage(
					(String) shops.get(position).get("imgurl"), holder.icon);

			return convertView;
		}

		final class HotListViewHolder {

			ImageView icon;
			TextView shopName;
			TextView price;
			TextView address;
			TextView distance;
		}
	}

	/**
	 * Builds a signed GET request for one page. what is REFRESH or LOADMORE and goes to both
	 * listeners, so the result either replaces or extends the list and the matching indicator is
	 * ended.
	 */
	void loadShops(int page, int what) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", MyApplication.channel);
		params.put("imei", PhoneInfoUtil.getDeviceInfo(getActivity()));
		params.put("city", MyApplication.getInstance().getCityId());
		params.put("ztid", ztId);
		params.put("type", type);
		params.put("page", page + "");

		// Coordinates come from static fields on the application class and are sent in their
		// string form.
		params.put("latitude", MyApplication.latitude + "");
		params.put("longitude", MyApplication.longitude + "");

		// The MD5 is taken over the whole built string, while the query part sent is that string
		// with SIGN_KEY removed; the hash is appended last as sign.
		String sign = SignUtil.buildSign(params);
		String md5 = SignUtil.md5(sign);
		String src = sign.replace(SignUtil.SIGN_KEY, "");

		StringBuilder sb = new StringBuilder(String.valueOf(ApiConfig.indexHotListUrl));
		sb.append(src);
		sb.append("&sign=").append(md5);
		StringRequest request = new StringRequest(Request.Method.GET, sb.toString(),
				new ShopResponseListener(this, what), new ShopErrorListener(
						this, what));
		// Covers the case where no queue exists yet, creating one from the current activity.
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
