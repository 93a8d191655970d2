// Part of the stand-in server that replaces the app's unreachable backends in tests and in the start command.
package com.quaterix.mylife.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Home routes - home page lists, ads and events.
final class HomeRoutes {
	/** Version the home lists carry as "newid". */
	static final String NEWID = "1";
	/** Events end at a fixed moment: their "endtime" counts from the server's start. */
	private static final long STARTED = System.currentTimeMillis();

	static void register() {
		// HomeFragment categories: each category of the shared list, then its sub-categories that have shops in the city
		StubServer.route("shop_life.php", r -> {
			List<Map<String, Object>> shops = Store.shopsIn(r.p("city", ""));
			List<Object> cells = new ArrayList<Object>();
			for (Map<String, Object> c : Store.categories) {
				cells.add(cell(Store.s(c, "categoryname"), c, "0"));
				for (Map<String, Object> sub : Store.list(c.get("allcategory"))) {
					if (!Store.filter(shops, "subcategoryid", Store.s(sub, "subcategoryid")).isEmpty()) {
						cells.add(cell(Store.s(sub, "subname"), c, Store.s(sub, "subcategoryid")));
					}
				}
			}
			return StubServer.json(Store.map("code", 1, "newid", NEWID, "lifelist", cells));
		});
		// guess-you-like: the city's shops, those matching the history keywords ("a,b,c,") first; distance from the position sent
		StubServer.route("shop_love.php", r -> {
			List<Map<String, Object>> shops = Store.shopsIn(r.p("city", ""));
			List<Map<String, Object>> liked = new ArrayList<Map<String, Object>>();
			for (String k : r.p("keyword", "").split(",")) {
				if (!k.isEmpty()) {
					for (Map<String, Object> s : Store.search(shops, k, "shopname", "subname", "info")) {
						if (!liked.contains(s)) {
							liked.add(s);
						}
					}
				}
			}
			for (Map<String, Object> s : shops) {
				if (!liked.contains(s)) {
					liked.add(s);
				}
			}
			double lat = Double.parseDouble(r.p("latitude", "0")), lon = Double.parseDouble(r.p("longitude", "0"));
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> s : liked) {
				out.add(Store.map("shopid", s.get("shopid"), "imgurl", s.get("imgurl"), "shopname", s.get("shopname"),
						"info", s.get("info"), "distance", distance(s, lat, lon), "price", s.get("price")));
			}
			return StubServer.json(Store.map("code", 1, "newid", NEWID, "shop", out));
		});
		// theme slots 1-4 (the city's first four themes) and the message dot: "0" when the app has seen the city's newest message
		StubServer.route("index_qg.php", r -> {
			List<Map<String, Object>> themes = Store.filter(Store.themes, "cityid", r.p("city", ""));
			List<Object> out = new ArrayList<Object>();
			for (int i = 0; i < themes.size() && i < 4; i++) {
				Map<String, Object> t = themes.get(i);
				out.add(Store.map("zt_site", String.valueOf(i + 1), "zt_time", t.get("zt_time"), "zt_info", t.get("zt_info"),
						"zt_pic", t.get("zt_pic"), "name", t.get("name"), "zt_s_img", t.get("zt_s_img"), "shopid", t.get("shopid")));
			}
			return StubServer.json(Store.map("code", 1, "newType", newMessages(r.p("city", ""), r.p("newid", "0")) ? "1" : "0", "list", out));
		});
		// hot themes: the city's themes that hold a hot shop
		StubServer.route("index_hot.php", r -> {
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> t : Store.filter(Store.themes, "cityid", r.p("city", ""))) {
				for (Object id : (List<?>) t.get("shops")) {
					Map<String, Object> s = Store.find(Store.shops, "shopid", String.valueOf(id));
					if (s != null && "1".equals(Store.s(s, "hot"))) {
						out.add(Store.map("zt_name", t.get("zt_name"), "zt_info", t.get("zt_info"), "zt_m_img", t.get("zt_m_img"), "zt_id", t.get("zt_id")));
						break;
					}
				}
			}
			return StubServer.json(Store.map("code", 1, "list", out));
		});
		// special grid: all themes of the city
		StubServer.route("index_zt.php", r -> {
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> t : Store.filter(Store.themes, "cityid", r.p("city", ""))) {
				out.add(Store.map("zt_name", t.get("zt_name"), "zt_info", t.get("zt_info"), "zt_s_img", t.get("zt_s_img"),
						"zt_id", t.get("zt_id"), "zt_m_img", t.get("zt_m_img")));
			}
			return StubServer.json(Store.map("code", 1, "newid", NEWID, "list", out));
		});
		// events tab: the city's events with the seconds left until they end
		StubServer.route("activity.php", r -> {
			List<Object> out = new ArrayList<Object>();
			long gone = (System.currentTimeMillis() - STARTED) / 1000;
			for (Map<String, Object> e : Store.filter(Store.events, "cityid", r.p("city", ""))) {
				long left = Math.max(0, Long.parseLong(Store.s(e, "endtime")) - gone);
				out.add(Store.map("id", e.get("id"), "name", e.get("name"), "img", e.get("img"), "endtime", String.valueOf(left)));
			}
			return StubServer.json(Store.map("code", 1, "list", out));
		});
	}

	private static Map<String, Object> cell(String name, Map<String, Object> category, String subId) {
		return Store.map("lifename", name, "lifeicon", category.get("categoryimg"), "lifecid", category.get("categoryid"), "lifecateid", subId);
	}

	/** Has the city a broadcast message (account.json "news", as u_news.php sends them) newer than the id the app last saw? */
	@SuppressWarnings("unchecked")
	private static boolean newMessages(String city, String seen) {
		long newest = 0;
		for (Map<String, Object> n : Store.filter(Store.list(((Map<String, Object>) Store.data("account.json")).get("news")), "cityid", city)) {
			newest = Math.max(newest, Long.parseLong(Store.s(n, "id")));
		}
		try {
			return newest > Long.parseLong(seen);
		} catch (NumberFormatException e) {
			return true;
		}
	}

	/** "500m" or "1.2km" from the position sent; without one, the shop's own distance. */
	private static String distance(Map<String, Object> s, double lat, double lon) {
		if (lat == 0 && lon == 0) {
			return Store.s(s, "distance");
		}
		double la = Math.toRadians(Double.parseDouble(Store.s(s, "latitude"))), lb = Math.toRadians(lat);
		double dl = Math.toRadians(Double.parseDouble(Store.s(s, "longitude")) - lon);
		double a = Math.pow(Math.sin((la - lb) / 2), 2) + Math.cos(la) * Math.cos(lb) * Math.pow(Math.sin(dl / 2), 2);
		long m = Math.round(6371000 * 2 * Math.asin(Math.sqrt(a)));
		return m < 1000 ? m + "m" : String.format("%.1fkm", m / 1000.0);
	}
}
