/*
 * Fills the calendar's day number, lunar, weekday, suit and avoid texts from the activity's day
 * and dayInfo fields. Messages 1 and 2 run identical updates, and other codes change nothing.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;

final class CalendarHandler extends Handler {

	final CalendarActivity activity;

	CalendarHandler(CalendarActivity cal) {
		activity = cal;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.dayOfMonthText.setText(String.valueOf(activity.day));
			// Each key must be present, because a null value would make toString throw
			// NullPointerException.
			activity.lunarText.setText(activity.dayInfo.get("lunar").toString());
			activity.weekText.setText(activity.dayInfo.get("weekday").toString());
			activity.yiText.setText(activity.dayInfo.get("suit").toString());// 适合
			activity.jiText.setText(activity.dayInfo.get("avoid").toString());// 不宜
			break;
		case 2:
			activity.dayOfMonthText.setText(String.valueOf(activity.day));
			activity.lunarText.setText(activity.dayInfo.get("lunar").toString());// 农历
			activity.weekText.setText(activity.dayInfo.get("weekday").toString());// 星期
			activity.yiText.setText(activity.dayInfo.get("suit").toString());// 适合
			activity.jiText.setText(activity.dayInfo.get("avoid").toString());// 不宜
			break;
		}
	}
}
