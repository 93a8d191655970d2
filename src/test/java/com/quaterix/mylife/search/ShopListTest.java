package com.quaterix.mylife.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.quaterix.mylife.AppTest;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.find.FindListActivity;
import com.quaterix.mylife.activity.index.BusinessDetailedActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.server.Store;
import com.quaterix.mylife.view.AutoListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Covers the shop list of a category or keyword: its filters, its rows and its paging.
 */
public class ShopListTest extends AppTest {

	/**
	 * The list wraps its rows with header or footer views, so the names are read from the wrapped
	 * adapter.
	 */
	private static List<Object> shops(ListView list) {
		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		List<Object> names = new ArrayList<Object>();
		for (int i = 0; i < rows.getCount(); i++) {
			names.add(((Map<?, ?>) rows.getItem(i)).get("shopname"));
		}
		return names;
	}

	/** Opens the button's menu and taps a row of its list. */
	private static void pick(FindListActivity activity, int button, int list, int row) {
		View menu = activity.findViewById(button);
		// The menu button gets its listener only after its data has loaded.
		waitUntil(menu::hasOnClickListeners);
		menu.performClick();
		// The menu's list is read from the popup window it opened last.
		ListView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(list);
		rows.performItemClick(null, row, row);
	}

	/** On the host's default phone, which has no IMEI or device id. */
	private static FindListActivity open(Intent intent) {
		return Robolectric.buildActivity(FindListActivity.class, intent).setup().get();
	}

	private static void waitFor(ListView list, String... names) {
		// The order counts: the list must show exactly these names, in this sequence.
		waitUntil(() -> shops(list).equals(Arrays.asList((Object[]) names)));
	}

	@Test
	public void aCategoryShowsItsShopsEachFilterNarrowsThemAndARowOpensTheShop() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindListActivity.class)
				.putExtra("cid", "1").putExtra("cateid", "0").putExtra("name", "美食");
		FindListActivity activity = open(intent);
		ListView list = activity.findViewById(R.id.alv_shop_list);
		waitFor(list, "火宫殿", "四娭毑口味虾", "巴奴毛肚火锅");
		// the row of a shop without a price hides it; reused for a shop with one, it shows it again
		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		View row = rows.getView(2, null, list);
		TextView price = row.findViewById(R.id.tv_item_price);
		assertEquals(View.GONE, price.getVisibility());
		// A row view recycled for another shop must reset the visibility that the previous shop
		// set.
		rows.getView(0, row, list);
		assertEquals(View.VISIBLE, price.getVisibility());

		// Each filter is applied on top of the earlier ones: an order, then a type, then a
		// distance.
		pick(activity, R.id.btn_order, R.id.lv, 4);
		waitFor(list, "四娭毑口味虾", "火宫殿", "巴奴毛肚火锅");
		pick(activity, R.id.btn_type, R.id.child_lv, 0);
		waitFor(list, "四娭毑口味虾", "火宫殿");
		pick(activity, R.id.btn_near, R.id.child_lv, 1);
		waitFor(list, "四娭毑口味虾");

		list.performItemClick(null, 1, 1);
		Intent shop = shadowOf(activity).getNextStartedActivity();
		assertEquals(BusinessDetailedActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("2", shop.getStringExtra("shopid"));
	}

	@Test
	public void aKeywordSearchListsTheMatchingShopsOfTheCurrentCity() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindListActivity.class).putExtra("keyWord", "火锅");
		FindListActivity activity = open(intent);
		waitFor(activity.findViewById(R.id.alv_shop_list), "巴奴毛肚火锅");
	}

	/** Scrolls the list to its footer and lets it settle. */
	private static void scrollToEnd(AutoListView list) {
		// The last position is the footer, so the list has reached its end.
		list.setSelection(list.getCount() - 1);
		waitUntil(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		// The idle state is delivered directly, so the list runs its end-of-list check.
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageAgainAfterAFailedOne() {
		// 21 shops of a category of their own; the last one's bad position makes the server fail its page
		List<Map<String, Object>> added = new ArrayList<Map<String, Object>>();
		// With 20 shops on a page, 21 shops give a full first page and one shop on a second page.
		for (int i = 0; i < 21; i++) {
			// Copies of an existing shop, so the seeded shops stay unchanged.
			Map<String, Object> s = new HashMap<String, Object>(Store.shops.get(0));
			s.put("shopid", "90" + i);
			s.put("categoryid", "9");
			added.add(s);
		}
		added.get(20).put("latitude", "?");
		Store.shops.addAll(added);
		MyApplication.latitude = 28.2;
		MyApplication.longitude = 113;
		try {
			FindListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), FindListActivity.class).putExtra("cid", "9"));
			AutoListView list = activity.findViewById(R.id.alv_shop_list);
			waitUntil(() -> shops(list).size() == 20);
			scrollToEnd(list);
			// The failed page leaves the footer showing its no-data view.
			waitUntil(() -> list.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
			// With the position repaired, choosing an order reloads from the first page and brings
			// back the "more" footer, so the second page can load again.
			added.get(20).put("latitude", "28.2");
			pick(activity, R.id.btn_order, R.id.lv, 0);
			waitUntil(() -> list.findViewById(R.id.more).getVisibility() == View.VISIBLE);
			scrollToEnd(list);
			waitUntil(() -> shops(list).size() == 21);
		} finally {
			// Restores the shops and the position for later tests.
			Store.shops.removeAll(added);
			MyApplication.latitude = MyApplication.longitude = 0;
		}
	}
}
