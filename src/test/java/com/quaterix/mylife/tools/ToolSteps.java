package com.quaterix.mylife.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quaterix.mylife.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What the user does on the tool screens: open, type, tap, pick in a dialog, read. */
abstract class ToolSteps extends AppTest {
	static <T extends Activity> T start(Class<T> screen) {
		// setup() takes the screen through create, start and resume, so it is showing on return.
		return Robolectric.buildActivity(screen).setup().get();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/**
	 * Clicks the ids in the order given, one click each.
	 */
	static void tap(Activity a, int... ids) {
		for (int id : ids) {
			a.findViewById(id).performClick();
		}
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Picks a row of the dialog that is showing. */
	static void pick(int row) {
		// Clicks a row of the latest alert dialog, so the tap that opens it must come first.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
	}

	static void waitToast(String text) {
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static int rows(Activity a, int listId) {
		AdapterView<?> list = a.findViewById(listId);
		// 0 also before any adapter is set, so waiting for 0 rows can pass before a load.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	/** All text of one row of a list or grid, as its adapter draws it. */
	static String row(Activity a, int listId, int position) {
		AdapterView<?> list = a.findViewById(listId);
		return texts(list.getAdapter().getView(position, null, list));
	}

	/**
	 * Depth first, each TextView's text followed by one space: a row holding "a" and "b" gives "a
	 * b "; other leaf views add nothing.
	 */
	static String texts(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText() + " ";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			sb.append(texts(((ViewGroup) v).getChildAt(i)));
		}
		return sb.toString();
	}
}
