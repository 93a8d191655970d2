package com.quaterix.mylife.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quaterix.mylife.AppTest;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.index.ActivityDetiledActivity;
import com.quaterix.mylife.activity.index.BusinessDetailedActivity;
import com.quaterix.mylife.activity.index.FriendCommentActivity;
import com.quaterix.mylife.activity.index.IndexHotListActivity;
import com.quaterix.mylife.activity.index.IndexThemeAdActivity;
import com.quaterix.mylife.activity.index.MyCollectActivity;
import com.quaterix.mylife.activity.index.PublishCommentActivity;
import com.quaterix.mylife.activity.index.WebMapActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.db.DatabaseHelper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Covers the shop, comment, event, theme, hot list and favourites screens against the server's
 * answers.
 */
public class ShopTest extends AppTest {
	/**
	 * The praise categories passed to the comment screens as a JSON array.
	 */
	static final String PRAISE = "[{\"name\":\"口味\"},{\"name\":\"环境\"},{\"name\":\"服务\"}]";

	/**
	 * Extras are given as key and value pairs, so an odd count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static <T extends Activity> ActivityController<T> open(Class<T> c, String... extras) {
		Intent intent = new Intent();
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(c, intent).setup();
	}

	/**
	 * Sets the static login state directly. It stays set for later tests until something resets
	 * it.
	 */
	static void login(String user) {
		ApiConfig.loggedIn = true;
		MyApplication.userId = user;
		MyApplication.userName = user;
		MyApplication.hasPhone = true;
	}

	/** The stand-in server's answer to a direct call (to seed or check what it keeps). */
	static String call(String file, String query) throws Exception {
		// The query is used as given, so callers pass it already encoded.
		try (InputStream in = new URL(ApiConfig.baseUrl + file + "?" + query).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Returns -1 while the list has no adapter, so a wait for 0 rows cannot pass before the data
	 * loads. Header and footer views are not counted.
	 */
	static int rows(ListView list) {
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	static boolean toast(String text) {
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shopPageShowsDetailsCollectsAndRecordsVisit() throws Exception {
		login("u1");
		// The minimgurl extra is what ends up in the local mark table as shopurl.
		BusinessDetailedActivity a = open(BusinessDetailedActivity.class, "shopid", "1", "minimgurl", "http://img/s1.png").get();
		TextView title = a.findViewById(R.id.business_title);
		waitUntil(() -> title.getText().toString().equals("火宫殿"));
		assertEquals("¥68.5", ((TextView) a.findViewById(R.id.business_price)).getText().toString());
		ListView deals = a.findViewById(R.id.lv_tuango);
		waitUntil(() -> rows(deals) == 1);
		View collect = a.findViewById(R.id.item_collection);
		collect.performClick();
		waitUntil(() -> toast("收藏成功"));
		assertTrue(call("u_collect_list.php", "userid=u1").contains("火宫殿"));
		// A second tap on collect removes the favourite again.
		collect.performClick();
		waitUntil(() -> toast("您已删除收藏"));
		assertFalse(call("u_collect_list.php", "userid=u1").contains("火宫殿"));
		// collected meanwhile elsewhere: the server refuses a second one
		call("u_collect.php", "userid=u1&shopid=1&type=1");
		collect.performClick();
		waitUntil(() -> toast("您收藏过了"));
		// Newest row first, so the row the last collect attempt wrote is the one read.
		Cursor c = DatabaseHelper.getInstance(a).getReadableDatabase().rawQuery("select shopname, shopurl from mark where shopid = '1' order by id desc", null);
		assertTrue(c.moveToFirst());
		assertEquals("火宫殿", c.getString(0));
		assertEquals("http://img/s1.png", c.getString(1));
	}

	@Test
	public void collectNeedsLogin() {
		ApiConfig.loggedIn = false;
		BusinessDetailedActivity a = open(BusinessDetailedActivity.class, "shopid", "2").get();
		a.findViewById(R.id.item_collection).performClick();
		// Without a login, collect opens the login screen instead of calling the server.
		assertEquals("com.quaterix.mylife.activity.login.MainLoginActivity", next(a).getComponent().getClassName());
	}

	@Test
	public void commentsShowPageAndPublish() throws Exception {
		// One comment more than the page of 20, so the 21st arrives only with the second page.
		for (int i = 0; i < 21; i++) {
			call("add_comments.php", "userid=u9&username=u9&shopid=5&comment=c" + i + "&star=3.0&product_rating=6&decoration_rating=4&service_rating=8");
		}
		login("u2");
		ActivityController<FriendCommentActivity> list = open(FriendCommentActivity.class, "shopid", "5", "Praise", PRAISE);
		ListView comments = list.get().findViewById(R.id.comment_list);
		waitUntil(() -> rows(comments) == 20);
		comments.setSelection(comments.getCount() - 1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		((android.widget.AbsListView.OnScrollListener) comments).onScrollStateChanged(comments, 0);
		waitUntil(() -> rows(comments) == 21);

		list.get().findViewById(R.id.publish_comment).performClick();
		Intent publish = next(list.get());
		assertEquals(PublishCommentActivity.class.getName(), publish.getComponent().getClassName());
		PublishCommentActivity p = Robolectric.buildActivity(PublishCommentActivity.class, publish).setup().get();
		int[] bars = { R.id.ratingBar1, R.id.ratingBar2, R.id.ratingBar3, R.id.ratingBar4 };
		for (int id : bars) {
			((RatingBar) p.findViewById(id)).setRating(4);
		}
		((EditText) p.findViewById(R.id.comment)).setText("好吃不贵");
		p.findViewById(R.id.publish_comment).performClick();
		waitUntil(() -> p.isFinishing());
		// Pause and resume reload the first page, so the list is back to 20 rows, with the new
		// comment at position 1.
		list.pause().resume();
		waitUntil(() -> rows(comments) == 20 && ((TextView) comments.getAdapter().getView(1, null, comments).findViewById(R.id.tv_context)).getText().toString().equals("好吃不贵"));
		View row = comments.getAdapter().getView(1, null, comments);
		// Ratings set to 4 show as 8.0 in the row.
		assertEquals("8.0", ((TextView) row.findViewById(R.id.textview11)).getText().toString());
	}

	@Test
	public void publishRefusesEmptyTextOrNoRating() {
		login("u3");
		PublishCommentActivity p = open(PublishCommentActivity.class, "shopid", "1", "Praise", PRAISE).get();
		// Text is checked before rating, so an empty form reports the missing text first.
		p.findViewById(R.id.publish_comment).performClick();
		assertTrue(toast("请输入评价内容！"));
		((EditText) p.findViewById(R.id.comment)).setText("还行");
		p.findViewById(R.id.publish_comment).performClick();
		assertTrue(toast("请评分！"));
		assertFalse(p.isFinishing());
	}

	@Test
	public void eventPageShowsDetailsMapAndCall() {
		ActivityDetiledActivity a = open(ActivityDetiledActivity.class, "id", "1").get();
		ListView goods = a.findViewById(R.id.lv_activity_list);
		waitUntil(() -> goods.getAdapter() != null);
		assertEquals("火宫殿美食节", ((TextView) a.findViewById(R.id.activity_title)).getText().toString());
		assertEquals(2, goods.getAdapter().getCount());
		a.findViewById(R.id.map_navigation).performClick();
		Intent map = next(a);
		assertEquals(WebMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("28.1936", map.getStringExtra("latitude"));
		assertEquals("112.9760", map.getStringExtra("longtitude"));
		a.findViewById(R.id.call_phone).performClick();
		assertEquals("tel:0731-85814228", next(a).getDataString());
	}

	@Test
	public void shareFillsTitleAndLinkForWechatMoments() {
		ActivityDetiledActivity a = open(ActivityDetiledActivity.class, "id", "2").get();
		waitUntil(() -> ((TextView) a.findViewById(R.id.activity_title)).getText().length() > 0);
		// its type comes as the number 1: the shop-move row is hidden
		assertEquals(View.GONE, a.findViewById(R.id.layout_move_shop).getVisibility());
		a.findViewById(R.id.btn_share).performClick();
		Intent send = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("KTV欢唱周", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The shared link carries the app's channel as cpid.
		assertEquals("http://share.example/nApi/app_share.php?cpid=" + MyApplication.channel, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void themePagesRotateTheirOwnAdsAndOpenShops() {
		IndexThemeAdActivity a = open(IndexThemeAdActivity.class, "ztid", "1", "themeMimg", "http://img/t1m.png", "themeName", "长沙必吃").get();
		ListView shops = a.findViewById(R.id.theme_shop_list);
		ViewPager ads = a.findViewById(R.id.ad_photo);
		waitUntil(() -> rows(shops) == 3 && ads.getAdapter() != null);
		assertEquals(2, ads.getAdapter().getCount());
		// The pager must move on to the second ad and then wrap back to the first.
		waitUntil(() -> ads.getCurrentItem() == 1);
		waitUntil(() -> ads.getCurrentItem() == 0);
		// Position 2 opens the shop with id 2.
		shops.performItemClick(null, 2, 0);
		assertEquals("2", next(a).getStringExtra("shopid"));
		Set<String> adShops = new HashSet<String>();
		for (int i = 0; i < ads.getChildCount(); i++) {
			ads.getChildAt(i).performClick();
			adShops.add(next(a).getStringExtra("shopid"));
		}
		assertEquals(new HashSet<String>(java.util.Arrays.asList("1", "4")), adShops);
		// another theme's page shows that theme's own ad
		IndexThemeAdActivity b = open(IndexThemeAdActivity.class, "ztid", "2", "themeMimg", "http://img/t2m.png", "themeName", "周末嗨唱").get();
		ViewPager bAds = b.findViewById(R.id.ad_photo);
		waitUntil(() -> bAds.getAdapter() != null && bAds.getChildCount() > 0);
		assertEquals(1, bAds.getAdapter().getCount());
		bAds.getChildAt(0).performClick();
		assertEquals("5", next(b).getStringExtra("shopid"));
	}

	@Test
	public void hotListShowsShopsKeepsPricesAndOpensShop() {
		IndexHotListActivity a = open(IndexHotListActivity.class, "ztid", "4", "themeMimg", "http://img/t4m.png").get();
		ListView shops = a.findViewById(R.id.hot_list);
		waitUntil(() -> rows(shops) == 2);
		// row 2 (price 0) hides its price; the same view recycled for row 1 shows it again
		View row = shops.getAdapter().getView(2, null, shops);
		TextView price = row.findViewById(R.id.tv_item_price);
		assertEquals(View.GONE, price.getVisibility());
		// The recycled row shows its price again, with the unit appended.
		shops.getAdapter().getView(1, row, shops);
		assertEquals(View.VISIBLE, price.getVisibility());
		assertEquals("95元", price.getText().toString());
		shops.performItemClick(null, 1, 0);
		assertEquals("2", next(a).getStringExtra("shopid"));
	}

	@Test
	public void hotListComesBackWhenRecreated() {
		ActivityController<IndexHotListActivity> c = open(IndexHotListActivity.class, "ztid", "4");
		waitUntil(() -> rows(c.get().findViewById(R.id.hot_list)) == 2);
		// Recreating must not add a second list to the container.
		c.recreate();
		waitUntil(() -> rows(c.get().findViewById(R.id.hot_list)) == 2);
		assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.hot_list_container)).getChildCount());
	}

	@Test
	public void hotAndFavouriteListsWithoutAConnectionSaySo() throws Exception {
		login("u7");
		// Both screens must report a failed load with a toast.
		withoutConnection(() -> {
			open(IndexHotListActivity.class, "ztid", "4");
			waitUntil(() -> toast("加载失败！请检查网络"));
			// Cleared so the second wait cannot pass on the first screen's toast.
			ShadowToast.reset();
			open(MyCollectActivity.class);
			waitUntil(() -> toast("加载失败！请检查网络"));
		});
	}

	@Test
	public void favouritesDeleteCheckedOnes() throws Exception {
		login("u6");
		for (String id : new String[] { "1", "2", "4" }) {
			call("u_collect.php", "userid=u6&type=1&shopid=" + id);
		}
		MyCollectActivity a = open(MyCollectActivity.class).get();
		ListView list = a.findViewById(R.id.lv_my_collect);
		waitUntil(() -> rows(list) == 3);
		a.findViewById(R.id.tv_edit_collect).performClick();
		// Checks the rows at positions 1 and 2, so after the delete only one of the three shops is
		// left.
		for (int position = 1; position <= 2; position++) {
			list.getAdapter().getView(position, null, list).findViewById(R.id.my_collect_checkbox).performClick();
		}
		a.findViewById(R.id.bt_del_collect).performClick();
		waitUntil(() -> toast("删除成功") && rows(list) == 1);
		String left = call("u_collect_list.php", "userid=u6");
		assertTrue(left.contains("火宫殿") && !left.contains("麦乐迪KTV") && !left.contains("四娭毑口味虾"));
	}
}
