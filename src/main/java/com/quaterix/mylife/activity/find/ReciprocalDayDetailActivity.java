/*
 * Collects a name, a date and a background choice for a new countdown day and saves them as one
 * database row. onCreate wires the views, seeds selectedDate with today, hands a listener to the
 * date picker and starts ReciprocalDayDetailTask on the application's executor. Taps on the colour
 * thumbnails only change selectedBackground. The confirm text builds a string map from the current
 * fields, inserts it through the DAO, then closes the screen.
 */
package com.quaterix.mylife.activity.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.db.ReciprocalDayDao;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ReciprocalDayDetailActivity extends BaseActivity implements View.OnClickListener {
	
	private static final String TAG = ReciprocalDayDetailActivity.class.getSimpleName();
	
	private Button backButton;
	private TextView titleText;
	private TextView saveButton;
	
	private DatePicker datePicker;
	
	private ImageView blueChoice;
	private ImageView brownChoice;
	private ImageView lightBlueChoice;
	private ImageView yellowChoice;
	private ImageView pinChoice;
	
	private EditText nameInput;
	
	private ReciprocalDayDao dao;
	
	/**
	 * Holds a drawable resource id; blue is used when no colour is tapped.
	 */
	private int selectedBackground = R.drawable.bg_recip_blue;
	
	/**
	 * Date of the countdown as text. onCreate fills in today, so confirming without touching the
	 * picker still saves a date.
	 */
	String selectedDate;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_reciprocal_day);
		
		backButton = (Button)findViewById(R.id.title_back);
		titleText = (TextView)findViewById(R.id.title_text);
		saveButton = (TextView)findViewById(R.id.tv_edit);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("确定");
		saveButton.setOnClickListener(this);
		
		datePicker = (DatePicker) findViewById(R.id.datePicker1);
		  
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Only the month is zero-padded: month index 2 and day 5 give "year-03-5", while month
		// index 10 and day 15 give "year-11-15".
		selectedDate = year+"-"+(month+1>=10?(month + 1):"0"+(month + 1))+"-"+day;
		datePicker.init(year, month, day, new ReciprocalDayDateChangeListener(this));
		
		blueChoice = (ImageView) findViewById(R.id.iv_choice_blue);
		brownChoice = (ImageView) findViewById(R.id.iv_choice_brow);
		lightBlueChoice = (ImageView) findViewById(R.id.iv_choice_light_blue);
		yellowChoice = (ImageView) findViewById(R.id.iv_choice_yellow);
		pinChoice = (ImageView) findViewById(R.id.iv_choice_pin);
		
		nameInput = (EditText) findViewById(R.id.tv_recip_name);
		
		blueChoice.setOnClickListener(this);
		brownChoice.setOnClickListener(this);
		lightBlueChoice.setOnClickListener(this);
		yellowChoice.setOnClickListener(this);
		pinChoice.setOnClickListener(this);
		
		backButton.setOnClickListener(this);
		titleText.setText("倒数日");
		
		dao = new ReciprocalDayDao(context);
		
		// Runs ReciprocalDayDetailTask on the shared executor rather than on the UI thread.
		MyApplication.getInstance().getExecutorService().execute(new ReciprocalDayDetailTask(this));
		
	}
	
	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_choice_blue:
				selectedBackground = R.drawable.bg_recip_blue;
				break;
			case R.id.iv_choice_brow:
				selectedBackground = R.drawable.bg_recip_brow;
				break;
			case R.id.iv_choice_light_blue:
				selectedBackground = R.drawable.bg_recip_light_blue;
				break;
			case R.id.iv_choice_yellow:
				selectedBackground = R.drawable.bg_recip_yellow;
				break;
			case R.id.iv_choice_pin:
				selectedBackground = R.drawable.bg_recip_pin;
				break;
			case R.id.title_back:
				finish();
				break;
			case R.id.tv_edit:
				// A name made only of spaces is not empty here and is accepted.
				if (TextUtils.isEmpty(nameInput.getText())) {
					Toast.makeText(context, "倒数日名称不能为空！", Toast.LENGTH_LONG).show();
				} else {
					try {
						String createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
						Map<String, String> items = new HashMap<String, String>();
						items.put("reciptitle", nameInput.getText().toString());
						items.put("recipday", selectedDate);
						// The resource id is stored as decimal text; the list screen turns it back
						// with Integer.parseInt to set the row background.
						items.put("recipdrawable", selectedBackground+"");
						items.put("createDate", createDate);
						// The insert runs on the UI thread inside the try. Any exception shows a
						// toast and keeps this screen open with its fields as entered.
						dao.insert(items);
						finish();
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(context, "插入数据库失败！", Toast.LENGTH_LONG).show();
					}
				}
				break;
			}
		
	}

}
