/*
 * Turns each battery-changed broadcast into rows of name/value maps on the owning
 * BatteryManagerActivity. It then posts message 1 to that activity's handler. The raw status,
 * health, plug type and presence extras are written straight into the activity's fields.
 * activity.items is rebuilt from scratch, and activity.item serves as a scratch slot for each row
 * before it is cleared. Missing int extras default to 0 and presence defaults to false.
 */
package com.quaterix.mylife.activity.find;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 监听电池变化广播
 * 
 */
final class BatteryStatusReceiver extends BroadcastReceiver {

	/**
	 * Activity that receives every decoded value and the finished rows; the receiver keeps no
	 * state of its own.
	 */
	final BatteryManagerActivity activity;

	BatteryStatusReceiver(BatteryManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// 判断它是否是为电量变化的Broadcast Action
		if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
			// 获取电池状态
			activity.batteryStatus = intent.getIntExtra("status", 0);
			// 获取健康信息
			activity.batteryHealth = intent.getIntExtra("health", 0);
			// 获取充电方式
			activity.plugType = intent.getIntExtra("plugged", 0);
			// 电池是否存在
			activity.batteryPresent = intent.getBooleanExtra("present", false);
			// Clearing first makes each broadcast replace the rows instead of appending to the
			// previous reading.
			activity.items.clear();
			activity.item = new HashMap<String, Object>();
			activity.item.put("name", "健康状态");
			// Any health code not listed here leaves the row with only its name and no value
			// entry.
			switch (activity.batteryHealth) {
			case BatteryManager.BATTERY_HEALTH_UNKNOWN:
				activity.item.put("vulue", "未知错误");
				break;
			case BatteryManager.BATTERY_HEALTH_GOOD:
				activity.item.put("vulue", "状态良好");
				break;
			case BatteryManager.BATTERY_HEALTH_OVERHEAT:
				activity.item.put("vulue", "电池过热");
				break;
			case BatteryManager.BATTERY_HEALTH_DEAD:
				activity.item.put("vulue", "电池没有电");
				break;
			case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
				activity.item.put("vulue", "电池电压过高");
				break;
			case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
				activity.item.put("vulue", "健康堪忧");
				break;
			}
			activity.items.add(activity.item);
			activity.batteryLevel = intent.getIntExtra("level", 0);
			activity.item = new HashMap<String, Object>();
			activity.item.put("name", "剩余容量");
			// The level is shown as the raw extra and is not divided by the scale read next, so
			// level 45 with scale 100 shows "45".
			activity.item.put("vulue", new StringBuilder(String.valueOf(activity.batteryLevel)).toString());
			activity.items.add(activity.item);
			int maxLevel = intent.getIntExtra("scale", 0);
			activity.item = new HashMap<String, Object>();
			activity.item.put("name", "最大电量");
			activity.item.put("vulue", new StringBuilder(String.valueOf(maxLevel)).toString());
			activity.items.add(activity.item);
			int status = intent.getIntExtra("voltage", 0);
			activity.item = new HashMap<String, Object>();
			activity.item.put("name", "电池电压");
			activity.item.put("vulue", new StringBuilder(String.valueOf(status)).append("mV").toString());
			activity.items.add(activity.item);
			int temperature = intent.getIntExtra("temperature", 0);
			DecimalFormat decimalFormat = new DecimalFormat(".##");
			activity.item = new HashMap<String, Object>();
			activity.item.put("name", "电池温度");
			// The extra is in tenths of a degree: 287 becomes 28.7, and the ".##" pattern keeps at
			// most two decimals, giving "28.7°C".
			activity.item.put("vulue", new StringBuilder(String.valueOf(decimalFormat.format((temperature * 0.1)))).append("°C").toString());
			activity.items.add(activity.item);
			// A missing technology extra yields null, which is stored as the row value unchanged.
			String technology = intent.getStringExtra("technology");
			activity.item = new HashMap<String, Object>();
			activity.item.put("name", "电池工艺");
			activity.item.put("vulue", technology);
			activity.items.add(activity.item);
			// Clears the shared scratch slot so it no longer points at the last row already held
			// in items.
			activity.item = null;
			// Message 1 tells the activity's handler that items has been rebuilt.
			activity.handler.sendEmptyMessage(1);
		}
	}
}
