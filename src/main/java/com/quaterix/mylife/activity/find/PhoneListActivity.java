package com.quaterix.mylife.activity.find;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.JsonUtil;

import java.util.List;
import java.util.Map;

/**
 * 一个分类下的号码（extra phoneList 为 JSON），点击询问后拨打
 */
public class PhoneListActivity extends BaseActivity {

	List<Map<String, Object>> phones;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the often_phone layout, so its lv_phone list holds the numbers.
		setContentView(R.layout.often_phone_activity);
		findViewById(R.id.title_back).setOnClickListener(new PhoneListCloseListener(this));
		((TextView) findViewById(R.id.title_text)).setText("常用电话");
		// The extra is a JSON list of maps. Each map's name and tel fill the two row text views.
		phones = JsonUtil.parseObjectMapList(getIntent().getStringExtra("phoneList"));
		ListView listView = (ListView) findViewById(R.id.lv_phone);
		listView.setAdapter(new SimpleAdapter(this, phones, R.layout.item_battery_state,
				new String[] {"name", "tel"}, new int[] {R.id.tv_item_name, R.id.tv_item_value}));
		listView.setOnItemClickListener(new PhoneListItemClickListener(this));
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
}
