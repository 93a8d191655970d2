package com.quaterix.mylife.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.animation.Transformation;

import com.quaterix.mylife.AppTest;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.index.GuideActivity;
import com.quaterix.mylife.activity.index.HostActivity;
import com.quaterix.mylife.activity.index.WelcomeActivity;
import com.quaterix.mylife.util.PrefUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

	/**
	 * The next start is taken off the activity's queue, so a second call returns the start after
	 * it.
	 */
	private static String next(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	private static String welcome() {
		WelcomeActivity w = Robolectric.setupActivity(WelcomeActivity.class);
		// One second covers the welcome delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// the frame the screen draws a second later runs the welcome animation to its end
		w.findViewById(R.id.lin_welcome).getAnimation().getTransformation(SystemClock.uptimeMillis(), new Transformation());
		// The next screen is known only once the animation has ended.
		return next(w);
	}

	@Test
	public void firstRunShowsTheGuideThenTheHost() {
		assertEquals(GuideActivity.class.getName(), welcome());
		GuideActivity g = Robolectric.setupActivity(GuideActivity.class);
		ViewPager pager = (ViewPager) g.findViewById(R.id.guide_pager);
		// Idling lets the pager create the views around page 3 before they are clicked.
		pager.setCurrentItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		// Every page view the pager holds is clicked, and only the host screen may start from
		// that.
		for (int i = 0; i < pager.getChildCount(); i++) {
			pager.getChildAt(i).performClick();
		}
		assertEquals(HostActivity.class.getName(), next(g));
		// The guide clears the first-run flag, so the second welcome goes straight to the host.
		assertFalse(PrefUtils.isFirstEnter(g));
		assertEquals(HostActivity.class.getName(), welcome());
	}
}
