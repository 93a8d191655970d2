// Part of the stand-in server that replaces the app's unreachable backends in tests and in the start command.
package com.quaterix.mylife.server;

// Routes for issue 4 - area.php, keywords, filer, shop_area, shop_category, shop_list.
final class SearchRoutes {
	static void register() {
	}
}
