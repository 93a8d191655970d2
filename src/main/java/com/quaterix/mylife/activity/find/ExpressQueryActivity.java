package com.quaterix.mylife.activity.find;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.KeyboardUtil;
import com.quaterix.mylife.util.PrefUtils;
import com.quaterix.mylife.util.StreamUtil;
import com.normetor.sdk.android.JuheData;
import com.normetor.sdk.android.Parameters;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 快递查询: the companies come from express_company.txt once loaded, else from the data API; a
 * company (grid or dialog) and a number give the parcel's steps.
 */
public class ExpressQueryActivity extends BaseActivity implements View.OnClickListener {
	static final String TAG = ExpressQueryActivity.class.getSimpleName();

	Handler handler = new ExpressQueryHandler(this);
	List<Map<String, Object>> companyList = new ArrayList<Map<String, Object>>();
	/**
	 * Empty until companies load. Its indices must match companyList, since selection reads both
	 * by one position.
	 */
	String[] companyNames = new String[0];
	String companyNo;
	/**
	 * -1 means nothing is chosen: the dialog shows no checked item and no grid cell is grey.
	 */
	int selectedIndex = -1;
	TextView companyText;
	CompanyListAdapter companyAdapter;
	GridView companyGrid;
	List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
	BaseAdapter resultAdapter;
	View loadingView;
	String errorMessage;
	private EditText numberInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.express_query_activity);
		((TextView) findViewById(R.id.title_text)).setText("快递查询");
		((Button) findViewById(R.id.title_back)).setOnClickListener(this);
		((ImageView) findViewById(R.id.btn_id_check)).setOnClickListener(this);
		numberInput = (EditText) findViewById(R.id.et_odd_numbers);
		companyText = (TextView) findViewById(R.id.tv_choice_company);
		companyText.setOnClickListener(this);
		companyGrid = (GridView) findViewById(R.id.gv_express_name);
		companyGrid.setOnItemClickListener(new ExpressItemClickListener(this));
		resultAdapter = new ResultAdapter();
		((ListView) findViewById(R.id.lv_express_state)).setAdapter(resultAdapter);
		loadingView = findViewById(R.id.include_public);
		loadingView.setVisibility(View.GONE);

		// When the pref flag is true, the list is read from the private file express_company.txt
		// and no API call is made.
		if ((Boolean) PrefUtils.getValue(context, "isloadexrpresscom", false)) {
			try {
				FileInputStream inStream = openFileInput("express_company.txt");
				companyList = JsonUtil.parseObjectMapList(StreamUtil.readAll(inStream));
				inStream.close();
				// Message 1 is sent only after a full read; on IOException no message is sent.
				handler.sendEmptyMessage(1);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// Runs only when the file flag is false.
			JuheData.executeWithAPI(context, 43, "http://v.juhe.cn/exp/com", "get", null,
					new ExpressCompanyCallback(this));
		}
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the JuheData requests started with this context.
		JuheData.cancelRequests(context);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.tv_choice_company:
			new AlertDialog.Builder(this).setTitle("选择快递公司")
					.setSingleChoiceItems(companyNames, selectedIndex, new ExpressCompanyDialogListener(this))
					.create().show();
			break;
		case R.id.btn_id_check:
			KeyboardUtil.hideKeyboard(this);
			// Both checks must pass before a query is sent. companyNo is set only by choosing a
			// company.
			if (companyNo == null) {
				Toast.makeText(context, "请选择快递公司！", Toast.LENGTH_LONG).show();
				break;
			}
			if (TextUtils.isEmpty(numberInput.getText())) {
				Toast.makeText(context, "请输入快递单号！", Toast.LENGTH_LONG).show();
				break;
			}
			Parameters params = new Parameters();
			params.add("com", companyNo);
			// Leading and trailing spaces are dropped before sending.
			params.add("no", numberInput.getText().toString().trim());
			params.add("dtype", "json");
			JuheData.executeWithAPI(context, 43, "http://v.juhe.cn/exp/index", "get", params,
					new ExpressQueryCallback(this));
			break;
		default:
			break;
		}
	}

	/** The companies' grid; a tapped company becomes the chosen one, as in the dialog. */
	final class CompanyListAdapter extends BaseAdapter {
		private final Context context;
		private final List<Map<String, Object>> items;

		CompanyListAdapter(Context context, List<Map<String, Object>> items) {
			this.context = context;
			this.items = items;
		}

		/**
		 * Index, code and label change together, then a redraw moves the grey highlight. position
		 * must be valid in both items and companyNames.
		 */
		final void setSelectedPosition(int position) {
			selectedIndex = position;
			companyNo = String.valueOf(items.get(position).get("no"));
			companyText.setText(companyNames[position]);
			notifyDataSetChanged();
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
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Inflated without a parent, so the layout params of the XML root are not applied.
				convertView = LayoutInflater.from(context).inflate(R.layout.item_idcard_check, null);
			}
			TextView name = (TextView) convertView.findViewById(R.id.tv_item_des);
			name.setText(String.valueOf(items.get(position).get("com")));
			// Every row sets its colour, so a recycled view never keeps an old highlight.
			name.setBackgroundColor(position == selectedIndex ? Color.LTGRAY : Color.TRANSPARENT);
			return convertView;
		}
	}

	/** The parcel's steps: time and place of each. */
	final class ResultAdapter extends BaseAdapter {
		@Override
		public final int getCount() {
			return resultList.size();
		}

		@Override
		public final Object getItem(int position) {
			return resultList.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Shares the grid's item layout and uses the activity's context.
				convertView = LayoutInflater.from(context).inflate(R.layout.item_idcard_check, null);
			}
			Map<String, Object> step = resultList.get(position);
			((TextView) convertView.findViewById(R.id.tv_item_des)).setText(step.get("datetime") + "\n" + step.get("remark"));
			return convertView;
		}
	}
}
