package com.quaterix.mylife.tools2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.LayerDrawable;
import android.hardware.*;
import android.os.Environment;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quaterix.mylife.AppTest;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.browser.BrowserViewActivity;
import com.quaterix.mylife.activity.find.*;
import com.quaterix.mylife.util.PrefUtils;
import com.quaterix.mylife.util.camera.CameraController;
import com.quaterix.mylife.util.db.NotepadDao;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Tools II: each tool from its screen, as the user goes; the network ones against the stand-in server, devices through the shadows. */
public class Tools2Test extends AppTest {
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The list (or grid) of that id, also inside a pull-to-refresh frame. */
	static AdapterView<?> list(Activity a, int listId) {
		View v = a.findViewById(listId);
		// The id may name a pull-to-refresh wrapper; the list inside it holds the adapter.
		return (AdapterView<?>) (v instanceof PullToRefreshBase ? ((PullToRefreshBase<?>) v).getRefreshableView() : v);
	}

	static View row(Activity a, int listId, int position) {
		AdapterView<?> list = list(a, listId);
		return list.getAdapter().getView(position, null, list);
	}

	static int rows(Activity a, int listId) {
		AdapterView<?> list = list(a, listId);
		// -1 when no adapter is set, so waiting for 0 rows cannot pass before the first load.
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
	}

	static Object item(Activity a, int listId, int position, String key) {
		// Items must be maps; any other adapter item throws a ClassCastException.
		return ((Map<?, ?>) list(a, listId).getAdapter().getItem(position)).get(key);
	}

	/** Taps a row; returns the screen it starts, if any. */
	static Intent tapRow(Activity a, int listId, int position) {
		// The built row is passed as the clicked view so click handlers that read its children
		// find them.
		list(a, listId).performItemClick(row(a, listId, position), position, position);
		return shadowOf(a).getNextStartedActivity();
	}

	static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, not its superclasses.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	@Test
	public void metroLoadsCitiesAndTheirMapPages() {
		MetroQueryActivity a = Robolectric.setupActivity(MetroQueryActivity.class);
		WebView web = a.findViewById(R.id.webview_metro);
		waitUntil(() -> rows(a, R.id.gv_metro_city) == 3);
		assertEquals("北京", text(a, R.id.tv_city_choice));
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("metro.html?city="));
		a.findViewById(R.id.tv_city_choice).performClick();
		tapRow(a, R.id.gv_metro_city, 1);
		assertEquals("上海", text(a, R.id.tv_city_choice));
		assertEquals(View.GONE, a.findViewById(R.id.rl_metro_city_choice).getVisibility());
		// The page-finished callback is fired by hand here; it is what hides the progress bar.
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		assertEquals(View.GONE, a.findViewById(R.id.rlProgressBar).getVisibility());
	}

	@Test
	public void metroFailureHidesProgressAndSaysSo() throws Exception {
		// Without a connection the request fails: the progress bar still hides and a toast reports
		// it.
		withoutConnection(() -> {
			MetroQueryActivity a = Robolectric.setupActivity(MetroQueryActivity.class);
			waitUntil(() -> a.findViewById(R.id.rlProgressBar).getVisibility() == View.GONE);
			assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
		});
	}

	static void translate(TranslationActivity a, String word) {
		((TextView) a.findViewById(R.id.translate_context)).setText(word);
		a.findViewById(R.id.btn_translate).performClick();
	}

	@Test
	public void translationAnswersEachWordAndRefusesUnknownOnes() {
		TranslationActivity a = Robolectric.setupActivity(TranslationActivity.class);
		translate(a, "hello");
		waitUntil(() -> text(a, R.id.basic_translate).contains("你好"));
		assertTrue(text(a, R.id.content).startsWith("hello") && text(a, R.id.web_translate).contains("Hello"));
		translate(a, "apple");
		waitUntil(() -> text(a, R.id.basic_translate).contains("苹果"));
		translate(a, "qwertyzzz");
		waitUntil(() -> a.findViewById(R.id.translate_no).getVisibility() == View.VISIBLE);
		assertEquals("无法进行有效的翻译！", text(a, R.id.translate_no));
		// 201 characters is refused as too long before any translation is shown.
		translate(a, "a".repeat(201));
		waitUntil(() -> text(a, R.id.translate_no).equals("要翻译的文本过长！"));
	}

	@Test
	public void dailySentenceShowsAndShares() {
		DailySentenceActivity a = Robolectric.setupActivity(DailySentenceActivity.class);
		waitUntil(() -> !text(a, R.id.info).isEmpty());
		a.findViewById(R.id.btn_share).performClick();
		// Sharing opens a chooser; the actual send intent sits inside its EXTRA_INTENT.
		Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(text(a, R.id.info), send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void newsListsAndOpensARowInTheBrowser() {
		HotNewsActivity a = Robolectric.setupActivity(HotNewsActivity.class);
		waitUntil(() -> rows(a, R.id.lv_hot_news) == 3);
		Intent open = tapRow(a, R.id.lv_hot_news, 1);
		assertEquals(BrowserViewActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(text(row(a, R.id.lv_hot_news, 1), R.id.tv_hn_content), open.getStringExtra("titleName"));
		assertTrue(open.getStringExtra("detailurl").endsWith("news.html?id=1"));
	}

	@Test
	public void wallpapersPageChangeCategoryOpenLargeAndDownload() throws Exception {
		PhoneWallpaperActivity a = Robolectric.setupActivity(PhoneWallpaperActivity.class);
		View grid = a.findViewById(R.id.gv_wallpaper);
		waitUntil(() -> rows(a, R.id.gv_wallpaper) == 6);
		// A drag from y 500 up to 300 pulls the grid up, which loads the next page (6 to 9 items).
		for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 500}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 300}}) {
			grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0)); // pull up: the next page
		}
		waitUntil(() -> rows(a, R.id.gv_wallpaper) == 9);
		a.findViewById(R.id.class_photo).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		PhoneWallpaperClassActivity c = Robolectric.buildActivity(PhoneWallpaperClassActivity.class, pick).setup().get();
		waitUntil(() -> rows(c, R.id.gv_wallpaper_class) == 2);
		tapRow(c, R.id.gv_wallpaper_class, 1);
		// The picker's result is handed back by hand; the category narrows the grid to 2 images.
		shadowOf(a).receiveResult(pick, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
		waitUntil(() -> rows(a, R.id.gv_wallpaper) == 2);
		Intent big = tapRow(a, R.id.gv_wallpaper, 1);
		List<String> urls = big.getStringArrayListExtra("imageList");
		assertTrue(urls.size() == 2 && urls.get(1).endsWith("animal2.png"));
		BigImageActivity b = Robolectric.buildActivity(BigImageActivity.class, big).setup().get();
		b.findViewById(R.id.download).performClick();
		waitUntil(() -> "下载成功!".equals(ShadowToast.getTextOfLatestToast()));
		// A successful download leaves one file in the download folder.
		File dir = new File(Environment.getExternalStorageDirectory(), "download");
		assertEquals(1, dir.listFiles().length);
		// an image gone from the server, then a download folder that can't be made: both say it failed
		Intent gone = new Intent(a, BigImageActivity.class).putStringArrayListExtra("imageList", new ArrayList<>(List.of(urls.get(1).replace("/img/", "/gone/"))));
		Robolectric.buildActivity(BigImageActivity.class, gone).setup().get().findViewById(R.id.download).performClick();
		waitUntil(() -> "下载失败，请重试!".equals(ShadowToast.getTextOfLatestToast()));
		dir.listFiles()[0].delete();
		// A plain file now holds the folder's name, so the folder can't be made.
		assertTrue(dir.delete() && dir.createNewFile());
		// Cleared so the wait sees this failure's toast, not the identical text left from before.
		ShadowToast.reset();
		b.findViewById(R.id.download).performClick();
		waitUntil(() -> "下载失败，请重试!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void batteryBroadcastShowsInPercentageIconAndRows() {
		BatteryManagerActivity a = Robolectric.setupActivity(BatteryManagerActivity.class);
		// Status 2 is charging, health 2 is good, plugged 1 is AC; temperature comes in tenths of
		// a degree (253 is 25.3°C).
		a.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", 2).putExtra("health", 2)
				.putExtra("plugged", 1).putExtra("present", true).putExtra("level", 45).putExtra("scale", 100)
				.putExtra("voltage", 3800).putExtra("temperature", 253).putExtra("technology", "Li-ion"));
		waitUntil(() -> "45%".equals(text(a, R.id.tv_batter_count)));
		assertEquals(View.VISIBLE, a.findViewById(R.id.iv_shandian).getVisibility());
		ProgressBar bar = a.findViewById(R.id.my_power_progress);
		// A drawable level runs to 10000, so 45 of 100 becomes 4500.
		assertEquals(4500, ((LayerDrawable) bar.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress).getLevel());
		String[] values = {"状态良好", "45", "100", "3800mV", "25.3°C", "Li-ion"};
		for (int i = 0; i < values.length; i++) {
			// "vulue" is the key the adapter rows use.
			assertEquals(values[i], item(a, R.id.lv_express_state, i, "vulue"));
		}
	}

	static String flash(Camera camera) {
		return camera.getParameters().getFlashMode() + (shadowOf(camera).isReleased() ? " released" : "");
	}

	@Test
	public void flashlightTogglesTorchAndBackTurnsItOff() throws Exception {
		LightActivity a = Robolectric.setupActivity(LightActivity.class);
		a.findViewById(R.id.onebutton).performClick();
		// The camera exists only after the first tap, so it is read here.
		Camera camera = (Camera) field(a, "camera");
		assertEquals("torch", flash(camera));
		a.findViewById(R.id.onebutton).performClick();
		assertEquals("off released", flash(camera));
		// A third tap opens a new camera, so the field is read again.
		a.findViewById(R.id.onebutton).performClick();
		camera = (Camera) field(a, "camera");
		// Back turns the torch off, releases the camera, sets flashOff and finishes the screen.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("off released", flash(camera));
		assertTrue(LightActivity.flashOff && a.isFinishing());
		ActivityController<LightActivity> c = Robolectric.buildActivity(LightActivity.class).setup();
		c.get().findViewById(R.id.onebutton).performClick();
		camera = (Camera) field(c.get(), "camera");
		c.recreate().get().findViewById(R.id.onebutton).performClick(); // turned with the torch on, then tapped
		// After recreate the old camera is released and the new instance's camera is the one lit.
		assertTrue(shadowOf(camera).isReleased() && "torch".equals(flash((Camera) field(c.get(), "camera"))));
	}

	@Test
	public void mirrorPreviewsFrontCameraAndTapClosesIt() throws Exception {
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		// Camera 0 faces back and camera 1 front, so opening id 1 proves the front one was chosen.
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ShadowCamera.addCameraInfo(1, front);
		MirrorActivity a = Robolectric.setupActivity(MirrorActivity.class);
		SurfaceView surface = a.findViewById(R.id.sv_mirror);
		// The fake holder never fires its callbacks, so surfaceCreated is called on each by hand.
		for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			c.surfaceCreated(surface.getHolder());
		}
		// The camera lives in the CameraController singleton, not in the activity.
		Camera camera = (Camera) field(CameraController.getInstance(), "camera");
		assertTrue(ShadowCamera.getLastOpenedCameraId() == 1 && shadowOf(camera).isPreviewing());
		// the preview takes a size that the camera lists
		assertTrue(camera.getParameters().getSupportedPreviewSizes().contains(camera.getParameters().getPreviewSize()));
		surface.performClick();
		assertTrue(!shadowOf(camera).isPreviewing() && shadowOf(camera).isReleased() && a.isFinishing());
	}

	@Test
	public void mirrorWithoutAFrontCameraSaysSoAndOpensNone() throws Exception {
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		MirrorActivity a = Robolectric.setupActivity(MirrorActivity.class);
		SurfaceView surface = a.findViewById(R.id.sv_mirror);
		shadowOf(surface).getFakeSurfaceHolder().getCallbacks().forEach(c -> c.surfaceCreated(surface.getHolder()));
		assertEquals("前摄像头不存在！", ShadowToast.getTextOfLatestToast());
		// No front camera: a toast, and no camera is opened.
		assertNull(field(CameraController.getInstance(), "camera"));
	}

	@Test
	public void compassTurnsWithTheSensorAndNamesTheHeading() {
		ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		sensors.addSensor(orientation);
		CompassActivity a = Robolectric.setupActivity(CompassActivity.class);
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[] {93f, 0f, 0f}).build());
		// The dial turns by the negative heading: 93° rotates it to -93.
		assertEquals(-93f, a.findViewById(R.id.ivCompass).getRotation(), 0.01f);
		assertEquals("东 93°", text(a, R.id.OrientText) + " " + text(a, R.id.OrientValue));
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[] {350f, 0f, 0f}).build());
		// 350° counts as north, so the name wraps around 0°.
		assertEquals("北", text(a, R.id.OrientText));
	}

	/** The database file outlives the run: each test starts from an empty table. */
	static void emptyTable(String table) {
		// The query makes the helper create the tables, so the delete below finds them.
		new NotepadDao(RuntimeEnvironment.getApplication()).queryAllNotes(); // creates the tables
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase("/data/data/com.quaterix.mylife/databases/DBPromary.db", null);
		db.delete(table, null, null);
		db.close();
	}

	static void editNote(Intent intent, String text, int button) {
		NotepadDetailActivity d = Robolectric.buildActivity(NotepadDetailActivity.class, intent).setup().get();
		((TextView) d.findViewById(R.id.et_notepad)).setText(text);
		d.findViewById(button).performClick();
		// Both saving and deleting close the detail screen.
		assertTrue(d.isFinishing());
	}

	@Test
	public void notepadAddEditDeleteNewestFirst() {
		emptyTable("t_notepad");
		// The older date keeps this note below any note written during the run.
		Map<String, String> old = new HashMap<String, String>();
		old.put("notename", "旧笔记");
		old.put("notedate", "2020-01-01 08:00:00");
		new NotepadDao(RuntimeEnvironment.getApplication()).insertNote(old);
		ActivityController<NotepadActivity> list = Robolectric.buildActivity(NotepadActivity.class).setup();
		NotepadActivity a = list.get();
		waitUntil(() -> rows(a, R.id.lv_notepad) == 1);
		a.findViewById(R.id.tv_edit).performClick();
		// Only the first line, 买牛奶, becomes the note's name.
		editNote(shadowOf(a).getNextStartedActivity(), "买牛奶\n两盒", R.id.ib_edit);
		// The list reloads on resume; pause and resume stand in for coming back from the editor.
		list.pause().resume();
		waitUntil(() -> rows(a, R.id.lv_notepad) == 2);
		assertEquals("买牛奶", text(row(a, R.id.lv_notepad, 0), R.id.tv_item_name));
		editNote(tapRow(a, R.id.lv_notepad, 0), "买酸奶", R.id.ib_edit);
		list.pause().resume();
		waitUntil(() -> rows(a, R.id.lv_notepad) == 2 && "买酸奶".equals(item(a, R.id.lv_notepad, 0, "notetext")));
		// Deleting the newest note leaves only the old one.
		editNote(tapRow(a, R.id.lv_notepad, 0), "", R.id.ib_delete);
		list.pause().resume();
		waitUntil(() -> rows(a, R.id.lv_notepad) == 1 && "旧笔记".equals(item(a, R.id.lv_notepad, 0, "notename")));
	}

	@Test
	public void phoneBookListsCategoriesNumbersAndDialsAfterAsking() {
		OftenPhoneActivity a = Robolectric.setupActivity(OftenPhoneActivity.class);
		waitUntil(() -> rows(a, R.id.lv_phone) == 6);
		// The category row shows its count, 4, matching the rows of its list.
		assertEquals("4", text(row(a, R.id.lv_phone, 0), R.id.tv_item_value));
		PhoneListActivity p = Robolectric.buildActivity(PhoneListActivity.class, tapRow(a, R.id.lv_phone, 0)).setup().get();
		assertEquals(4, rows(p, R.id.lv_phone));
		// Tapping a number only asks first; nothing is dialled until the dialog is confirmed.
		assertNull(tapRow(p, R.id.lv_phone, 1));
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("拨打号码：119", ((TextView) ask.findViewById(R.id.delete_dialog_msg)).getText().toString());
		ask.findViewById(R.id.delete_dialog_ok).performClick();
		Intent call = shadowOf(p).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL + " tel:119", call.getAction() + " " + call.getDataString());
	}

	static void enter(Activity a, String code) {
		// Indexed by digit: number10 is the 0 key. Any character other than a digit breaks the
		// index.
		int[] keys = {R.id.number10, R.id.number1, R.id.number2, R.id.number3, R.id.number4, R.id.number5, R.id.number6,
				R.id.number7, R.id.number8, R.id.number9};
		for (char c : code.toCharArray()) {
			a.findViewById(keys[c - '0']).performClick();
		}
		// Input is handled after a delay, so the looper is advanced past it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	static String opened(Activity a) {
		Intent next = shadowOf(a).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void privatePhotosCodeIsSetTwiceThenOpensTheAlbum() {
		PrivatePhotoPassActivity a = Robolectric.setupActivity(PrivatePhotoPassActivity.class);
		// The first two entries differ: a toast, and setting starts over.
		enter(a, "2580");
		enter(a, "1111");
		assertEquals("两次密码不相同！", ShadowToast.getTextOfLatestToast());
		enter(a, "2580");
		enter(a, "2580");
		assertEquals("2580", PrefUtils.getPhotoPwd(a));
		assertEquals(PrivatePhotoActivity.class.getName(), opened(a));
		PrivatePhotoPassActivity b = Robolectric.setupActivity(PrivatePhotoPassActivity.class);
		enter(b, "1234");
		// A wrong code clears the entered dots and opens nothing.
		assertEquals(0f, ((RatingBar) b.findViewById(R.id.ratingBar1)).getRating(), 0f);
		assertNull(opened(b));
		enter(b, "2580");
		assertEquals(PrivatePhotoActivity.class.getName(), opened(b));
		Robolectric.setupActivity(PrivatePhotoActivity.class);
	}

	static void addDay(String name, int daysFromToday, int colour) {
		ReciprocalDayDetailActivity d = Robolectric.setupActivity(ReciprocalDayDetailActivity.class);
		((TextView) d.findViewById(R.id.tv_recip_name)).setText(name);
		Calendar day = Calendar.getInstance();
		// Calendar.add rolls over month and year ends, so any offset gives a valid day.
		day.add(Calendar.DAY_OF_MONTH, daysFromToday);
		((DatePicker) d.findViewById(R.id.datePicker1)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		d.findViewById(colour).performClick();
		d.findViewById(R.id.tv_edit).performClick();
		assertTrue(d.isFinishing());
	}

	@Test
	public void countdownDaysShowDaysLeftOrTodayAndHidePastOnes() {
		emptyTable("t_recip");
		// the 20th of a month, stored as "yyyy-M-20", must still come after its 5th
		int toFifth = (int) LocalDate.now().until(LocalDate.now().plusMonths(1).withDayOfMonth(5), ChronoUnit.DAYS);
		addDay("二十号", toFifth + 15, R.id.iv_choice_blue);
		addDay("五号", toFifth, R.id.iv_choice_blue);
		addDay("生日", 10, R.id.iv_choice_yellow);
		addDay("今天的会", 0, R.id.iv_choice_pin);
		// A past day stays in the list but shows neither a count nor today.
		addDay("去年的事", -30, R.id.iv_choice_blue);
		ReciprocalDayListActivity a = Robolectric.setupActivity(ReciprocalDayListActivity.class);
		waitUntil(() -> rows(a, R.id.lv_express_state) == 5);
		List<LocalDate> days = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			// The stored form has no leading zeros, hence the "yyyy-M-d" pattern.
			days.add(LocalDate.parse((String) item(a, R.id.lv_express_state, i, "recipday"), DateTimeFormatter.ofPattern("yyyy-M-d")));
			View row = row(a, R.id.lv_express_state, i);
			String shown = (row.findViewById(R.id.ll_item_recip1).getVisibility() == View.VISIBLE ? "days " + text(row, R.id.tv_item_count_day) : "")
					+ (row.findViewById(R.id.ll_item_recip2).getVisibility() == View.VISIBLE ? "today" : "");
			String title = (String) item(a, R.id.lv_express_state, i, "reciptitle");
			// Rows ending in 号 are only checked for order: both sides become "".
			assertEquals(title, title.equals("生日") ? "days 10 " + R.drawable.bg_recip_yellow : title.equals("今天的会") ? "today" : "",
					title.endsWith("号") ? "" : shown + (title.equals("生日") ? " " + item(a, R.id.lv_express_state, i, "recipdrawable") : ""));
		}
		// Sorted by date, not by the stored text, where "-20" would sort before "-5".
		assertEquals(days.stream().sorted().toList(), days);
		a.findViewById(R.id.tv_edit).performClick();
		assertEquals(ReciprocalDayDetailActivity.class.getName(), opened(a));
	}

	static void pick(int row) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
		// Idling runs what the item click posts, so the screen has updated on return.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void unitsConvertBothWays() {
		UnitChangeActivity a = Robolectric.setupActivity(UnitChangeActivity.class);
		((TextView) a.findViewById(R.id.ed_left)).setText("2500");
		// Idling lets the text listener convert, to four decimals: 2500 m is 2.5000 km.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("米 2500 = 千米 2.5000", text(a, R.id.tv_left_unit) + " 2500 = " + text(a, R.id.tv_right_unit) + " " + text(a, R.id.ed_right));
		a.findViewById(R.id.tv_right_unit).performClick();
		pick(2);
		// Changing the right unit keeps 2.5000 on the right and recomputes the left: 2.5 cm is
		// 0.0250 m.
		assertEquals("0.0250 米 = 2.5000 厘米", text(a, R.id.ed_left) + " 米 = " + text(a, R.id.ed_right) + " " + text(a, R.id.tv_right_unit));
		a.findViewById(R.id.tv_unit_type).performClick();
		pick(1);
		((TextView) a.findViewById(R.id.ed_left)).setText("3");
		shadowOf(Looper.getMainLooper()).idle();
		// Unit type 1 is mass: 3 kg is 3000.0000 g.
		assertEquals("千克 3 = 克 3000.0000", text(a, R.id.tv_left_unit) + " 3 = " + text(a, R.id.tv_right_unit) + " " + text(a, R.id.ed_right));
	}

	@Test
	public void sizeChartPageShowsAndKeepsLinksInside() throws Exception {
		SizeContrastActivity a = Robolectric.setupActivity(SizeContrastActivity.class);
		WebView web = a.findViewById(R.id.webView);
		assertEquals("file:///android_asset/size.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(new String(a.getAssets().open("size.html").readAllBytes(), "UTF-8").contains("<table>"));
		// A link inside the page stays in the same WebView.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file:///android_asset/size.html#shoes");
		assertEquals("file:///android_asset/size.html#shoes", shadowOf(web).getLastLoadedUrl());
	}
}
