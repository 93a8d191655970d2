/*
 * Shows a swipeable month grid plus details for one day. The constructor captures today's year,
 * month and day. onCreate builds the first grid with a CalendarAdapter for the current pageOffset
 * and requests today's details through loadDay, with the response going to a callback tied to this
 * activity. Horizontal flings, routed through onTouchEvent into the GestureDetector, move
 * pageOffset by one, build a fresh grid and adapter, swap them into the ViewFlipper and refresh
 * the title.
 */
package com.quaterix.mylife.activity.find;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quaterix.mylife.R;
import com.quaterix.mylife.adapter.CalendarAdapter;
import com.quaterix.mylife.base.BaseActivity;
import com.normetor.sdk.android.JuheData;
import com.normetor.sdk.android.Parameters;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class CalendarActivity extends BaseActivity implements
		GestureDetector.OnGestureListener {

	private ViewFlipper flipper = null;
	GestureDetector gestureDetector = null;
	CalendarAdapter calendarAdapter = null;
	private GridView gridView = null;
	/**
	 * Static, so the month offset is shared by all instances and kept while the process lives. A
	 * reopened screen starts at the last month shown, not at the current month.
	 */
	private static int pageOffset = 0;
	private static int initialOffset = 0;
	private int year = 0;
	private int month = 0;
	int day = 0;
	// 今天的时间
	private String today = "";

	// Elements
	private Button backButton;
	private TextView titleText;
	TextView dayOfMonthText;
	TextView lunarText;
	TextView weekText;
	TextView yiText;
	TextView jiText;

	Map<String, Object> dayInfo;
	Handler handler = new CalendarHandler(this);

	/**
	 * The "yyyy-M-d" pattern gives month and day without zero padding, for example 3 instead of
	 * 03, and the same string is later sent by loadDay.
	 */
	public CalendarActivity() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
		today = sdf.format(date);
		year = Integer.parseInt(today.split("-")[0]);
		month = Integer.parseInt(today.split("-")[1]);
		day = Integer.parseInt(today.split("-")[2]);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_activity);
		// The activity itself is the gesture listener, and onFling is the only callback here that
		// acts.
		gestureDetector = new GestureDetector(this);
		flipper = (ViewFlipper) findViewById(R.id.flipper);
		// Emptied so the flipper holds only the grid added below, at index 0.
		flipper.removeAllViews();
		calendarAdapter = new CalendarAdapter(this, pageOffset, year, month,
				day);
		// Must run before setAdapter, because it is what assigns gridView.
		rebuildGrid();

		gridView.setAdapter(calendarAdapter);
		flipper.addView(gridView, 0);
		flipper.setDisplayedChild(0);
		backButton = (Button) findViewById(R.id.title_back);
		titleText = (TextView) findViewById(R.id.title_text);
		dayOfMonthText = (TextView) findViewById(R.id.tv_day_of_month);// 号
		lunarText = (TextView) findViewById(R.id.tv_day_of_lunar);// 农历
		weekText = (TextView) findViewById(R.id.tv_day_of_week);// 星期
		yiText = (TextView) findViewById(R.id.tv_yi_detail);
		jiText = (TextView) findViewById(R.id.tv_ji_detail);

		backButton.setOnClickListener(new CalendarCloseListener(this));
		// Depends on calendarAdapter already being set, since the title reads the adapter's
		// selected year, month and lunar text.
		this.updateTitle(titleText); // 更新标题栏文字

		loadDay(this.today, false);
	}

	/**
	 * Sends the date string as the "date" parameter. isNext is passed on to the callback.
	 */
	final void loadDay(String date, boolean isNext) {
		
		Parameters parameters = new Parameters();
		parameters.add("date", date);
		JuheData.executeWithAPI(context, 177,
				"http://japi.juhe.cn/calendar/day", "get", parameters,
				new CalendarDataCallback(this,isNext));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 取消请求
		JuheData.cancelRequests(context);
	}

	/**
	 * A swipe counts only when the horizontal distance exceeds 120 pixels. For example, a swipe
	 * from x 400 to x 250 differs by 150 and moves to the next month, while a 100-pixel swipe
	 * returns false and changes nothing.
	 */
	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2, float v1,
			float v2) {// 滑动,主要是左右滑动时进行对显示内容的改变 ，同时也改变了titile上的年/月标题
		boolean isFling = false;
		if (event1.getX() - event2.getX() > 120) {// 向左滑动
			rebuildGrid(); // 实例化gridview
			// Incremented before the new adapter is built, so that adapter gets the new offset.
			pageOffset++;// 页数偏移
			calendarAdapter = new CalendarAdapter(this, pageOffset, year,month, day);
			gridView.setAdapter(calendarAdapter); // 设置适配器
			this.updateTitle(this.titleText); // 更新标题
			// The new grid is added at index 1, shown with the animation, and then the old grid at
			// index 0 is removed, so the flipper holds one child between swipes.
			flipper.addView(gridView, 1); // 在ViewFlipper这个容器控件中，因为之前已经有一个GridView了,这里会是写入第二个
			flipper.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_in));// 进入
			flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_out));// 退出
			flipper.showNext();// 显示下一个视图
			flipper.removeViewAt(0);// 删除第一个视图
			isFling = true;
		} else if (event1.getX() - event2.getX() < -120) {// 向右滑动

			rebuildGrid(); // 实例化gridview
			pageOffset--;// 页数偏移
			calendarAdapter = new CalendarAdapter(this, pageOffset, year,
					month, day);
			gridView.setAdapter(calendarAdapter); // 设置适配器
			this.updateTitle(this.titleText); // 更新标题

			flipper.addView(gridView, 1);// 在ViewFlipper这个容器控件中，因为之前已经有一个GridView了,这里会是写入第二个
			flipper.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_right_in));
			flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_right_out));
			// With two children and index 0 displayed, showPrevious wraps around to the new grid
			// at index 1.
			flipper.showPrevious();// 显示上一张
			flipper.removeViewAt(0);
			isFling = true;
		}
		return isFling;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {

	}

	@Override
	public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}

	/**
	 * Touches on the activity go to the gesture detector, and its result tells Android whether the
	 * event was used.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return this.gestureDetector.onTouchEvent(event);
	}

	/**
	 * 更新标题栏
	 * 
	 * @param view
	 */
	private void updateTitle(TextView view) {
		// Builds "year年month月". A "闰…月" part is added when the adapter's lunar text is not empty.
		StringBuffer textDate = new StringBuffer();
		textDate.append(calendarAdapter.getSelectedYear()).append("年")
				.append(calendarAdapter.getSelectedMonth()).append("月\t");// 年月

		if (!calendarAdapter.getSelectedLunarText().equals("")
				&& calendarAdapter.getSelectedLunarText() != null) {// 显示闰月
			textDate.append("闰").append(calendarAdapter.getSelectedLunarText())
					.append("月\t");
		}
		view.setText(textDate);
	}

	/**
	 * Creates a new GridView and assigns it to gridView on each call, so the caller must set its
	 * adapter and add it to the flipper.
	 */
	private void rebuildGrid() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		Display display = this.getWindowManager().getDefaultDisplay();
		int curScreenWidth = display.getWidth();
		int curScreenHeight = display.getHeight();

		gridView = new GridView(this);
		gridView.setNumColumns(7);// 默认为7列
		// A fixed column width of 69 is set only for a display of exactly 480×800. Other sizes
		// keep the GridView default.
		if (curScreenWidth == 480 && curScreenHeight == 800) {// 特例处理
			gridView.setColumnWidth(69);
		}
		gridView.setGravity(Gravity.CENTER_VERTICAL);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 设置选中后的背景色
		gridView.setVerticalSpacing(1);
		gridView.setHorizontalSpacing(1);
		gridView.setBackgroundColor(Color.WHITE);

		// Listeners are attached anew to each grid, because every swipe replaces the GridView.
		gridView.setOnTouchListener(new CalendarTouchListener(this));
		gridView.setOnItemClickListener(new CalendarItemClickListener(this));
		gridView.setLayoutParams(params);
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

}
