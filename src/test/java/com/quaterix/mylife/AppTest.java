package com.quaterix.mylife;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.server.Store;
import com.quaterix.mylife.server.StubServer;
import com.quaterix.mylife.util.ApiConfig;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Shared setup: the stand-in server and the app's data folder, then a wait that idles the main looper. */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {

	/** Starts the server before the app exists, and shares its one copy with the tests. */
	public static class Runner extends RobolectricTestRunner {
		public Runner(Class<?> testClass) throws InitializationError {
			super(testClass);
			// Started in the runner's constructor, before the app or any test class is loaded.
			StubServer.start();
			// Created up front so the app's databases can be opened under this path.
			new File("/data/data/com.quaterix.mylife/databases").mkdirs();
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
			// Loaded outside Robolectric's instrumented class loader, so the tests and the server
			// share one copy of its statics, such as Store.
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
					.doNotAcquirePackage("com.quaterix.mylife.server").build();
		}
	}

	/** No one logged in, before and after: the app's user statics and the server's device-to-user link. */
	@Before
	@After
	public void loggedOut() {
		ApiConfig.loggedIn = false;
		MyApplication.userId = MyApplication.userName = MyApplication.avatar = null;
		// Empty rather than null, unlike the fields above.
		MyApplication.phone = "";
		MyApplication.hasPhone = false;
		// Unlinks every device from its user on the server side.
		Store.table("users").forEach(u -> u.remove("mac"));
	}

	/** Runs the steps with no connection: every request goes through a proxy that refuses it. */
	protected static void withoutConnection(Runnable steps) throws IOException {
		// Binds a free loopback port, then closes it, so connecting there is refused.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		closed.close();
		ProxySelector net = ProxySelector.getDefault();
		ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress(closed.getInetAddress(), closed.getLocalPort())));
		try {
			steps.run();
		} finally {
			// Restored even when the steps throw, so later tests connect normally.
			ProxySelector.setDefault(net);
		}
	}

	/**
	 * Idles the main looper until the condition holds: the stand-in server's answers land there. A condition
	 * that throws is not met yet (a list that a loader thread is refilling).
	 */
	protected static void waitUntil(BooleanSupplier done) {
		// Waits 10 s at most.
		long end = System.currentTimeMillis() + 10000;
		RuntimeException last = null;
		while (true) {
			try {
				if (done.getAsBoolean()) {
					return;
				}
			} catch (RuntimeException e) {
				// The last exception is kept as the cause of the timeout error.
				last = e;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out", last);
			}
			// Runs the tasks posted to the main looper, where Volley delivers its answers.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				// Gives background threads time to post their results.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
