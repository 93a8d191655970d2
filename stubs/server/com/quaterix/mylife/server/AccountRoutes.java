// Part of the stand-in server that replaces the app's unreachable backends in tests and in the start command.
package com.quaterix.mylife.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

// Account routes - login, register, SMS code, password, user edit, feedback, update, news.
// Tables: "users" (userid, phone, pwd, username, avatar, mac), "account_codes" (codeid, phone, code),
// "account_avatars" (userid, name, bytes), "account_feedback" (imei, channel, content).
final class AccountRoutes {
	private static final Random RANDOM = new Random();

	static void register() {
		StubServer.route("smscode", r -> {
			// 1: sent (smscode), 3: not a phone number
			if (!phone(r.p("phone"))) {
				return StubServer.json(Store.map("code", 3));
			}
			return StubServer.json(Store.map("code", 1, "smscode", issue(r.p("phone")).get("code")));
		});
		StubServer.route("login", r -> {
			// SMS login: the code sent to the phone logs in, and registers the phone the first time
			if (!used(r.p("phone"), r.p("verify"))) {
				return StubServer.json(Store.map("code", 2));
			}
			Map<String, Object> u = Store.find(Store.table("users"), "phone", r.p("phone"));
			if (u == null) {
				u = Store.map("userid", String.valueOf(Store.table("users").size() + 1), "phone", r.p("phone"), "pwd", "",
						"username", "用户" + r.p("phone").substring(7), "avatar", "");
				Store.table("users").add(u);
			}
			u.put("mac", r.p("mac", ""));
			return StubServer.json(user(u, "username", "avatar"));
		});
		StubServer.route("userinfo", r -> {
			Map<String, Object> u = Store.find(Store.table("users"), "mac", r.p("mac", "-"));
			return StubServer.json(u == null ? Store.map("code", 0) : user(u, "username", "avatar"));
		});
		StubServer.route("u_login.php", r -> {
			// 1: logged in, 2: unknown phone, 3: wrong password
			Map<String, Object> u = Store.find(Store.table("users"), "phone", r.p("name", "-"));
			if (u == null) {
				return StubServer.json(Store.map("code", 2));
			}
			if (Store.s(u, "pwd").isEmpty() || !Store.s(u, "pwd").equals(r.p("pwd"))) {
				return StubServer.json(Store.map("code", 3));
			}
			Map<String, Object> info = user(u, "nickname", "imgurl");
			info.remove("code");
			return StubServer.json(Store.map("code", 1, "userinfo", info));
		});
		StubServer.route("code.php", r -> {
			if (!phone(r.p("phone"))) {
				return StubServer.json(Store.map("code", 0));
			}
			return StubServer.json(Store.map("code", 1, "codeid", issue(r.p("phone")).get("codeid")));
		});
		StubServer.route("u_resetpwd.php", r -> {
			// type 2: reset with the SMS code (codeid); type 1: change with the old password.
			// 1: done, 2: wrong code or old password, 3: no such user
			Map<String, Object> u = Store.find(Store.table("users"), "phone", r.p("phone", "-"));
			if (u == null) {
				return StubServer.json(Store.map("code", 3));
			}
			boolean ok = "2".equals(r.p("type")) ? used(r.p("phone"), r.p("codeid"))
					: !Store.s(u, "pwd").isEmpty() && Store.s(u, "pwd").equals(r.p("oldpwd"));
			if (!ok || r.p("newpwd", "").isEmpty()) {
				return StubServer.json(Store.map("code", 2));
			}
			u.put("pwd", r.p("newpwd"));
			return StubServer.json(Store.map("code", 1));
		});
		StubServer.route("u_edit.php", r -> {
			Map<String, Object> u = Store.find(Store.table("users"), "userid", r.p("userid", "-"));
			if (u == null || r.p("username", "").isEmpty()) {
				return StubServer.json(Store.map("code", 0));
			}
			u.put("username", r.p("username"));
			u.put("avatar", r.p("userurl", ""));
			return StubServer.json(Store.map("code", 1));
		});
		StubServer.route("avatar", r -> {
			// multipart upload: userid and file; answers the address the image is served from
			String id = r.p("userid", "-");
			if (Store.find(Store.table("users"), "userid", id) == null || r.files.get("file") == null) {
				return StubServer.json(Store.map("code", 0));
			}
			Store.table("account_avatars").removeIf(a -> Store.s(a, "userid").equals(id));
			Store.table("account_avatars").add(Store.map("userid", id, "name", r.fileNames.get("file"), "bytes", r.files.get("file")));
			return StubServer.json(Store.map("code", 1, "avatar", Store.server + "/index.php/Api/App/avatarimg?userid=" + id));
		});
		StubServer.route("avatarimg", r -> {
			Map<String, Object> a = Store.find(Store.table("account_avatars"), "userid", r.p("userid", "-"));
			if (a == null) {
				return null;
			}
			r.type = "image/jpeg";
			r.bytes = (byte[]) a.get("bytes");
			return "";
		});
		StubServer.route("feedback.php", r -> {
			if (r.p("content", "").strip().isEmpty()) {
				return StubServer.json(Store.map("code", 0));
			}
			Store.table("account_feedback").add(Store.map("imei", r.p("imei"), "channel", r.p("channel"), "content", r.p("content")));
			return StubServer.json(Store.map("code", 1));
		});
		StubServer.route("update.php", r -> {
			// 1 with the newest version's title, info and update_url when it is newer than "version"
			Map<String, Object> newest = null;
			for (Map<String, Object> v : Store.list(data("versions"))) {
				if (newest == null || newer(Store.s(v, "version"), Store.s(newest, "version"))) {
					newest = v;
				}
			}
			if (newest == null || !newer(Store.s(newest, "version"), r.p("version", "0"))) {
				return StubServer.json(Store.map("code", 0));
			}
			return StubServer.json(Store.map("code", 1, "title", newest.get("title"), "info", newest.get("info"),
					"update_url", newest.get("update_url")));
		});
		StubServer.route("u_news.php", r -> {
			// the city's broadcast messages, newest first; newid is the newest message's id, gblist "0" when none
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			String newid = "0";
			for (Map<String, Object> n : Store.filter(Store.list(data("news")), "cityid", r.p("city", "-"))) {
				Map<String, Object> shop = Store.find(Store.shops, "shopid", Store.s(n, "shopid"));
				rows.add(0, Store.map("newstitle", n.get("newstitle"), "description", n.get("description"), "time", n.get("time"),
						"shopimg", shop == null ? "" : shop.get("imgurl"), "shopid", n.get("shopid")));
				newid = Store.s(n, "id");
			}
			return StubServer.json(Store.map("code", 1, "newid", newid, "gblist", rows.isEmpty() ? "0" : rows));
		});
	}

	private static boolean phone(String p) {
		return p != null && p.trim().matches("1[0-9]{10}");
	}

	/** A new SMS code for the phone (its earlier ones lapse). */
	private static Map<String, Object> issue(String phone) {
		String p = phone.trim();
		Store.table("account_codes").removeIf(c -> Store.s(c, "phone").equals(p));
		Map<String, Object> c = Store.map("codeid", "c" + RANDOM.nextInt(1000000), "phone", p,
				"code", String.format("%06d", RANDOM.nextInt(1000000)));
		Store.table("account_codes").add(c);
		return c;
	}

	/** True when code is the one sent to the phone; a code works once. */
	private static boolean used(String phone, String code) {
		Map<String, Object> c = phone == null ? null : Store.find(Store.table("account_codes"), "phone", phone.trim());
		if (c == null || !Store.s(c, "code").equals(code)) {
			return false;
		}
		Store.table("account_codes").remove(c);
		return true;
	}

	private static Map<String, Object> user(Map<String, Object> u, String nameField, String avatarField) {
		return Store.map("code", 1, nameField, u.get("username"), "userid", u.get("userid"), "phone", u.get("phone"),
				avatarField, u.get("avatar"));
	}

	@SuppressWarnings("unchecked")
	private static Object data(String key) {
		Object d = Store.data("account.json");
		return d == null ? null : ((Map<String, Object>) d).get(key);
	}

	/** a newer than b, comparing dotted numbers ("1.10" > "1.9"). */
	private static boolean newer(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
			if (p != q) {
				return p > q;
			}
		}
		return false;
	}

	private static int num(String s) {
		try {
			return Integer.parseInt(s.replaceAll("[^0-9]", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
