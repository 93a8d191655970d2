package com.quaterix.mylife.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quaterix.mylife.AppTest;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.bean.AllCity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTest {

	@Test
	public void startLoadsTheCityListsFromTheServer() {
		// the list version is kept once the answer is in, so the next start asks only for changes
		waitUntil(() -> "1".equals(RuntimeEnvironment.getApplication().getSharedPreferences("hotCity", 0).getString("newid", "0")));
		assertEquals("长沙", MyApplication.hotCities.get(0).getCityname());
		assertEquals("10", MyApplication.hotCities.get(0).getCityid());
		String last = "";
		for (AllCity city : MyApplication.allCities) {
			assertTrue(city.getCityFirstName().compareTo(last) >= 0);
			last = city.getCityFirstName();
		}
	}
}
