/*
 * Updates the battery screen of its BatteryManagerActivity when message 1 arrives, using the
 * batteryStatus and batteryLevel fields the activity has set beforehand. The status picks one of
 * two looks for the progress bar, header and charging icon. The level is then written both as text
 * and as progress, and the activity's adapter is told to refresh. Any other message code only
 * reaches Handler's default handling.
 */
package com.quaterix.mylife.activity.find;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quaterix.mylife.R;

final class BatteryHandler extends Handler {

	final BatteryManagerActivity activity;

	BatteryHandler(BatteryManagerActivity battery) {
		activity = battery;
	}

	/**
	 * Resources.getDrawable(int) is deprecated, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// 当前充电状态:
			switch (activity.batteryStatus) {
			// Statuses 1, 3 and 4 share the plain look: icon hidden, blue bar and normal header.
			// Statuses 2 and 5 share the charging look. Any other status keeps the current
			// drawable and header but still gets the new text and level.
			case 1:
				activity.chargingIcon.setVisibility(View.GONE);
				Drawable drawable = activity.getResources().getDrawable(R.drawable.progressbar_color_blue);

				// The replacement drawable takes the bounds of the one it replaces, so the bar
				// keeps its size after the swap.
				drawable.setBounds(activity.powerProgress.getProgressDrawable().getBounds());
				activity.powerProgress.setProgressDrawable(drawable);
				// Progress is set to 0 here and then set to batteryLevel below.
				activity.powerProgress.setProgress(0);

				activity.topLayout.setBackgroundResource(R.drawable.bg_battery_head);
				break;
			case 2:
				activity.chargingIcon.setVisibility(View.VISIBLE);
				Drawable drawable1 = activity.getResources().getDrawable(R.drawable.progressbar_color_green);

				drawable1.setBounds(activity.powerProgress.getProgressDrawable().getBounds());
				activity.powerProgress.setProgressDrawable(drawable1);
				activity.powerProgress.setProgress(0);

				activity.topLayout.setBackgroundResource(R.drawable.bg_battery_head_charge);
				break;
			case 3:
				activity.chargingIcon.setVisibility(View.GONE);
				Drawable drawable2 = activity.getResources().getDrawable(R.drawable.progressbar_color_blue);
				drawable2.setBounds(activity.powerProgress.getProgressDrawable().getBounds());
				activity.powerProgress.setProgressDrawable(drawable2);
				activity.powerProgress.setProgress(0);

				activity.topLayout.setBackgroundResource(R.drawable.bg_battery_head);
				break;
			case 4:
				activity.chargingIcon.setVisibility(View.GONE);
				Drawable drawable3 = activity.getResources().getDrawable(R.drawable.progressbar_color_blue);
				drawable3.setBounds(activity.powerProgress.getProgressDrawable().getBounds());
				activity.powerProgress.setProgressDrawable(drawable3);
				activity.powerProgress.setProgress(0);

				activity.topLayout.setBackgroundResource(R.drawable.bg_battery_head);
				break;
			case 5:
				activity.chargingIcon.setVisibility(View.VISIBLE);
				Drawable drawable4 = activity.getResources().getDrawable(R.drawable.progressbar_color_green);

				drawable4.setBounds(activity.powerProgress.getProgressDrawable().getBounds());
				activity.powerProgress.setProgressDrawable(drawable4);
				activity.powerProgress.setProgress(0);

				activity.topLayout.setBackgroundResource(R.drawable.bg_battery_head_charge);
				break;

			}
			// batteryLevel is shown as a percentage and is also used as the progress value.
			activity.batteryCountView.setText(activity.batteryLevel + "%");
			// Example: status 5 and level 80 show the charging icon, a green bar at progress 80
			// and the text "80%".
			activity.powerProgress.setProgress(activity.batteryLevel);
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}
}
