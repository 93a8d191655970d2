package com.quaterix.mylife.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.quaterix.mylife.AppTest;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.find.FindMainActivity;
import com.quaterix.mylife.activity.index.CitySwitchActivity;
import com.quaterix.mylife.activity.index.HostActivity;
import com.quaterix.mylife.activity.login.MainLoginActivity;
import com.quaterix.mylife.dialog.DeleteDialog;
import com.quaterix.mylife.util.PrefUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class HostTest extends AppTest {

	/**
	 * A list with no adapter yet counts as zero rows, so the waits below can poll before the data
	 * arrives without throwing.
	 */
	private static int rows(HostActivity a, int id) {
		AdapterView<?> list = (AdapterView<?>) a.findViewById(id);
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void homePageShowsTheCitysData() {
		HostActivity a = Robolectric.setupActivity(HostActivity.class);
		// The lists and theme slots fill independently. The wait holds until all of them are in,
		// and a non-empty fourth slot name marks the theme block as filled.
		waitUntil(() -> rows(a, R.id.lv_index_product_list) == 6 && rows(a, R.id.gridview2) == 4
				&& rows(a, R.id.lv_index_hotzt_list) == 3 && text(a.getWindow().getDecorView(), R.id.index_theme_4_name).length() > 0);
		assertEquals("长沙必吃", text(a.getWindow().getDecorView(), R.id.index_theme_max_name));
		assertEquals("￥59", text(a.getWindow().getDecorView(), R.id.tv_index_theme_max_prices));
		assertEquals("周末嗨唱", text(a.getWindow().getDecorView(), R.id.index_theme_2_name));
		assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter().getCount());
		assertEquals(View.GONE, a.findViewById(R.id.index_no_network).getVisibility());
		// The red dot shows here. The pull test below stores the read id "3" and expects the
		// reload to hide it.
		assertEquals(View.VISIBLE, a.findViewById(R.id.home_message_red_point_image).getVisibility());
		// the countdown of the first slot runs from its 7200 seconds
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// After one second the 7200 seconds become 7199, which is 1 h 59 min 59 s, so the hour
		// field reads "1".
		assertEquals("1", text(a.getWindow().getDecorView(), R.id.tv_item_hour2));
	}

	/**
	 * Joins the four theme names with commas so that one string comparison checks every slot at
	 * once.
	 */
	private static String slots(HostActivity a) {
		View v = a.getWindow().getDecorView();
		return text(v, R.id.index_theme_max_name) + "," + text(v, R.id.index_theme_2_name) + ","
				+ text(v, R.id.index_theme_3_name) + "," + text(v, R.id.index_theme_4_name);
	}

	/** Taps the home page's city, picks the row of the city list and hands the picker's answer back. */
	private static void pickCity(HostActivity a, int row) {
		a.findViewById(R.id.index_address).performClick();
		// The picker is only requested for a result, so the test builds it from that intent
		// itself.
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		CitySwitchActivity c = Robolectric.buildActivity(CitySwitchActivity.class, pick).setup().get();
		ListView all = c.findViewById(R.id.lv_city_list);
		// The city list loads asynchronously and must hold all three rows before a row can be
		// picked.
		waitUntil(() -> all.getAdapter() != null && all.getAdapter().getCount() == 3);
		all.performItemClick(null, row, row);
		// Handing the picker's result back is what makes the home page switch city.
		shadowOf(a).receiveResult(pick, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
	}

	@Test
	public void eachPickedCityShowsItsOwnFourThemeSlotsAndSoDoesARestart() {
		HostActivity a = Robolectric.setupActivity(HostActivity.class);
		waitUntil(() -> slots(a).equals("长沙必吃,周末嗨唱,美丽一夏,夜宵"));
		pickCity(a, 2);
		waitUntil(() -> slots(a).equals("沪上点心,外滩K歌,早餐地图,周五狂欢"));
		// Row 0 is 北京. The choice is stored, and the restart below depends on that.
		pickCity(a, 0);
		waitUntil(() -> slots(a).equals("京味,涮锅暖冬,国贸午餐,深夜食堂"));
		// a new start with 北京 stored
		HostActivity b = Robolectric.setupActivity(HostActivity.class);
		// A fresh activity reads the stored city, not a default one.
		waitUntil(() -> slots(b).equals("京味,涮锅暖冬,国贸午餐,深夜食堂"));
	}

	@Test
	public void pullingDownReloadsAndEndsTheRefresh() {
		HostActivity a = Robolectric.setupActivity(HostActivity.class);
		View dot = a.findViewById(R.id.home_message_red_point_image);
		waitUntil(() -> dot.getVisibility() == View.VISIBLE);
		// the city's messages were read meanwhile: the reload drops the dot
		PrefUtils.saveNewId(a, "3");
		PullToRefreshScrollView pull = (PullToRefreshScrollView) a.findViewById(R.id.id_swipe_ly);
		// A pull from y=10 to y=400 at the top of the scroll view is far enough to start a
		// refresh. The event times 0, 50 and 100 ms keep it a slow drag.
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 400, 0));
		assertTrue(pull.isRefreshing());
		// Two seconds let the reload answer and the refresh indicator close.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(pull.isRefreshing());
		waitUntil(() -> dot.getVisibility() == View.GONE);
	}

	@Test
	public void withoutNetworkTheBannerShows() {
		Context c = org.robolectric.RuntimeEnvironment.getApplication();
		// A null active network means no connection. It has to be set before the activity starts,
		// because the banner is checked right after setup.
		shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		HostActivity a = Robolectric.setupActivity(HostActivity.class);
		assertEquals(View.VISIBLE, a.findViewById(R.id.index_no_network).getVisibility());
	}

	@Test
	public void closingTheMainScreenLetsGoOfItsCountdown() {
		ActivityController<HostActivity> c = Robolectric.buildActivity(HostActivity.class).setup();
		Context app = c.get().getApplicationContext();
		// Exactly one Settings.System observer exists while the screen lives. Destroying the
		// screen must remove it, or the count stays at 1.
		assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size());
		c.destroy();
		assertEquals(0, shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size());
	}

	@Test
	public void eventsTabListsTheCitysEventsWithACountdown() {
		HostActivity a = Robolectric.setupActivity(HostActivity.class);
		a.findViewById(R.id.btn_activity).performClick();
		// The events list only exists once its tab is chosen, so the view can be null at first.
		waitUntil(() -> a.findViewById(R.id.listview1) != null && rows(a, R.id.listview1) == 2);
		ListView list = (ListView) a.findViewById(R.id.listview1);
		// Row views exist only after layout. The countdown texts are read from them.
		waitUntil(() -> list.getChildCount() == 2);
		// The first event ends within 24 hours and the second within 48. Minutes and seconds
		// depend on when the test runs, so only the hour is fixed.
		assertTrue(text(list.getChildAt(0), R.id.activity_time).matches("活动结束:23:\\d\\d:\\d\\d"));
		assertTrue(text(list.getChildAt(1), R.id.activity_time).matches("活动结束:47:\\d\\d:\\d\\d"));
		assertTrue(a.findViewById(R.id.btn_activity).isSelected());
	}

	@Test
	public void bottomBarAndLoginDialogOpenTheirScreens() {
		HostActivity a = Robolectric.setupActivity(HostActivity.class);
		a.findViewById(R.id.btn_find).performClick();
		assertEquals(FindMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.btn_center).performClick();
		// Item 0 of the login choice dialog opens the login screen.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(MainLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The "isLogin" broadcast makes the host show a DeleteDialog whose OK button opens login
		// again.
		a.sendBroadcast(new Intent("isLogin"));
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DeleteDialog);
		ShadowDialog.getLatestDialog().findViewById(R.id.delete_dialog_ok).performClick();
		assertEquals(MainLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
