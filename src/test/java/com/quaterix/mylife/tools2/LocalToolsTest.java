package com.quaterix.mylife.tools2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.quaterix.mylife.AppTest;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.find.NotepadActivity;
import com.quaterix.mylife.activity.find.NotepadDetailActivity;
import com.quaterix.mylife.activity.find.OftenPhoneActivity;
import com.quaterix.mylife.activity.find.PhoneListActivity;
import com.quaterix.mylife.activity.find.PrivatePhotoActivity;
import com.quaterix.mylife.activity.find.PrivatePhotoPassActivity;
import com.quaterix.mylife.activity.find.ReciprocalDayDetailActivity;
import com.quaterix.mylife.activity.find.ReciprocalDayListActivity;
import com.quaterix.mylife.activity.find.SizeContrastActivity;
import com.quaterix.mylife.activity.find.UnitChangeActivity;
import com.quaterix.mylife.server.StubServer;
import com.quaterix.mylife.util.PrefUtils;
import com.quaterix.mylife.util.db.NotepadDao;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LocalToolsTest extends AppTest {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static View row(Activity a, int listId, int position) {
		AdapterView<?> list = a.findViewById(listId);
		return list.getAdapter().getView(position, null, list);
	}

	static Intent tapRow(Activity a, int listId, int position) {
		AdapterView<?> list = a.findViewById(listId);
		list.performItemClick(row(a, listId, position), position, position);
		return shadowOf(a).getNextStartedActivity();
	}

	static Object item(AdapterView<?> list, int position, String key) {
		return ((Map<?, ?>) list.getAdapter().getItem(position)).get(key);
	}

	/** The database keeps rows between runs: each test starts from an empty table. */
	static void emptyTable(String table) {
		new NotepadDao(RuntimeEnvironment.getApplication()).queryAllNotes(); // creates the tables
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase("/data/data/com.quaterix.mylife/databases/DBPromary.db", null);
		db.delete(table, null, null);
		db.close();
	}

	/** Saves the note shown by the detail screen started with this intent. */
	static void editNote(Intent intent, String text, int button) {
		NotepadDetailActivity d = Robolectric.buildActivity(NotepadDetailActivity.class, intent).setup().get();
		((TextView) d.findViewById(R.id.et_notepad)).setText(text);
		d.findViewById(button).performClick();
		assertTrue(d.isFinishing());
	}

	@Test
	public void notepadAddEditDeleteNewestFirst() {
		emptyTable("t_notepad");
		Map<String, String> old = new HashMap<String, String>();
		old.put("notename", "旧笔记");
		old.put("notetext", "旧笔记");
		old.put("notedate", "2020-01-01 08:00:00");
		new NotepadDao(RuntimeEnvironment.getApplication()).insertNote(old);
		ActivityController<NotepadActivity> list = Robolectric.buildActivity(NotepadActivity.class).setup();
		NotepadActivity a = list.get();
		ListView notes = a.findViewById(R.id.lv_notepad);
		waitUntil(() -> notes.getAdapter().getCount() == 1);
		a.findViewById(R.id.tv_edit).performClick();
		editNote(shadowOf(a).getNextStartedActivity(), "买牛奶\n两盒", R.id.ib_edit);
		list.pause().resume();
		waitUntil(() -> notes.getAdapter().getCount() == 2);
		assertEquals("买牛奶", ((TextView) row(a, R.id.lv_notepad, 0).findViewById(R.id.tv_item_name)).getText().toString());
		editNote(tapRow(a, R.id.lv_notepad, 0), "买酸奶", R.id.ib_edit);
		list.pause().resume();
		waitUntil(() -> "买酸奶".equals(item(notes, 0, "notetext")));
		editNote(tapRow(a, R.id.lv_notepad, 0), "", R.id.ib_delete);
		list.pause().resume();
		waitUntil(() -> notes.getAdapter().getCount() == 1 && "旧笔记".equals(item(notes, 0, "notename")));
	}

	@Test
	public void phoneBookListsCategoriesNumbersAndDialsAfterAsking() {
		OftenPhoneActivity a = Robolectric.setupActivity(OftenPhoneActivity.class);
		ListView categories = a.findViewById(R.id.lv_phone);
		waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 6);
		assertEquals("4", ((TextView) row(a, R.id.lv_phone, 0).findViewById(R.id.tv_item_value)).getText().toString());
		PhoneListActivity p = Robolectric.buildActivity(PhoneListActivity.class, tapRow(a, R.id.lv_phone, 0)).setup().get();
		assertEquals(4, ((ListView) p.findViewById(R.id.lv_phone)).getAdapter().getCount());
		AdapterView<?> numbers = p.findViewById(R.id.lv_phone);
		numbers.performItemClick(row(p, R.id.lv_phone, 1), 1, 1);
		assertEquals(null, shadowOf(p).getNextStartedActivity());
		android.app.Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("拨打号码：119", ((TextView) ask.findViewById(R.id.delete_dialog_msg)).getText().toString());
		ask.findViewById(R.id.delete_dialog_ok).performClick();
		Intent call = shadowOf(p).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:119", call.getDataString());
	}

	static void enter(Activity a, String code) {
		for (char c : code.toCharArray()) {
			a.findViewById(new int[] {R.id.number10, R.id.number1, R.id.number2, R.id.number3, R.id.number4, R.id.number5,
					R.id.number6, R.id.number7, R.id.number8, R.id.number9}[c - '0']).performClick();
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	@Test
	public void privatePhotosCodeIsSetTwiceThenOpensTheAlbum() {
		PrivatePhotoPassActivity a = Robolectric.setupActivity(PrivatePhotoPassActivity.class);
		enter(a, "2580");
		enter(a, "1111");
		assertEquals("两次密码不相同！", ShadowToast.getTextOfLatestToast());
		enter(a, "2580");
		enter(a, "2580");
		assertEquals("2580", PrefUtils.getPhotoPwd(a));
		assertEquals(PrivatePhotoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		PrivatePhotoPassActivity b = Robolectric.setupActivity(PrivatePhotoPassActivity.class);
		enter(b, "1234");
		assertEquals(0f, ((android.widget.RatingBar) b.findViewById(R.id.ratingBar1)).getRating(), 0f);
		assertEquals(null, shadowOf(b).getNextStartedActivity());
		enter(b, "2580");
		assertEquals(PrivatePhotoActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
		Robolectric.setupActivity(PrivatePhotoActivity.class);
	}

	static void addDay(String name, int daysFromToday, int colour) {
		ReciprocalDayDetailActivity d = Robolectric.setupActivity(ReciprocalDayDetailActivity.class);
		((TextView) d.findViewById(R.id.tv_recip_name)).setText(name);
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, daysFromToday);
		((DatePicker) d.findViewById(R.id.datePicker1)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		d.findViewById(colour).performClick();
		d.findViewById(R.id.tv_edit).performClick();
		assertTrue(d.isFinishing());
	}

	@Test
	public void countdownDaysShowDaysLeftOrTodayAndHidePastOnes() {
		emptyTable("t_recip");
		addDay("生日", 10, R.id.iv_choice_yellow);
		addDay("今天的会", 0, R.id.iv_choice_pin);
		addDay("去年的事", -30, R.id.iv_choice_blue);
		ReciprocalDayListActivity a = Robolectric.setupActivity(ReciprocalDayListActivity.class);
		ListView days = a.findViewById(R.id.lv_express_state);
		waitUntil(() -> days.getAdapter().getCount() == 3);
		for (int i = 0; i < 3; i++) {
			View row = row(a, R.id.lv_express_state, i);
			boolean counting = row.findViewById(R.id.ll_item_recip1).getVisibility() == View.VISIBLE;
			boolean today = row.findViewById(R.id.ll_item_recip2).getVisibility() == View.VISIBLE;
			switch ((String) item(days, i, "reciptitle")) {
			case "生日":
				assertTrue(counting && !today);
				assertEquals("10", ((TextView) row.findViewById(R.id.tv_item_count_day)).getText().toString());
				assertEquals(String.valueOf(R.drawable.bg_recip_yellow), item(days, i, "recipdrawable"));
				break;
			case "今天的会":
				assertTrue(today && !counting);
				break;
			default:
				assertTrue(!today && !counting);
			}
		}
		a.findViewById(R.id.tv_edit).performClick();
		assertEquals(ReciprocalDayDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unitsConvertBothWays() {
		UnitChangeActivity a = Robolectric.setupActivity(UnitChangeActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("米", text(a, R.id.tv_left_unit));
		assertEquals("千米", text(a, R.id.tv_right_unit));
		((TextView) a.findViewById(R.id.ed_left)).setText("2500");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2.5000", text(a, R.id.ed_right));
		a.findViewById(R.id.tv_right_unit).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("厘米", text(a, R.id.tv_right_unit));
		assertEquals("0.0250", text(a, R.id.ed_left));
		assertEquals("2.5000", text(a, R.id.ed_right));
		a.findViewById(R.id.tv_unit_type).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		((TextView) a.findViewById(R.id.ed_left)).setText("3");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3000.0000", text(a, R.id.ed_right));
	}

	@Test
	public void sizeChartPageShowsAndKeepsLinksInside() throws Exception {
		SizeContrastActivity a = Robolectric.setupActivity(SizeContrastActivity.class);
		WebView web = a.findViewById(R.id.webView);
		assertEquals("file:///android_asset/size.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(new String(a.getAssets().open("size.html").readAllBytes(), "UTF-8").contains("<table>"));
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file:///android_asset/size.html#shoes");
		assertEquals("file:///android_asset/size.html#shoes", shadowOf(web).getLastLoadedUrl());
	}
}
