package com.quaterix.mylife.activity.find;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.StreamUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 常用电话：号码分类（assets/phone.txt）
 */
public class OftenPhoneActivity extends BaseActivity {

	List<Map<String, Object>> phones = new ArrayList<Map<String, Object>>();
	Handler handler = new OftenPhoneHandler(this);
	ListView phoneList;
	OftenPhoneAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.often_phone_activity);
		findViewById(R.id.title_back).setOnClickListener(new OftenPhoneCloseListener(this));
		((TextView) findViewById(R.id.title_text)).setText("常用电话");
		phoneList = (ListView) findViewById(R.id.lv_phone);
		phoneList.setOnItemClickListener(new OftenPhoneItemClickListener(this));
		// The list loads on the shared executor, off the main thread.
		MyApplication.getInstance().getExecutorService().execute(new OftenPhoneLoadTask(this));
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	/**
	 * Returns "[]" when the asset cannot be read, so the caller still gets a valid empty JSON
	 * array.
	 */
	String readAsset(String name) {
		try {
			InputStream in = getAssets().open(name);
			String text = StreamUtil.readAll(in);
			in.close();
			return text;
		} catch (IOException e) {
			e.printStackTrace();
			return "[]";
		}
	}

	/**
	 * One row per category: name and size, printed through String.valueOf, so a missing key shows
	 * "null".
	 */
	public final class OftenPhoneAdapter extends BaseAdapter {
		private final List<Map<String, Object>> items;
		private final LayoutInflater inflater;

		public OftenPhoneAdapter(Context context, List<Map<String, Object>> items) {
			this.items = items;
			inflater = LayoutInflater.from(context);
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
			if (convertView == null) {
				// Reuses the two-column item_battery_state row.
				convertView = inflater.inflate(R.layout.item_battery_state, null);
			}
			((TextView) convertView.findViewById(R.id.tv_item_name)).setText(String.valueOf(items.get(position).get("name")));
			((TextView) convertView.findViewById(R.id.tv_item_value)).setText(String.valueOf(items.get(position).get("size")));
			return convertView;
		}
	}
}
