// Part of the stand-in server that replaces the app's unreachable backends in tests and in the start command.
package com.quaterix.mylife.server;

// Routes for issue 6 - login, register, SMS code, password, user edit, feedback, update, news.
final class AccountRoutes {
	static void register() {
	}
}
