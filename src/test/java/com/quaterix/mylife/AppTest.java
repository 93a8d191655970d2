package com.quaterix.mylife;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quaterix.mylife.server.StubServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shared setup: the stand-in server and the app's data folder, then a wait that idles the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static {
		StubServer.start();
		new File("/data/data/com.quaterix.mylife/databases").mkdirs();
	}

	/** Idles the main looper until the condition holds: the stand-in server's answers land there. */
	protected static void waitUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
