// Part of the stand-in server that replaces the app's unreachable backends in tests and in the start command.
package com.quaterix.mylife.server;

// Routes for issue 8 - f_ditie, translate, f_weixin, f_daily, wallpapers.
final class Tool2Routes {
	static void register() {
	}
}
