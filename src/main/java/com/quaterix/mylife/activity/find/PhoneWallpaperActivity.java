package com.quaterix.mylife.activity.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.ApiConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 手机壁纸：按分类分页显示，下拉刷新第一页，上拉加载下一页
 */
public class PhoneWallpaperActivity extends BaseActivity implements View.OnClickListener {

	Handler handler = new PhoneWallpaperHandler(this);
	PullToRefreshGridView gridView;
	List<Map<String, Object>> wallpapers = new ArrayList<Map<String, Object>>();
	/**
	 * Kept apart from wallpapers, which the adapter draws.
	 */
	List<Map<String, Object>> pendingWallpapers;
	WallpaperAdapter wallpaperAdapter;
	ArrayList<String> wallpaperIds = new ArrayList<String>();
	/**
	 * Starts at 1 and is reset to 1 when a new category is picked.
	 */
	int page = 1;
	/**
	 * Empty until a category is chosen, and then sent as "tid=" with no value.
	 */
	String typeId = "";
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_wallpaper_activity);
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_text)).setText("手机壁纸");
		findViewById(R.id.class_photo).setOnClickListener(this);
		gridView = (PullToRefreshGridView) findViewById(R.id.gv_wallpaper);
		gridView.setMode(PullToRefreshBase.Mode.BOTH);
		gridView.setOnRefreshListener(new PhoneWallpaperRefreshListener(this));
		gridView.getRefreshableView().setOnItemClickListener(new PhoneWallpaperItemClickListener(this));
		requestQueue = Volley.newRequestQueue(this);
		// what 100 marks a first-page load; a category change uses the same code.
		loadPage(page, typeId, 100);
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		requestQueue.stop();
	}

	/**
	 * what is passed to the response listener to tell loads apart. E.g. tid 5, page 2 gives
	 * baseUrl + "f_bizhi.php?tid=5&page=2". typeId is inserted without URL encoding.
	 */
	void loadPage(int page, String typeId, int what) {
		String url = ApiConfig.baseUrl + "f_bizhi.php?tid=" + typeId + "&page=" + page;
		requestQueue.add(new StringRequest(Request.Method.GET, url,
				new PhoneWallpaperListResponseListener(this, what), new PhoneWallpaperErrorListener(this)));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.class_photo:
			// Request code 100. The class screen answers with result 200 and a tid extra.
			startActivityForResult(new Intent(this, PhoneWallpaperClassActivity.class), 100);
			break;
		case R.id.title_back:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result 200 carries a tid. Any other result leaves the list and page unchanged.
		if (resultCode == 200) {
			typeId = data.getStringExtra("tid");
			page = 1;
			loadPage(page, typeId, 100);
		}
	}

	public final class WallpaperAdapter extends BaseAdapter {
		private final Context context;
		private final List<Map<String, Object>> items;

		public WallpaperAdapter(Context context, List<Map<String, Object>> items) {
			this.context = context;
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are plain ImageViews, so convertView casts directly.
			ImageView image = (ImageView) convertView;
			if (image == null) {
				image = new ImageView(context);
				// 150 dp tall: 150 × density, e.g. 300 px at density 2.0.
				image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (150 * context.getResources().getDisplayMetrics().density)));
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			// m_img must hold a String, or the cast throws.
			ImageLoader.getInstance().displayImage((String) items.get(position).get("m_img"), image);
			return image;
		}
	}
}
