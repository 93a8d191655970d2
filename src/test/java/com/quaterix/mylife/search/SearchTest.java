package com.quaterix.mylife.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quaterix.mylife.AppTest;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.find.FindListActivity;
import com.quaterix.mylife.activity.index.MainSearchActivity;
import com.quaterix.mylife.util.PrefUtils;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Covers the hot keywords, the suggestions and the search history of the main search screen.
 */
public class SearchTest extends AppTest {

	/**
	 * The history is stored comma-joined, newest first, so the keyword just searched must come
	 * first.
	 */
	private static void assertOpensShopList(MainSearchActivity activity, String keyword) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(FindListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(keyword, next.getStringExtra("keyWord"));
		assertEquals(keyword, PrefUtils.getSearchHistory(activity).split(",")[0]);
	}

	@Test
	public void aTappedHotKeywordOpensTheShopListForIt() {
		MainSearchActivity activity = Robolectric.setupActivity(MainSearchActivity.class);
		GridView hot = activity.findViewById(R.id.gv_hot_keyword);
		waitUntil(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 5);
		// The hot keyword adapter's items are maps with the keyword under "name".
		assertEquals("火宫殿", ((Map<?, ?>) hot.getAdapter().getItem(1)).get("name"));
		hot.performItemClick(null, 1, 1);
		assertOpensShopList(activity, "火宫殿");
	}

	@Test
	public void aPickedSuggestionGoesFirstInTheHistoryWhichOutlivesTheScreen() {
		// Seeds the history before the screen opens. commit() writes at once, so the screen reads
		// the seeded value.
		RuntimeEnvironment.getApplication().getSharedPreferences("search_history", 0).edit().putString("history", "KTV,火锅").commit();
		MainSearchActivity activity = Robolectric.setupActivity(MainSearchActivity.class);
		EditText box = activity.findViewById(R.id.auto_searchbox_et);
		box.setText("火");
		ListView suggest = activity.findViewById(R.id.lv_search_suggest);
		waitUntil(() -> suggest.getAdapter() != null && suggest.getAdapter().getCount() == 3);
		suggest.performItemClick(null, 2, 2);
		// "火锅" was already in the history, so the pick moves it to the front instead of adding it
		// a second time.
		assertOpensShopList(activity, "火锅");
		assertEquals("火锅,KTV", PrefUtils.getSearchHistory(activity));

		// A new instance of the screen reads the history back from preferences.
		MainSearchActivity again = Robolectric.setupActivity(MainSearchActivity.class);
		ListView history = again.findViewById(R.id.lv_search_history);
		assertEquals(2, history.getAdapter().getCount());
		TextView first = history.getAdapter().getView(0, null, history).findViewById(R.id.history_search_name);
		assertEquals("火锅", first.getText().toString());
		EditText box2 = again.findViewById(R.id.auto_searchbox_et);
		box2.setText("KTV");
		// The delete icon clears the search box.
		again.findViewById(R.id.iv_del_search).performClick();
		assertEquals("", box2.getText().toString());
	}
}
