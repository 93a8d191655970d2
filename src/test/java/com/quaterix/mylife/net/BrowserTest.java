package com.quaterix.mylife.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.quaterix.mylife.AppTest;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.browser.BrowserViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

public class BrowserTest extends AppTest {

	/**
	 * mylife.baseUrl must be set and end with "/", or the address is malformed.
	 */
	private static final String PAGE = System.getProperty("mylife.baseUrl") + "news.html";

	@Test
	public void opensThePageAndActsOnIt() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserViewActivity.class)
				.putExtra("detailurl", PAGE).putExtra("titleName", "热点新闻");
		BrowserViewActivity a = Robolectric.buildActivity(BrowserViewActivity.class, intent).setup().get();
		WebView web = a.webView.contentWebView;
		ShadowWebView page = shadowOf(web);
		assertEquals(PAGE, page.getLastLoadedUrl());
		assertEquals("热点新闻", a.titleText.getText().toString());
		// the page commits, the user follows a link
		page.pushEntryToHistory(PAGE);
		// The web view keeps no history of its own, so the test pushes entries to give back and
		// forward two pages.
		page.performSuccessfulPageLoadClientCallbacks();
		page.pushEntryToHistory(PAGE + "?id=2");
		web.loadUrl(PAGE + "?id=2");
		// Back enables only once there is history to go back to.
		waitUntil(() -> a.findViewById(R.id.browser_back).isEnabled());

		a.findViewById(R.id.browser_back).performClick();
		assertEquals(PAGE, web.getUrl());
		a.findViewById(R.id.browser_forward).performClick();
		assertEquals(PAGE + "?id=2", web.getUrl());
		a.findViewById(R.id.btn_refresh).performClick();
		// Refresh reloads exactly once and shows the stop button.
		assertEquals(1, page.getReloadInvocations());
		assertEquals(View.VISIBLE, a.findViewById(R.id.browser_stop).getVisibility());
		// stop only stops; share sends the page shown; home goes home
		a.findViewById(R.id.browser_stop).performClick();
		assertEquals(1, page.getReloadInvocations());
		a.findViewById(R.id.browser_share).performClick();
		// Share goes through a chooser. EXTRA_INTENT holds the send intent, whose text ends with a
		// space and the page shown.
		Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + PAGE + "?id=2"));
		a.findViewById(R.id.browser_home).performClick();
		assertEquals(PAGE, page.getLastLoadedUrl());
		// long press: the menu's refresh
		shadowOf(web).getOnLongClickListener().onLongClick(web);
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		((ViewGroup) menu.getContentView().findViewById(R.id.tracks)).getChildAt(0).performClick();
		// The menu's first entry is refresh. It closes the menu and adds one reload.
		waitUntil(() -> !menu.isShowing());
		assertEquals(2, page.getReloadInvocations());

		// back key: one step back in history, then the exit question
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The first back key steps back in history. The second, with no history left, asks before
		// leaving instead of finishing.
		assertEquals(PAGE, web.getUrl());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(exit.isShowing() && !a.isFinishing());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(a::isFinishing);
	}

	@Test
	public void shopAppLinksAndVolumeKeysLeaveThePage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserViewActivity.class).putExtra("detailurl", PAGE);
		BrowserViewActivity a = Robolectric.buildActivity(BrowserViewActivity.class, intent).setup().get();
		WebView web = a.webView.contentWebView;
		WebViewClient client = shadowOf(web).getWebViewClient();
		// the shop's app is not installed: its market page opens and the web view loads nothing
		assertTrue(client.shouldOverrideUrlLoading(web, "intent://m.jd.com/item/1#Intent;scheme=openapp.jdmobile;package=com.jingdong.app.mall;end"));
		// The link names a package that is not installed, so its market page opens. Returning true
		// keeps the web view from loading the link.
		assertEquals("market://details?id=com.jingdong.app.mall", shadowOf(a).getNextStartedActivity().getDataString());
		// a link that names no app is consumed too
		assertTrue(client.shouldOverrideUrlLoading(web, "intent://m.jd.com/item/1"));
		// volume keys go on to the system
		assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}

	@Test
	public void homeAfterClearingLoadsTheFirstPage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserViewActivity.class).putExtra("detailurl", PAGE);
		BrowserViewActivity a = Robolectric.buildActivity(BrowserViewActivity.class, intent).setup().get();
		WebView web = a.webView.contentWebView;
		// no history: back clears the page, home opens the first page again
		a.findViewById(R.id.browser_back).performClick();
		// With no history, back loads empty data instead of leaving the screen.
		assertEquals("", shadowOf(web).getLastLoadDataWithBaseURL().data);
		a.findViewById(R.id.browser_home).performClick();
		assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
	}
}
