// Part of the stand-in server that replaces the app's unreachable backends in tests and in the start command.
package com.quaterix.mylife.server;

// Routes for issue 5 - shop and event details, comments, collect, love.
final class ShopRoutes {
	static void register() {
	}
}
