// Part of the stand-in server that replaces the app's unreachable backends in tests and in the start command.
package com.quaterix.mylife.server;

// Routes for issue 3 - home page lists, ads and events.
final class HomeRoutes {
	static void register() {
	}
}
