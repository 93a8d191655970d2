// Part of the stand-in server that replaces the app's unreachable backends in tests and in the start command.
package com.quaterix.mylife.server;

// Routes for issue 9 - Wi-Fi gateway, sync, getwifi, upload/info.
final class NetRoutes {
	static void register() {
	}
}
