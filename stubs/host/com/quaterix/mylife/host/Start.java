// The start command's host: plays the phone under Robolectric, with the stand-in server in place of the
// app's backends. It is not a test; README's start command runs its main().
package com.quaterix.mylife.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.index.GuideActivity;
import com.quaterix.mylife.activity.index.WelcomeActivity;
import com.quaterix.mylife.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	public static void main(String[] args) {
		// the server and the data folder come before the app, which calls the server as it starts
		System.out.println("stand-in server at " + StubServer.start());
		new File("/data/data/com.quaterix.mylife/databases").mkdirs();
		Result result = new JUnitCore().run(Start.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Activity screen = next(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
		if (screen instanceof GuideActivity) {
			// the user swipes to the guide's last page and taps it
			ViewPager pager = (ViewPager) screen.findViewById(R.id.guide_pager);
			pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
			idle(0);
			for (int i = 0; i < pager.getChildCount(); i++) {
				pager.getChildAt(i).performClick();
			}
			screen = next(screen);
		}
		idle(3000);
		System.out.println("screen: " + screen.getClass().getName());
		print(screen.getWindow().getDecorView());
		View root = screen.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/start.png");
	}

	/** Lets the activity's timers and animations run and starts the screen it opens, as Android would. */
	private static Activity next(Activity from) {
		idle(1500);
		frame(from.getWindow().getDecorView());
		idle(0);
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			return from;
		}
		Class<? extends Activity> type;
		try {
			type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void idle(long millis) {
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		} while (System.currentTimeMillis() < end);
	}

	/** A frame, as the display draws it: each running animation advances to now. */
	private static void frame(View view) {
		if (view.getAnimation() != null) {
			view.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				frame(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static void print(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
