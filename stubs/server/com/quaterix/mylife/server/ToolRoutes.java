// Part of the stand-in server that replaces the app's unreachable backends in tests and in the start command.
package com.quaterix.mylife.server;

// Routes for issue 7 - f_server.php and relay handlers for weather, train, flight, express, idcard, wz, calendar.
final class ToolRoutes {
	static void register() {
	}
}
