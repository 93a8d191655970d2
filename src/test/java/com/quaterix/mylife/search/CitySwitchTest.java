package com.quaterix.mylife.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.quaterix.mylife.AppTest;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.index.CitySwitchActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.bean.AllCity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Picking a city, from the list or from the search box, must return it to the caller and store it
 * in the application.
 */
public class CitySwitchTest extends AppTest {

	private static CitySwitchActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CitySwitchActivity.class).putExtra("city", "长沙");
		CitySwitchActivity activity = Robolectric.buildActivity(CitySwitchActivity.class, intent).setup().get();
		ListView all = activity.findViewById(R.id.lv_city_list);
		// The list is filled asynchronously, and the screen counts as ready only once all three
		// cities are in.
		waitUntil(() -> all.getAdapter() != null && all.getAdapter().getCount() == 3);
		return activity;
	}

	private static void assertPicked(CitySwitchActivity activity, String city, String cityId) {
		assertTrue(activity.isFinishing());
		// The picked city comes back with result code 100, in the "city" and "cityid" extras.
		assertEquals(100, shadowOf(activity).getResultCode());
		assertEquals(city, shadowOf(activity).getResultIntent().getStringExtra("city"));
		assertEquals(cityId, shadowOf(activity).getResultIntent().getStringExtra("cityid"));
		// The pick is also stored in the application, so it holds beyond this screen.
		assertEquals(cityId, MyApplication.getInstance().getCityId());
		assertEquals(city, MyApplication.getInstance().getCity());
	}

	@Test
	public void aCityFromTheListIsReturnedAndStored() {
		CitySwitchActivity activity = open();
		ListView all = activity.findViewById(R.id.lv_city_list);
		all.performItemClick(null, 0, 0);
		assertPicked(activity, "北京", "1");
	}

	@Test
	public void aSearchedCityIsReturnedAndComesFirstInTheRecentCities() {
		CitySwitchActivity activity = open();
		AutoCompleteTextView search = activity.findViewById(R.id.city_searchbar);
		search.setText("上");
		ListAdapter found = search.getAdapter();
		waitUntil(() -> found.getCount() == 1);
		found.getView(0, null, null).performClick();
		assertPicked(activity, "上海", "2");

		// On reopening, position 1 of the recent cities holds the city just picked.
		ListView recent = open().findViewById(R.id.lv_city_history);
		assertEquals("上海", ((AllCity) recent.getAdapter().getView(1, null, recent).getTag()).getCityname());
		// Position 2 switches back to the city the screen was opened with.
		recent.performItemClick(null, 2, 2);
		assertEquals("长沙", MyApplication.getInstance().getCity());
	}
}
