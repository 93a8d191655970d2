/*
 * Countdown display that shows hours, minutes and seconds as six single-digit TextViews, which the
 * two-argument constructor inflates from custom_count_down. formatDuration turns a count of
 * seconds into a six-character HHMMSS string, and setTimeText spreads it over the digits. Each
 * attach creates a Handler and a CountdownRunnable and runs the runnable at once, while a
 * ContentObserver keeps timeFormat in step with the 12/24-hour setting.
 */
package com.quaterix.mylife.view;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaterix.mylife.R;

import java.util.Calendar;

public class CustomCountdownView extends LinearLayout {
	private CountdownListener listener;
	TextView hourTens, hourOnes, minuteTens, minuteOnes, secondTens, secondOnes;
	long timeMillis;
	private String timeFormat;
	Calendar calendar;
	boolean detached = false;
	private TimeFormatObserver observer;
	Handler handler;
	Runnable ticker;

	public CustomCountdownView(Context context) {
		super(context);
		// Registers an observer on system settings so the 12/24-hour format tracks changes; it is
		// unregistered on detach and registered again on the next attach.
		initObserver();
	}
	public CustomCountdownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initObserver();
		LayoutInflater.from(context).inflate(R.layout.custom_count_down, this);
		hourTens = (TextView) findViewById(R.id.tv_item_hour1);
		hourOnes = (TextView) findViewById(R.id.tv_item_hour2);
		minuteTens = (TextView) findViewById(R.id.tv_item_minute1);
		minuteOnes = (TextView) findViewById(R.id.tv_item_minute2);
		secondTens = (TextView) findViewById(R.id.tv_item_second1);
		secondOnes = (TextView) findViewById(R.id.tv_item_second2);
	}

	private void initObserver() {
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}
		observer = new TimeFormatObserver();
		// notifyForDescendants is true, so a change to any system setting, not just the time
		// format, triggers updateTimeFormat.
		getContext().getContentResolver().registerContentObserver(
				Settings.System.CONTENT_URI, true, observer);
		updateTimeFormat();
	}

	@Override
	protected void onAttachedToWindow() {
		// The constructor already registered the observer, so registering again only after a
		// detach avoids a duplicate registration.
		if (detached) {
			getContext().getContentResolver().registerContentObserver(
					Settings.System.CONTENT_URI, true, observer);
		}
		detached = false;
		super.onAttachedToWindow();
		// A fresh Handler and runnable are created on every attach, and the first tick runs
		// synchronously here.
		handler = new Handler();
		ticker = new CountdownRunnable(this);

		ticker.run();
	}

	/**
	 * 把六位的时分秒字符串逐位显示
	 */
	static void setTimeText(CustomCountdownView view, String time) {
		// Expects at least six characters; a shorter string makes substring throw
		// StringIndexOutOfBoundsException.
		view.hourTens.setText(time.substring(0, 1));
		view.hourOnes.setText(time.substring(1, 2));
		view.minuteTens.setText(time.substring(2, 3));
		view.minuteOnes.setText(time.substring(3, 4));
		view.secondTens.setText(time.substring(4, 5));
		view.secondOnes.setText(time.substring(5, 6));
	}

	public static String formatDuration(long time) {
		StringBuffer sb = new StringBuffer();
		// time is in seconds. Whole days are divided out of the hours and not appended, so hours
		// wrap at 24: 3725 gives "010205", and 90061 gives "010101".
		String day = time/(24*60*60) + "";
		long hour = time % (24*60*60) / (60*60);
		long minute = time % (24*60*60) % (60*60) /(60);
		long second = time % (24*60*60) % (60*60) % (60);
		
		String hourprintf = padZero(hour + "");
		String minuteprintf = padZero(minute + "");
		String secondprintf = padZero(second + "");
		
		sb.append(hourprintf)
				.append(minuteprintf)
				.append(secondprintf);
		return sb.toString();
	}

	// 一位数前补0
	private static String padZero(String value) {
		// A single-digit value becomes two digits, so "7" becomes "07"; longer strings pass
		// through unchanged.
		if (value.length() == 1) {
			value = "0" + value;
		}
		return value;
	}


	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		detached = true;
		getContext().getContentResolver().unregisterContentObserver(observer);
	}

	public final void setEndTime(long timeMillis) {
		this.timeMillis = timeMillis;
	}

	public interface CountdownListener{

	}

	public final void setCountdownListener(CountdownListener listener) {
		this.listener = listener;
	}

	private final class TimeFormatObserver extends ContentObserver {
		public TimeFormatObserver() {
			// The Handler is bound to the constructing thread's Looper, so onChange runs on that
			// thread.
			super(new Handler());
		}

		@Override
		public final void onChange(boolean selfChange) {
			updateTimeFormat();
		}
	}

	private void updateTimeFormat() {
		// "k:mm" is the 24-hour pattern; "h:mm aa" is the 12-hour pattern with an AM/PM marker.
		if (DateFormat.is24HourFormat(getContext())) {
			timeFormat = "k:mm";
		} else {
			timeFormat = "h:mm aa";
		}
	}
}
