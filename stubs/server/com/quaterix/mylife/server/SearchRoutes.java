// Part of the stand-in server that replaces the app's unreachable backends in tests and in the start command.
package com.quaterix.mylife.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Search routes - city list, hot/associated keywords, the shop list's filters and its pages.
final class SearchRoutes {
	/** Version of the city, area and category lists: a client that sends it back already has them. */
	static final String NEWID = "1";

	static void register() {
		// MyApplication.fetchHotCities: hot cities and all cities grouped by first letter
		StubServer.route("area.php", r -> {
			if (NEWID.equals(r.p("newid"))) {
				return StubServer.json(Store.map("code", 0));
			}
			Map<String, Object> all = new LinkedHashMap<String, Object>();
			for (Map<String, Object> c : Store.cities) {
				@SuppressWarnings("unchecked")
				List<Object> letter = (List<Object>) all.computeIfAbsent(Store.s(c, "letter"), k -> new ArrayList<Object>());
				letter.add(city(c));
			}
			List<Object> hot = new ArrayList<Object>();
			for (Map<String, Object> c : Store.hotCities) {
				hot.add(city(c));
			}
			return StubServer.json(Store.map("code", 1, "newid", NEWID, "hotcities", hot, "allcities", all));
		});
		// FindListActivity: the zones of the city, the categories
		StubServer.route("shop_area.php", r -> {
			Map<String, Object> c = Store.find(Store.cities, "cityid", r.p("city", ""));
			Object zones = c == null ? new ArrayList<Object>() : c.get("zones");
			return unchanged(r) ? StubServer.json(Store.map("code", 0)) : StubServer.json(Store.map("code", 1, "newid", NEWID, "cityzone", zones));
		});
		StubServer.route("shop_category.php", r -> unchanged(r) ? StubServer.json(Store.map("code", 0))
				: StubServer.json(Store.map("code", 1, "newid", NEWID, "category", Store.categories)));
		// FindShopRequest: shops of the city by category, sub-category, zone and keyword, sorted, 20 a page
		StubServer.route("shop_list.php", r -> {
			List<Map<String, Object>> shops = Store.shopsIn(r.p("city", ""));
			shops = Store.filter(shops, "categoryid", r.p("cid", "0").equals("0") ? "" : r.p("cid"));
			shops = Store.filter(shops, "subcategoryid", r.p("cateid", "0").equals("0") ? "" : r.p("cateid"));
			shops = Store.filter(shops, "zoneid", r.p("area", "0").equals("0") ? "" : r.p("area"));
			shops = withKeyword(shops, r.p("keyword", ""));
			double lat = Double.parseDouble(r.p("latitude", "0")), lon = Double.parseDouble(r.p("longitude", "0"));
			Comparator<Map<String, Object>> order = null;
			switch (r.p("sorts", "0")) {
			case "1": order = Comparator.comparingDouble(s -> meters(s, lat, lon)); break;
			case "2": order = Comparator.comparingDouble(s -> -Double.parseDouble(Store.s(s, "rating"))); break;
			case "3": order = Comparator.comparingDouble(s -> Double.parseDouble(Store.s(s, "price"))); break;
			case "4": order = Comparator.comparingDouble(s -> -Double.parseDouble(Store.s(s, "price"))); break;
			default: break;
			}
			if (order != null) {
				shops.sort(order);
			}
			List<Object> page = new ArrayList<Object>();
			for (Map<String, Object> s : Store.page(shops, r.i("page", 1), 20)) {
				page.add(Store.map("shopid", s.get("shopid"), "shopname", s.get("shopname"), "price", s.get("price"),
						"subname", s.get("subname"), "zone", s.get("zone"), "imgurl", s.get("imgurl"),
						"distance", lat == 0 && lon == 0 ? s.get("distance") : text(meters(s, lat, lon))));
			}
			return StubServer.json(Store.map("code", 1, "shop", page));
		});
		// MainSearchActivity: hot keywords of the city (what its popular shops are and are called)
		StubServer.route("getHotLists.php", r -> {
			Set<String> names = new LinkedHashSet<String>();
			for (Map<String, Object> s : Store.filter(Store.shopsIn(r.p("city", "")), "hot", "1")) {
				names.add(Store.s(s, "subname"));
				names.add(Store.s(s, "shopname"));
			}
			return StubServer.json(Store.map("code", 1, "list", named(names)));
		});
		// MainSearchActivity: words of the city's shops and categories that contain what was typed
		StubServer.route("keyword_lx.php", r -> {
			String kw = r.p("keyword", "");
			Set<String> names = new LinkedHashSet<String>();
			for (Map<String, Object> s : kw.isEmpty() ? new ArrayList<Map<String, Object>>() : Store.shopsIn(r.p("city", ""))) {
				for (String w : new String[] {Store.s(s, "shopname"), Store.s(s, "subname"), category(s)}) {
					if (w.toLowerCase().contains(kw.toLowerCase())) {
						names.add(w);
					}
				}
			}
			return StubServer.json(Store.map("code", 1, "list", named(names)));
		});
	}

	private static boolean unchanged(Req r) {
		return NEWID.equals(r.p("newid"));
	}

	private static Map<String, Object> city(Map<String, Object> c) {
		return Store.map("cityid", c.get("cityid"), "cityname", c.get("cityname"));
	}

	private static List<Object> named(Set<String> names) {
		List<Object> out = new ArrayList<Object>();
		for (String n : names) {
			out.add(Store.map("name", n));
		}
		return out;
	}

	private static String category(Map<String, Object> shop) {
		Map<String, Object> c = Store.find(Store.categories, "categoryid", Store.s(shop, "categoryid"));
		return c == null ? "" : Store.s(c, "categoryname");
	}

	private static List<Map<String, Object>> withKeyword(List<Map<String, Object>> shops, String kw) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> s : shops) {
			if ((Store.s(s, "shopname") + " " + Store.s(s, "subname") + " " + category(s)).toLowerCase().contains(kw.toLowerCase())) {
				out.add(s);
			}
		}
		return out;
	}

	/** Metres from the caller's fix to the shop; without a fix, the shop's own distance text ("500m", "1.2km"). */
	private static double meters(Map<String, Object> s, double lat, double lon) {
		if (lat == 0 && lon == 0) {
			String d = Store.s(s, "distance");
			return d.endsWith("km") ? Double.parseDouble(d.replace("km", "")) * 1000 : Double.parseDouble(d.replace("m", ""));
		}
		double la = Math.toRadians(Double.parseDouble(Store.s(s, "latitude"))), lb = Math.toRadians(lat);
		double dl = Math.toRadians(Double.parseDouble(Store.s(s, "longitude")) - lon);
		double a = Math.pow(Math.sin((la - lb) / 2), 2) + Math.cos(la) * Math.cos(lb) * Math.pow(Math.sin(dl / 2), 2);
		return 6371000 * 2 * Math.asin(Math.sqrt(a));
	}

	private static String text(double m) {
		return m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000);
	}
}
