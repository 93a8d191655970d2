package com.quaterix.mylife.tools2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.quaterix.mylife.AppTest;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.find.BigImageActivity;
import com.quaterix.mylife.activity.find.DailySentenceActivity;
import com.quaterix.mylife.activity.find.MetroQueryActivity;
import com.quaterix.mylife.activity.find.PhoneWallpaperActivity;
import com.quaterix.mylife.activity.find.PhoneWallpaperClassActivity;
import com.quaterix.mylife.activity.find.TranslationActivity;
import com.quaterix.mylife.server.StubServer;

import java.io.File;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NetToolsTest extends AppTest {

	/** Starts the stand-in server before the app (and ApiConfig's addresses) is created. */
	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void click(AdapterView<?> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void metroLoadsCitiesAndTheirMapPages() {
		MetroQueryActivity a = Robolectric.setupActivity(MetroQueryActivity.class);
		WebView web = a.findViewById(R.id.webview_metro);
		AdapterView<?> cities = a.findViewById(R.id.gv_metro_city);
		waitUntil(() -> cities.getAdapter() != null);
		assertEquals("北京", text(a, R.id.tv_city_choice));
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("metro.html?city="));
		a.findViewById(R.id.tv_city_choice).performClick();
		click(cities, 1);
		assertEquals("上海", text(a, R.id.tv_city_choice));
		assertEquals(View.GONE, a.findViewById(R.id.rl_metro_city_choice).getVisibility());
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		assertEquals(View.GONE, a.findViewById(R.id.rlProgressBar).getVisibility());
	}

	@Test
	public void metroFailureHidesProgressAndSaysSo() throws Exception {
		MetroQueryActivity a = Robolectric.setupActivity(MetroQueryActivity.class);
		Class<?> c = Class.forName("com.quaterix.mylife.activity.find.MetroErrorListener");
		java.lang.reflect.Constructor<?> k = c.getDeclaredConstructor(MetroQueryActivity.class);
		k.setAccessible(true);
		((com.android.volley.Response.ErrorListener) k.newInstance(a)).onErrorResponse(new VolleyError("down"));
		waitUntil(() -> a.findViewById(R.id.rlProgressBar).getVisibility() == View.GONE);
		assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void translationAnswersEachWordAndRefusesUnknownOnes() {
		TranslationActivity a = Robolectric.setupActivity(TranslationActivity.class);
		EditText input = a.findViewById(R.id.translate_context);
		input.setText("hello");
		a.findViewById(R.id.btn_translate).performClick();
		waitUntil(() -> text(a, R.id.basic_translate).contains("你好"));
		assertTrue(text(a, R.id.content).startsWith("hello"));
		assertTrue(text(a, R.id.web_translate).contains("Hello"));
		input.setText("apple");
		a.findViewById(R.id.btn_translate).performClick();
		waitUntil(() -> text(a, R.id.basic_translate).contains("苹果"));
		input.setText("qwertyzzz");
		a.findViewById(R.id.btn_translate).performClick();
		waitUntil(() -> a.findViewById(R.id.translate_no).getVisibility() == View.VISIBLE);
		assertEquals("无法进行有效的翻译！", text(a, R.id.translate_no));
		assertEquals(View.GONE, a.findViewById(R.id.ll_translate_main).getVisibility());
	}

	@Test
	public void dailySentenceShowsAndShares() {
		DailySentenceActivity a = Robolectric.setupActivity(DailySentenceActivity.class);
		waitUntil(() -> !text(a, R.id.info).isEmpty());
		a.findViewById(R.id.btn_share).performClick();
		Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(text(a, R.id.info), send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void wallpapersPageChangeCategoryOpenLargeAndDownload() {
		PhoneWallpaperActivity a = Robolectric.setupActivity(PhoneWallpaperActivity.class);
		PullToRefreshGridView grid = a.findViewById(R.id.gv_wallpaper);
		waitUntil(() -> grid.getRefreshableView().getAdapter() != null && grid.getRefreshableView().getAdapter().getCount() == 6);
		// pull up: the next page is appended
		for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 500}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
			grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
		}
		waitUntil(() -> grid.getRefreshableView().getAdapter().getCount() == 9);
		// another category replaces them
		a.findViewById(R.id.class_photo).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		PhoneWallpaperClassActivity c = Robolectric.buildActivity(PhoneWallpaperClassActivity.class, pick).setup().get();
		AdapterView<?> classes = c.findViewById(R.id.gv_wallpaper_class);
		waitUntil(() -> classes.getAdapter() != null);
		click(classes, 1);
		shadowOf(a).receiveResult(pick, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
		waitUntil(() -> grid.getRefreshableView().getAdapter().getCount() == 2);
		click(grid.getRefreshableView(), 1);
		Intent big = shadowOf(a).getNextStartedActivity();
		ArrayList<String> urls = big.getStringArrayListExtra("imageList");
		assertEquals(2, urls.size());
		assertTrue(urls.get(1).endsWith("animal2.png"));
		BigImageActivity b = Robolectric.buildActivity(BigImageActivity.class, big).setup().get();
		b.findViewById(R.id.download).performClick();
		waitUntil(() -> "下载成功!".equals(ShadowToast.getTextOfLatestToast()));
		File[] saved = new File(Environment.getExternalStorageDirectory(), "download").listFiles();
		assertEquals(1, saved.length);
	}
}
