/*
 * Shows a list of news items fetched with one Volley GET request when the screen is created. The
 * response and error listeners and the item click listener are built with this activity. Entries
 * go into newsList, which NewsAdapter shows directly because it holds that same list. The static
 * request queue has its requests cancelled by tag on stop and is stopped on destroy.
 */
package com.quaterix.mylife.activity.find;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.ApiConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotNewsActivity extends BaseActivity implements View.OnClickListener {
   private static final String TAG = HotNewsActivity.class.getSimpleName();
	private Button backButton;
    private TextView titleText;
    Handler handler = new HotNewsHandler(this);
    List<Map<String, String>> newsList;
    NewsAdapter adapter;
    private ListView newsListView;
    /**
     * Static, so the field is shared by every instance of this activity; onCreate replaces it with
     * a new queue each time the screen is created.
     */
    public static RequestQueue requestQueue;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hot_news_activity);
        requestQueue = Volley.newRequestQueue(this);
        backButton = (Button) findViewById(R.id.title_back);
        titleText = (TextView) findViewById(R.id.title_text);
        backButton.setOnClickListener(this);
        titleText.setText("新闻");
        newsListView = (ListView) findViewById(R.id.lv_hot_news);
        // Created empty before the adapter, so the list shows no rows until entries are added.
        newsList = new ArrayList<Map<String, String>>();
        adapter = new NewsAdapter(context,newsList);
        newsListView.setAdapter(adapter);
        newsListView.setOnItemClickListener(new HotNewsItemClickListener(this));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ApiConfig.weixinUrl,
		        new HotNewsResponseListener(HotNewsActivity.this), new HotNewsErrorListener(
				        HotNewsActivity.this));
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(HotNewsActivity.this);
		}
        requestQueue.add(stringRequest);
    }
	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// stop() halts the queue's dispatcher threads; because the queue is static, a later
		// onCreate must create a new one, which it does.
		requestQueue.stop();
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Volley's cancelAll(Object) cancels queued requests whose tag equals this activity.
		requestQueue.cancelAll(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;

		default:
			break;
		}
	}
	public final class NewsAdapter extends BaseAdapter {

		public Context context;
		public List<Map<String, String>> items;

		LayoutInflater inflater;

		/**
		 * Stores the given list itself rather than a copy, so additions to newsList appear once
		 * the adapter is notified; a null list becomes an empty one.
		 */
		public NewsAdapter(Context context, List<Map<String, String>> objects) {

			if (objects == null) {
				items = new ArrayList<Map<String, String>>();
			} else {
				items = objects;
			}
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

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
			// Row ids are just positions, so they change if the list is reordered.
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			NewsViewHolder holder;
			// Recycled rows carry their holder as the view tag, so findViewById runs only when a
			// row is first inflated.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_hot_news, null);
				holder = new NewsViewHolder();
				holder.title = (TextView) convertView.findViewById(R.id.tv_hn_content);
				holder.source = (TextView) convertView.findViewById(R.id.tv_hn_source);
				holder.image = (ImageView) convertView.findViewById(R.id.iv_hn_pic);
				convertView.setTag(holder);
			} else {
				holder = (NewsViewHolder) convertView.getTag();
			}
			// Each row reads the "title" and "firstImg" keys; the image URL goes to the shared
			// ImageLoader instance for the row's ImageView.
			holder.title.setText(items.get(position).get("title"));
		    ImageLoader.getInstance().displayImage(items.get(position).get("firstImg"),
		            holder.image);
			return convertView;
		}

		final class NewsViewHolder {
			TextView title;
			TextView source;
			ImageView image;
		}
	}
}
