package com.quaterix.mylife.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.find.WeatherToolsActivity;

import org.junit.Test;

public class WeatherTest extends ToolSteps {

	@Test
	public void cityWeatherThenAnotherCityThenAnUnknownOne() {
		WeatherToolsActivity a = start(WeatherToolsActivity.class);
		// The default city's weather loads asynchronously; 8° marks that it has arrived.
		waitUntil(() -> text(a, R.id.current_temperature).equals("8°"));
		assertEquals("长沙 多云", text(a, R.id.tv_city_choice) + " " + text(a, R.id.current_weather_detail_text));
		assertEquals(6, rows(a, R.id.lv_feture_weather));
		// The screen handles keys but passes volume keys on unconsumed.
		assertFalse(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))); // left to the system
		assertTrue(row(a, R.id.lv_feture_weather, 0).contains("4℃~12℃"));
		tap(a, R.id.tv_city_choice);
		((AdapterView<?>) a.findViewById(R.id.lv_city_name)).performItemClick(null, 2, 2);
		waitUntil(() -> text(a, R.id.current_temperature).equals("-2°"));
		assertEquals("北京", text(a, R.id.tv_city_choice));
		assertTrue(row(a, R.id.lv_feture_weather, 0).contains("-6℃~3℃"));
		TextView input = a.findViewById(R.id.et_input_city_name);
		input.setText("火星");
		// The search action on the keyboard sends the query; no button is tapped.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitUntil(() -> text(a, R.id.tv_action_notice).equals("查询不到该城市的信息"));
		// the notice takes the room below the title: the last city's weather is not left showing
		waitUntil(() -> a.findViewById(R.id.sv_weather).getHeight() == 0 && a.findViewById(R.id.lv_feture_weather).getHeight() == 0);
	}
}
