package com.quaterix.mylife.activity.find;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.ApiConfig;

import java.util.List;
import java.util.Map;

/**
 * 壁纸分类：选中后以结果码 200 和 tid 返回
 */
public class PhoneWallpaperClassActivity extends BaseActivity implements View.OnClickListener {

	Handler handler = new PhoneWallpaperClassHandler(this);
	/**
	 * Null until set from the response.
	 */
	List<Map<String, Object>> classes;
	ClassAdapter classAdapter;
	GridView classGrid;
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_wallpaper_class_activity);
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_text)).setText("壁纸分类");
		classGrid = (GridView) findViewById(R.id.gv_wallpaper_class);
		classGrid.setOnItemClickListener(new PhoneWallpaperClassItemClickListener(this));
		requestQueue = Volley.newRequestQueue(this);
		// Both listeners hold this activity; the queue is stopped in onDestroy.
		requestQueue.add(new StringRequest(Request.Method.GET, ApiConfig.baseUrl + "f_bizhi_class.php",
				new PhoneWallpaperClassResponseListener(this), new PhoneWallpaperClassErrorListener(this)));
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

	@Override
	public void onClick(View v) {
		// Only title_back is registered here, so a click finishes with no result code 200, and the
		// caller does not reload.
		finish();
	}

	/**
	 * Grid of category names, one TextView per item.
	 */
	public final class ClassAdapter extends BaseAdapter {
		private final Context context;
		private final List<Map<String, Object>> items;

		public ClassAdapter(Context context, List<Map<String, Object>> items) {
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
			// Rows are plain TextViews, so convertView casts directly.
			TextView name = (TextView) convertView;
			if (name == null) {
				name = new TextView(context);
				// Padding is in pixels, not dp, and is set only when the view is created.
				name.setPadding(10, 30, 10, 30);
			}
			// A missing name key shows as "null".
			name.setText(String.valueOf(items.get(position).get("name")));
			return name;
		}
	}
}
