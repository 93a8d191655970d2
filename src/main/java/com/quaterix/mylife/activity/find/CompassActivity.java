package com.quaterix.mylife.activity.find;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;

/**
 * 指南针：方向传感器的方位角转动罗盘，显示方向与度数
 */
public class CompassActivity extends BaseActivity implements SensorEventListener {

	/**
	 * Eight 45° sectors, clockwise from north. The order must match the index math in
	 * onSensorChanged.
	 */
	private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
	private SensorManager sensorManager;
	private ImageView compassImage;
	private TextView orientText;
	private TextView orientValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compass_activity);
		findViewById(R.id.title_back).setOnClickListener(new CompassBackClickListener(this));
		((TextView) findViewById(R.id.title_text)).setText("指南针");
		compassImage = (ImageView) findViewById(R.id.ivCompass);
		orientText = (TextView) findViewById(R.id.OrientText);
		orientValue = (TextView) findViewById(R.id.OrientValue);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered in onResume and removed in onPause, so the sensor runs only while the screen
		// is visible.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float degree = event.values[0];
		// 罗盘反向转动，使“北”始终指向北方
		compassImage.setRotation(-degree);
		// Adding 22.5 centres each sector on its direction, and % 8 folds 337.5–360 back to 北.
		// E.g. 350 gives 372.5/45 = 8, which becomes 0, 北; 30 gives 52.5/45 = 1, 东北.
		orientText.setText(DIRECTIONS[(int) ((degree + 22.5f) / 45f) % 8]);
		// Truncates to whole degrees, e.g. 359.7 shows 359°.
		orientValue.setText((int) degree + "°");
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
