package com.quaterix.mylife.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 记事本列表，最新的在前；每次回到本页重新读取
 */
public class NotepadActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * SimpleAdapter keeps this list, so it must be refilled in place, not replaced.
	 */
	List<Map<String, String>> notes = new ArrayList<Map<String, String>>();
	BaseAdapter noteAdapter;
	Handler handler = new NotepadHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notepad_activity);
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_text)).setText("记事本");
		TextView newButton = (TextView) findViewById(R.id.tv_edit);
		newButton.setText("新建");
		newButton.setVisibility(View.VISIBLE);
		newButton.setOnClickListener(this);
		ListView listView = (ListView) findViewById(R.id.lv_notepad);
		noteAdapter = new SimpleAdapter(this, notes, R.layout.item_battery_state,
				new String[] {"notename", "notedate"}, new int[] {R.id.tv_item_name, R.id.tv_item_value});
		listView.setAdapter(noteAdapter);
		listView.setOnItemClickListener(new NotepadItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so notes added or edited in the detail screen show on return.
		// The load runs on the shared executor, off the main thread.
		MyApplication.getInstance().getExecutorService().execute(new NotepadLoadTask(this));
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_edit:
			// No flag extra is passed, so the detail screen opens a new note.
			startActivity(new Intent(this, NotepadDetailActivity.class));
			break;
		case R.id.title_back:
			finish();
			break;
		}
	}
}
