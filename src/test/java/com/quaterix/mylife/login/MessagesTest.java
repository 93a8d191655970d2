package com.quaterix.mylife.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.index.BusinessDetailedActivity;
import com.quaterix.mylife.activity.login.MessageActivity;
import com.quaterix.mylife.activity.login.MyMarkActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.db.DatabaseHelper;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MessagesTest extends AccountSteps {

	@Test
	public void broadcastTabShowsTheCityMessagesAndARowOpensItsShop() {
		MessageActivity a = start(MessageActivity.class);
		// The system message list is shown before any tab is tapped.
		assertTrue(a.findViewById(R.id.lv_system_message) != null);
		tap(a, R.id.btn_broadcast_message);
		assertTrue(a.findViewById(R.id.btn_broadcast_message).isSelected());
		// The broadcast list and its adapter appear only after the tab's data has loaded.
		waitUntil(() -> a.findViewById(R.id.lv_broadcast_message) != null && ((ListView) a.findViewById(R.id.lv_broadcast_message)).getAdapter() != null);
		ListView list = (ListView) a.findViewById(R.id.lv_broadcast_message);
		assertFalse(a.findViewById(R.id.btn_system_message).isSelected());
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("四娭毑口味虾上新", ((Map<?, ?>) list.getAdapter().getItem(0)).get("newstitle"));
		// Opening row 1 stores "3" as the read id, the same id HostTest stores to hide the red
		// dot.
		list.performItemClick(null, 1, 1);
		assertEquals(BusinessDetailedActivity.class.getName(), next(a));
		assertEquals("3", a.getSharedPreferences("message", 0).getString("newid", ""));
	}

	@Test
	public void turningThePhoneShowsOneMessageList() {
		// Recreating stands for a rotation. One child in the container means the list was not
		// added twice.
		ActivityController<MessageActivity> c = Robolectric.buildActivity(MessageActivity.class).setup().recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.fragment_container)).getChildCount());
	}

	@Test
	public void aCityWithoutMessagesShowsTheEmptyText() {
		// City "2" has no broadcast messages.
		MyApplication.getInstance().setCityId("2");
		MessageActivity a = start(MessageActivity.class);
		tap(a, R.id.btn_broadcast_message);
		waitUntil(() -> a.findViewById(R.id.broadcast_empty) != null && a.findViewById(R.id.broadcast_empty).getVisibility() == View.VISIBLE);
	}

	@Test
	public void marksListVisitedShopsAndEditModeDeletesTheChecked() {
		SQLiteDatabase db = DatabaseHelper.getInstance(MyApplication.getInstance()).getWritableDatabase();
		// The table is emptied first so that only the two rows inserted here count. It is emptied
		// again at the end.
		db.execSQL("delete from mark");
		for (String[] m : new String[][]{{"1", "火宫殿", "2026-12-01"}, {"2", "四娭毑口味虾", "2026-12-02"}}) {
			db.execSQL("insert into mark (shopid, shopname, shopurl, cityid, createDate) values (?,?,'','10',?)", m);
		}
		MyMarkActivity a = start(MyMarkActivity.class);
		ListView list = (ListView) a.findViewById(R.id.lv_my_mark);
		assertEquals(2, list.getAdapter().getCount());
		tap(a, R.id.my_collect_edit);
		// Items must be laid out before getChildAt returns rows.
		shadowOf(list).populateItems();
		// In edit mode a click checks the row. Row 0 holds 四娭毑口味虾, so 火宫殿 is the one left.
		list.getChildAt(0).performClick();
		tap(a, R.id.button_del);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("火宫殿", ((Map<?, ?>) list.getAdapter().getItem(0)).get("shopname"));
		db = DatabaseHelper.getInstance(a).getWritableDatabase();
		// The delete must reach the database as well as the list.
		assertEquals(1, db.rawQuery("select shopid from mark", null).getCount());
		db.execSQL("delete from mark");
	}
}
