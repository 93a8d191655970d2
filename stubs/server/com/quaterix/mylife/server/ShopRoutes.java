// Part of the stand-in server that replaces the app's unreachable backends in tests and in the start command.
package com.quaterix.mylife.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

// Shop routes - shop and event details, comments, collect, theme and hot lists.
// Tables: "shop_comments" {shopid, userid, username, time, comment, star, product, decoration, service},
// "shop_collect" {userid, shopid}.
final class ShopRoutes {
	static final int PAGE = 20;
	static final String[] PRAISE = { "口味", "环境", "服务" };

	static void register() {
		StubServer.route("shop_details.php", r -> {
			Map<String, Object> shop = Store.find(Store.shops, "shopid", r.p("shopid", ""));
			if (shop == null) {
				return StubServer.json(Store.map("code", 0));
			}
			List<Map<String, Object>> comments = comments(r.p("shopid"));
			double star = 0;
			for (Map<String, Object> c : comments) {
				star += Double.parseDouble(Store.s(c, "star"));
			}
			boolean collected = Store.find(collects(r.p("userid", "")), "shopid", r.p("shopid")) != null;
			return StubServer.json(Store.map("code", 1, "shopDetail", Store.map("shopname", shop.get("shopname"),
					"address", shop.get("address"), "phone", shop.get("phone"), "content", shop.get("content"),
					"features", shop.get("features"), "price", shop.get("price"), "msgnum", String.valueOf(comments.size()),
					"rating", comments.isEmpty() ? Store.s(shop, "rating") : fmt(star / comments.size()),
					"type", shop.get("type"), "collect", collected ? "1" : "0",
					"tuangou", Store.list(shop.get("deals")).isEmpty() ? "0" : "1", "deals", shop.get("deals"),
					"Praise", praise(comments))));
		});
		StubServer.route("shop_comments.php", r -> {
			List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> c : Store.page(comments(r.p("shopid", "")), r.i("page", 1), PAGE)) {
				List<Map<String, Object>> one = new ArrayList<Map<String, Object>>();
				one.add(c);
				out.add(Store.map("username", c.get("username"), "time", c.get("time"), "comment", c.get("comment"),
						"star", c.get("star"), "Praise", praise(one)));
			}
			return StubServer.json(Store.map("code", 1, "comment_user", out));
		});
		StubServer.route("add_comments.php", r -> {
			if (r.p("userid", "").isEmpty() || r.p("comment", "").isEmpty()
					|| Store.find(Store.shops, "shopid", r.p("shopid", "")) == null) {
				return StubServer.json(Store.map("code", 0));
			}
			// ratings arrive doubled (0-10); star is the overall 1-5
			Store.table("shop_comments").add(0, Store.map("shopid", r.p("shopid"), "userid", r.p("userid"),
					"username", r.p("username"), "time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
					"comment", r.p("comment"), "star", r.p("star"), "product", r.p("product_rating"),
					"decoration", r.p("decoration_rating"), "service", r.p("service_rating")));
			return StubServer.json(Store.map("code", 1));
		});
		// type 1 adds one shop (code 2 if already there); type 2 removes the shops of "id1,id2,"
		StubServer.route("u_collect.php", r -> {
			String user = r.p("userid", "");
			if (user.isEmpty() || user.equals("null")) {
				return StubServer.json(Store.map("code", 0));
			}
			List<Map<String, Object>> table = Store.table("shop_collect");
			synchronized (table) {
				if (r.p("type", "1").equals("2")) {
					for (String id : r.p("shopid", "").split(",")) {
						table.remove(Store.find(collects(user), "shopid", id));
					}
				} else if (Store.find(collects(user), "shopid", r.p("shopid", "")) != null) {
					return StubServer.json(Store.map("code", 2));
				} else {
					table.add(0, Store.map("userid", user, "shopid", r.p("shopid")));
				}
			}
			return StubServer.json(Store.map("code", 1));
		});
		StubServer.route("u_collect_list.php", r -> {
			List<Map<String, Object>> shops = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> c : collects(r.p("userid", ""))) {
				shops.add(Store.find(Store.shops, "shopid", Store.s(c, "shopid")));
			}
			return shopList(shops, r, "subname");
		});
		StubServer.route("activity_details.php", r -> {
			Map<String, Object> e = Store.find(Store.events, "id", r.p("id", ""));
			if (e == null) {
				return StubServer.json(Store.map("code", 0));
			}
			List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
			for (Object id : (List<?>) e.get("goodlist")) {
				goods.add(row(Store.find(Store.shops, "shopid", String.valueOf(id))));
			}
			return StubServer.json(Store.map("code", 1, "list", Store.map("name", e.get("name"), "addrs", e.get("addrs"),
					"phone", e.get("phone"), "imgurl", e.get("imgurl"), "latitude", e.get("latitude"),
					"longitude", e.get("longitude"), "type", e.get("type"), "shop_url", e.get("shop_url"), "goodlist", goods)));
		});
		StubServer.route("ads.php", r -> {
			List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> a : Store.filter(Store.ads, "ztid", r.p("ztid"))) {
				out.add(Store.map("pic", a.get("pic"), "shopid", a.get("shopid")));
			}
			return StubServer.json(Store.map("code", 1, "list", out));
		});
		StubServer.route("shop_zt_list.php", ShopRoutes::themeShops);
		StubServer.route("index_hot_list.php", ShopRoutes::themeShops);
	}

	/** The shops of theme "ztid", paged. */
	static String themeShops(Req r) {
		Map<String, Object> theme = Store.find(Store.themes, "zt_id", r.p("ztid", ""));
		List<Map<String, Object>> shops = new ArrayList<Map<String, Object>>();
		for (Object id : theme == null ? new ArrayList<Object>() : (List<?>) theme.get("shops")) {
			shops.add(Store.find(Store.shops, "shopid", String.valueOf(id)));
		}
		return shopList(shops, r);
	}

	static String shopList(List<Map<String, Object>> shops, Req r, String... extra) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> s : Store.page(shops, r.i("page", 1), PAGE)) {
			Map<String, Object> row = row(s);
			for (String f : extra) {
				row.put(f, s.get(f));
			}
			out.add(row);
		}
		return StubServer.json(Store.map("code", 1, "shop", out));
	}

	static Map<String, Object> row(Map<String, Object> s) {
		return Store.map("shopid", s.get("shopid"), "shopname", s.get("shopname"), "zone", s.get("zone"),
				"price", s.get("price"), "distance", s.get("distance"), "imgurl", s.get("imgurl"));
	}

	static List<Map<String, Object>> comments(String shopId) {
		synchronized (Store.table("shop_comments")) {
			return Store.filter(Store.table("shop_comments"), "shopid", shopId.isEmpty() ? "-" : shopId);
		}
	}

	static List<Map<String, Object>> collects(String userId) {
		synchronized (Store.table("shop_collect")) {
			return Store.filter(Store.table("shop_collect"), "userid", userId.isEmpty() ? "-" : userId);
		}
	}

	/** The three rating items, each the average of the given comments (0-10). */
	static List<Map<String, Object>> praise(List<Map<String, Object>> comments) {
		String[] fields = { "product", "decoration", "service" };
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < 3; i++) {
			double sum = 0;
			for (Map<String, Object> c : comments) {
				sum += Double.parseDouble(Store.s(c, fields[i]));
			}
			out.add(Store.map("name", PRAISE[i], "rating", comments.isEmpty() ? "0" : fmt(sum / comments.size())));
		}
		return out;
	}

	static String fmt(double d) {
		return String.format(Locale.ROOT, "%.1f", d);
	}
}
