/*
 * Android screen with two search modes, station-to-station and train number, switched by two tabs
 * over a ViewFlipper. Tapping the action text checks the active mode's input, URL-encodes it into
 * Parameters and sends a GET through JuheData with a callback that holds this activity. The
 * results end up in stationData and trainNoData, which the two inner adapters render from the same
 * list objects. searchMode records which flipper child is showing, and onDestroy cancels the
 * requests started with this context.
 */
package com.quaterix.mylife.activity.find;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.KeyboardUtil;
import com.normetor.sdk.android.JuheData;
import com.normetor.sdk.android.Parameters;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列车查询
 * 
 */
public class TrainSearchActivity extends BaseActivity implements
		View.OnClickListener {
	static final String TAG = TrainSearchActivity.class.getSimpleName();
	/********************************* Title bar ******************************/
	View noticeLayout;
	private Button backButton;
	private TextView actionText;
	private ImageView clearImage;
	/**
	 * Like noticeText2, it starts empty, and its panel starts hidden in onCreate.
	 */
	TextView noticeText;
	View noticeLayout2;
	private ImageView clearImage2;
	TextView noticeText2;
	/******************************* Search view ******************************/
	private LinearLayout choiceLayout;
	private TextView stationTab;
	private TextView trainNoTab;
	private ViewFlipper viewFlipper;

	// 车站查询布局
	private LinearLayout stationLayout;
	/**
	 * Inputs for station mode; both must be non-empty before a station search is sent.
	 */
	private EditText startEdit, endEdit;
	ListView stationList;
	StationAdapter stationAdapter;
	/**
	 * Given to StationAdapter, which keeps this same list rather than a copy, so rows added here
	 * appear once the adapter is notified.
	 */
	List<Map<String, Object>> stationData;

	// 车次查询布局
	private LinearLayout trainNoLayout;
	private EditText trainNumberEdit;
	TextView trainNoText;
	TextView totalStationText, totalMileageText;
	TextView startText, endText;
	ListView trainNoList;
	TrainNoAdapter trainNoAdapter;
	/**
	 * Given to TrainNoAdapter, which likewise keeps this same list.
	 */
	List<Map<String, Object>> trainNoData;

	/** 查询模式， 0-车站查询｜1-车次查询 */
	private int searchMode = 0;
	/** 列车类型[G:高铁,D:动车,C:城际,其他的即为普通列车] */
	int trainType;
	/** 查询失败的原因 */
	String errorMessage;
	Map<String, Object> selectedInfo;
	/** 结果处理Handler */
	Handler handler = new TrainSearchResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.train_search_activity);
		// title
		backButton = (Button) findViewById(R.id.title_back);
		actionText = (TextView) findViewById(R.id.tv_edit);
		// The action text is made visible and acts as the search button; onClick handles its id,
		// tv_edit.
		actionText.setVisibility(View.VISIBLE);
		actionText.setText("查询");
		actionText.setTextColor(getResources().getColor(R.color.sn_new_blue));
		// 查询方式
		choiceLayout = (LinearLayout) findViewById(R.id.ll_train_choice);
		choiceLayout.setVisibility(View.VISIBLE);
		stationTab = (TextView) findViewById(R.id.tv_choice_station);
		trainNoTab = (TextView) findViewById(R.id.tv_choice_no);
		viewFlipper = (ViewFlipper) findViewById(R.id.vf_train);
		// 车站
		stationLayout = (LinearLayout) findViewById(R.id.ll_train_station);
		trainNoLayout = (LinearLayout) findViewById(R.id.ll_train_no);
		startEdit = (EditText) findViewById(R.id.et_train_start);
		endEdit = (EditText) findViewById(R.id.et_train_end);
		stationList = (ListView) findViewById(R.id.lv_train_station);
		// 车次
		trainNumberEdit = (EditText) findViewById(R.id.et_train_numbers);
		trainNoText = (TextView) findViewById(R.id.tv_train_no);
		totalStationText = (TextView) findViewById(R.id.tv_total_station);
		totalMileageText = (TextView) findViewById(R.id.tv_total_mileage);
		startText = (TextView) findViewById(R.id.tv_train_start);
		endText = (TextView) findViewById(R.id.tv_train_end);
		trainNoList = (ListView) findViewById(R.id.lv_train_no);
		// Notice
		noticeLayout = findViewById(R.id.include_public);
		clearImage = (ImageView) findViewById(R.id.iv_default_clear);
		noticeText = (TextView) findViewById(R.id.tv_action_notice);
		// Both notice panels start hidden, with empty text and the same drawable.
		noticeLayout.setVisibility(View.GONE);
		clearImage.setImageDrawable(getResources().getDrawable(
				R.drawable.new_wifi_seller_info_image));
		noticeText.setText("");
		noticeLayout2 = findViewById(R.id.include_public2);
		clearImage2 = (ImageView) findViewById(R.id.iv_default_clear2);
		noticeText2 = (TextView) findViewById(R.id.tv_action_notice2);
		noticeLayout2.setVisibility(View.GONE);
		clearImage2.setImageDrawable(getResources().getDrawable(
				R.drawable.new_wifi_seller_info_image));
		noticeText2.setText("");

		// default
		backButton.setOnClickListener(this);
		actionText.setOnClickListener(this);
		stationTab.setOnClickListener(this);
		trainNoTab.setOnClickListener(this);
		// Station rows and train-number rows each get a listener built with this activity.
		stationList.setOnItemClickListener(new TrainSearchItemClickListener(
				this));
		trainNoList.setOnItemClickListener(new TrainSearchItemClickNoop(this));
		// data
		stationData = new ArrayList<Map<String, Object>>();
		// context comes from BaseActivity; each adapter inflates its rows with it.
		stationAdapter = new StationAdapter(context, stationData);
		stationList.setAdapter(stationAdapter);
		selectedInfo = new HashMap<String, Object>();
		trainNoData = new ArrayList<Map<String, Object>>();
		trainNoAdapter = new TrainNoAdapter(context, trainNoData);
		trainNoAdapter.setDisplayMode(1);
		trainNoList.setAdapter(trainNoAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.tv_edit:
			// The keyboard is hidden before validation, so it also closes when the input is
			// rejected.
			KeyboardUtil.hideKeyboard(this);
			if (searchMode == 0) {// 站站查询
				// Start is checked before end, so with both fields empty only the start prompt is
				// shown.
				if (TextUtils.isEmpty(startEdit.getText())) {
					Toast.makeText(context, "请输入起点站！", Toast.LENGTH_LONG).show();
					return;
				} else if (TextUtils.isEmpty(endEdit.getText())) {
					Toast.makeText(context, "请输入终点站！", Toast.LENGTH_LONG).show();
					return;
				}
				String startStation = "", endStation = "";
				// Each name is trimmed and then form-encoded as UTF-8; for example " a b " becomes
				// "a+b".
				try {
					// 站名需经 UTF-8 编码后再提交
					startStation = URLEncoder.encode(startEdit.getText().toString()
							.trim(),"UTF-8");
					endStation = URLEncoder.encode(endEdit.getText().toString()
							.trim(),"UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				Parameters params = new Parameters();
				params.add("start", startStation);
				params.add("end", endStation);
				params.add("dtype", "json");
				// The query carries start, end and dtype=json, and StationListCallback receives
				// the response with this activity.
				JuheData.executeWithAPI(context, 22,
						"http://apis.juhe.cn/train/s2swithprice", "get", params,
						new StationListCallback(this));
			} else if (searchMode == 1) {
				if (TextUtils.isEmpty(trainNumberEdit.getText())) {
					Toast.makeText(context, "请输入终点站！", Toast.LENGTH_LONG).show();
					return;
				} else {
					// Upper-casing makes "g101" count like "G101"; contains() matches anywhere in
					// the name, so "G101" gives trainType 1 and "K123" gives 0.
					String trainName = trainNumberEdit.getText().toString()
							.toString().toUpperCase();
					if (trainName.contains("G") || trainName.contains("C")
							|| trainName.contains("D")) {
						trainType = 1;
					} else {
						trainType = 0;
					}
				}
				// The name sent is the trimmed text as typed, not the upper-cased copy used for
				// trainType.
				String selectedTrain = "" ;
				try {
					selectedTrain = URLEncoder.encode(trainNumberEdit.getText().toString()
							.trim(), "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				Parameters params = new Parameters();
				params.add("name", selectedTrain);
				params.add("dtype", "json");
				// The train query sends name and dtype=json, and TrainInfoCallback receives the
				// response with this activity.
				JuheData.executeWithAPI(context, 22,
						"http://apis.juhe.cn/train/s", "get", params,
						new TrainInfoCallback(this));
			}
			break;
		case R.id.tv_choice_station:
			// The flipper moves only on a real mode change, so searchMode stays in step with the
			// visible child and repeated taps on the active tab do nothing.
			if (searchMode != 0) {
				viewFlipper.showPrevious();
				searchMode = 0;
				// The background drawable and the text colours swap to mark which tab is active.
				choiceLayout.setBackgroundResource(R.drawable.ticket_title_state);
				stationTab.setTextColor(getResources().getColor(
						R.color.white));
				trainNoTab.setTextColor(getResources().getColor(
						R.color.sn_new_blue));
			}
			break;
		case R.id.tv_choice_no:
			if (1 != searchMode) {
				viewFlipper.showNext();
				searchMode = 1;
				choiceLayout.setBackgroundResource(R.drawable.ticket_title_no);
				stationTab.setTextColor(getResources().getColor(
						R.color.sn_new_blue));
				trainNoTab.setTextColor(getResources().getColor(R.color.white));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Every search on this screen passes context, so this cancels all requests the screen has
		// started.
		JuheData.cancelRequests(context);
	}

	/**
	 * 车站查询适配器
	 * 
	 */
	final class StationAdapter extends BaseAdapter {

		LayoutInflater inflater;
		private List<Map<String, Object>> stationItems;
		List<Map<String, Object>> priceList;
		/**
		 * Together with priceList and priceSummary, this is overwritten on each getView call and
		 * only holds meaning during that call.
		 */
		Map<String, Object> currentItem;
		String priceSummary;

		public StationAdapter(Context context,
				List<Map<String, Object>> stationItems) {
			// A null list becomes a new empty list; otherwise the caller's list is kept as is.
			if (stationItems == null) {
				this.stationItems = new ArrayList<Map<String, Object>>();
			} else {
				this.stationItems = stationItems;
			}
			inflater = LayoutInflater.from(context);
		}

		@Override
		public final int getCount() {
			return stationItems.size();
		}

		@Override
		public final Object getItem(int position) {
			return stationItems.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			final StationHolder holder;
			// A new row is inflated only when none is recycled, and its holder is stored as the
			// tag so a recycled row skips the findViewById calls.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_train_station,
						null);
				holder = new StationHolder();
				holder.trainInfoText = (TextView) convertView.findViewById(R.id.tv_station1);
				holder.startInfoText = (TextView) convertView.findViewById(R.id.tv_station2);
				holder.endInfoText = (TextView) convertView.findViewById(R.id.tv_station3);
				holder.priceText = (TextView) convertView.findViewById(R.id.tv_station4);
				convertView.setTag(holder);
			} else {
				holder = (StationHolder) convertView.getTag();
			}

			// String.valueOf turns a missing key into the text "null", so absent fields show as
			// "null" in the row.
			currentItem = stationItems.get(position);
			// 车次 + 列车类型
			holder.trainInfoText.setText(String.valueOf(currentItem.get("train_no"))+"\n"+"\n"+String.valueOf(currentItem.get("train_type")));
			// 起点站 (类型) + 出发时间
			holder.startInfoText.setText(String.valueOf(currentItem.get("start_station"))+"\n"+"("
					+String.valueOf(currentItem.get("start_station_type"))+")"+"\n"+String.valueOf(currentItem.get("start_time")));
			// 终点站 (类型) + 到达时间
			holder.endInfoText.setText(String.valueOf(currentItem.get("end_station"))+"\n"+"("
					+String.valueOf(currentItem.get("end_station_type"))+")"+"\n"+String.valueOf(currentItem.get("end_time")));
			// price_list - 各席别价格
			String result = JsonUtil.toJson(currentItem.get("price_list"));
			// price_list is serialized back to JSON and parsed again so that it can be read as a
			// list of maps.
			priceList = JsonUtil.parseObjectMapList(result);
			priceSummary = "";
			// Every entry but the last gets two trailing newlines: A:1, B:2, C:3 give "A:1\n\nB:2\n\nC:3".
			for (int i = 0; i < priceList.size(); i++) {
				 if(i==priceList.size()-1){
					 priceSummary += String
								.valueOf(priceList.get(i).get("price_type"))
								+ ":"
								+ String.valueOf(priceList.get(i).get("price"));
				 }else{
					 priceSummary += String
								.valueOf(priceList.get(i).get("price_type"))
								+ ":"
								+ String.valueOf(priceList.get(i).get("price"))
								+ "\n"
								+"\n";
				 }				
			}
			// With an empty price list, priceSummary stays "" and the cell is blank.
			holder.priceText.setText(priceSummary);
			return convertView;
		}

		final class StationHolder {
			TextView trainInfoText;
			TextView startInfoText;
			TextView endInfoText;
			TextView priceText;
		}
	}

	/**
	 * 车次查询适配器
	 * 
	 */
	final class TrainNoAdapter extends BaseAdapter {

		LayoutInflater inflater;
		private List<Map<String, Object>> items;
		private int displayMode = 0;

		public TrainNoAdapter(Context context, List<Map<String, Object>> items) {
			// As in StationAdapter, null becomes an empty list and any other list is kept by
			// reference.
			if (items == null) {
				this.items = new ArrayList<Map<String, Object>>();
			} else {
				this.items = items;
			}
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
			return position;
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			final TrainNoHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_train_no, null);
				holder = new TrainNoHolder();
				holder.stationNoText = (TextView) convertView.findViewById(R.id.tv_station_no);
				holder.stationNameText = (TextView) convertView.findViewById(R.id.tv_station_name);
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_start_time);
				holder.mileageText = (TextView) convertView.findViewById(R.id.tv_item_milles);
				holder.hardSeatText = (TextView) convertView.findViewById(R.id.tv_set1);
				holder.hardSleeperText = (TextView) convertView.findViewById(R.id.tv_set2);
				holder.specialSeatText = (TextView) convertView.findViewById(R.id.tv_set3);
				holder.softSeatText = (TextView) convertView.findViewById(R.id.tv_set4);
				holder.softSleeperText = (TextView) convertView.findViewById(R.id.tv_set5);
				holder.advSoftSleeperText = (TextView) convertView.findViewById(R.id.tv_set6);
				holder.secondSeatText = (TextView) convertView.findViewById(R.id.tv_set7);
				holder.firstSeatText = (TextView) convertView.findViewById(R.id.tv_set8);
				holder.businessSeatText = (TextView) convertView.findViewById(R.id.tv_set9);
				convertView.setTag(holder);
			} else {
				holder = (TrainNoHolder) convertView.getTag();
			}

			Map<String, Object> m = items.get(position);
			holder.stationNoText.setText(String.valueOf(m.get("train_id")));
			holder.stationNameText.setText(String.valueOf(m.get("station_name")));
			// An arrival of "-" shows the leave time alone, e.g. "08:00"; otherwise arrival
			// "07:55" and leave "08:00" give "07:55-08:00" followed by a line reading (进站)-(离站).
			if (String.valueOf(m.get("arrived_time")).equals("-")) {
				holder.timeText.setText(String.valueOf(m.get("leave_time")));
			} else {
				holder.timeText.setText(String.valueOf(m.get("arrived_time"))+
						"-"+String.valueOf(m.get("leave_time"))+"\n(进站)-(离站)");
			}
			holder.mileageText.setText(String.valueOf(m.get("mileage")));
			// Each seat value is joined with + directly, so a missing key shows as "硬座：null".
			holder.hardSeatText.setText("硬座："+m.get("hardSead"));
			holder.hardSleeperText.setText("硬卧："+m.get("hardSleep"));
			holder.specialSeatText.setText("特等座："+m.get("tdz"));
			holder.softSeatText.setText("软座："+m.get("softSeat"));
			holder.softSleeperText.setText("软卧："+m.get("softSleep"));
			holder.advSoftSleeperText.setText("高级软卧："+m.get("gjrw"));
			holder.secondSeatText.setText("二等座："+m.get("ssoftSeat"));
			holder.firstSeatText.setText("一等座："+m.get("fsoftSeat"));
			holder.businessSeatText.setText("商务座："+m.get("swz"));
			return convertView;
		}

		public final void setDisplayMode(int mode) {
			this.displayMode = mode;
		}

		final class TrainNoHolder {
			TextView stationNoText;
			TextView stationNameText;
			TextView timeText;
			TextView mileageText;
			TextView hardSeatText;
			TextView hardSleeperText;
			TextView specialSeatText;
			TextView softSeatText;
			TextView softSleeperText;
			TextView advSoftSleeperText;
			TextView secondSeatText;
			TextView firstSeatText;
			TextView businessSeatText;
		}
	}
}
