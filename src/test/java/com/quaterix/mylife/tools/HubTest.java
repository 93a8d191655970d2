package com.quaterix.mylife.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.browser.BrowserViewActivity;
import com.quaterix.mylife.activity.find.CalculaterActivity;
import com.quaterix.mylife.activity.find.ExpressQueryActivity;
import com.quaterix.mylife.activity.find.FindMainActivity;
import com.quaterix.mylife.activity.find.FindWebViewActivity;
import com.quaterix.mylife.base.MyApplication;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HubTest extends ToolSteps {

	/** The grid of a tab, found by its first entry once the tab is shown. */
	private static GridView grid(FindMainActivity a, int tab, String first) {
		// The tab's grid is picked by its first entry's "typename", not by its position among the
		// pager's children; if several match, the last one wins.
		tap(a, tab);
		// A one-element array lets the lambda hand back the grid, since locals it captures must be
		// effectively final.
		GridView[] found = new GridView[1];
		waitUntil(() -> {
			ViewGroup pager = a.findViewById(R.id.viewpager_find);
			for (int i = 0; i < pager.getChildCount(); i++) {
				GridView g = (GridView) pager.getChildAt(i);
				if (g.getCount() > 0 && first.equals(((Map<?, ?>) g.getItemAtPosition(0)).get("typename"))) {
					found[0] = g;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	private static Intent open(FindMainActivity a, GridView g, int position) {
		g.performItemClick(null, position, position);
		// Returns null when the click started nothing; each call takes the intent, so the next
		// call sees only its own.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void gridsShowTheServerEntriesAndOpenTheirScreens() {
		// Unregistered at first: the member-only entry at position 14 must refuse with a toast.
		MyApplication.hasPhone = false;
		ActivityController<FindMainActivity> c = Robolectric.buildActivity(FindMainActivity.class).setup();
		FindMainActivity a = c.get();
		// The live-service tab is the one selected on open: blue text, and only its underline has
		// a background.
		assertEquals(a.getColor(R.color.sn_color_blue), ((TextView) a.findViewById(R.id.tv_liveservice)).getCurrentTextColor());
		assertTrue(a.findViewById(R.id.tv_liveservice_line).getBackground() != null && a.findViewById(R.id.tv_dayuse_line).getBackground() == null);
		GridView dayUse = grid(a, R.id.rl_dayuse, "快递");
		waitUntil(() -> dayUse.getCount() == 10);
		assertEquals(ExpressQueryActivity.class.getName(), open(a, dayUse, 0).getComponent().getClassName());
		GridView live = grid(a, R.id.rl_liveservice, "计算器");
		assertEquals(16, live.getCount());
		assertEquals(CalculaterActivity.class.getName(), open(a, live, 0).getComponent().getClassName());
		// Refused for an unregistered user: no screen starts and only the toast appears.
		assertNull(open(a, live, 14));
		assertEquals("请先注册成为随你会员！", ShadowToast.getTextOfLatestToast());
		MyApplication.hasPhone = true;
		Intent page = open(a, live, 14);
		assertEquals(FindWebViewActivity.class.getName(), page.getComponent().getClassName());
		FindWebViewActivity web = Robolectric.buildActivity(FindWebViewActivity.class, page).setup().get();
		assertEquals("生活指南", text(web, R.id.tv_title_name));
		// The page loads the "detailurl" extra exactly as it was passed.
		assertEquals(page.getStringExtra("detailurl"), shadowOf((WebView) web.findViewById(R.id.mWebView1)).getLastLoadedUrl());
		assertEquals(BrowserViewActivity.class.getName(), open(a, live, 15).getComponent().getClassName());
		Intent query = open(a, grid(a, R.id.rl_queryservice, "公积金"), 1);
		assertEquals(BrowserViewActivity.class.getName(), query.getComponent().getClassName());
		assertTrue(query.getStringExtra("detailurl").endsWith("find_page.html?t=insure"));
		// Set back to the unregistered value the test started with, since the field is static.
		MyApplication.hasPhone = false;
		// on resume the cached lists show again; the server has nothing newer for their versions
		c.pause().resume();
		assertEquals(16, grid(a, R.id.rl_liveservice, "计算器").getCount());
	}
}
