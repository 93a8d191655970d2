// Part of the stand-in server that replaces the app's unreachable backends in tests and in the start command.
package com.quaterix.mylife.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Metro, translation, news and wallpaper routes - f_ditie, translate, f_weixin, f_daily, wallpapers (f_bizhi,
// f_bizhi_class), and the pages their lists point to (metro.html, news.html). Data: data/tools2_tools.json.
final class Tool2Routes {
	static final int WALLPAPER_PAGE = 6;

	@SuppressWarnings("unchecked")
	static void register() {
		Map<String, Object> data = (Map<String, Object>) Store.data("tools2_tools.json");
		List<Map<String, Object>> metro = Store.list(data.get("metro"));
		Map<String, Object> dict = (Map<String, Object>) data.get("dict");
		List<Map<String, Object>> news = Store.list(data.get("news"));
		List<Map<String, Object>> daily = Store.list(data.get("daily"));
		List<Map<String, Object>> classes = Store.list(data.get("wallpaperClasses"));
		List<Map<String, Object>> wallpapers = Store.list(data.get("wallpapers"));

		StubServer.route("f_ditie.php", r -> {
			List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> c : metro) {
				out.add(Store.map("cityname", c.get("cityname"), "cityurl", base(r) + "metro.html?city=" + URLEncoder.encode(Store.s(c, "cityname"), StandardCharsets.UTF_8)));
			}
			return StubServer.json(Store.map("code", 1, "citylist", out));
		});
		StubServer.route("metro.html", r -> {
			Map<String, Object> c = Store.find(metro, "cityname", r.p("city", ""));
			if (c == null) {
				return null;
			}
			r.type = "text/html; charset=UTF-8";
			return page(Store.s(c, "cityname") + "地铁", String.join("<br>", (List<String>) c.get("lines")));
		});
		// Youdao openapi 1.1: errorCode 0 ok, 20 text too long, 30 cannot translate.
		StubServer.route("translate", r -> {
			String q = r.p("q", "").trim();
			if (q.length() > 200) {
				return StubServer.json(Store.map("errorCode", 20, "query", q));
			}
			// Only whole queries listed in the data's dict are translated, matched in lower case.
			// A real translation service handles any text; here everything else gives errorCode
			// 30.
			Map<String, Object> entry = (Map<String, Object>) dict.get(q.toLowerCase());
			if (entry == null) {
				return StubServer.json(Store.map("errorCode", 30, "query", q));
			}
			Map<String, Object> out = Store.map("errorCode", 0, "query", q, "translation", entry.get("translation"),
					"basic", Store.map("phonetic", entry.get("phonetic"), "explains", entry.get("explains")));
			if (entry.get("web") != null) {
				out.put("web", entry.get("web"));
			}
			return StubServer.json(out);
		});
		StubServer.route("f_weixin.php", r -> {
			List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
			for (int i = 0; i < news.size(); i++) {
				Map<String, Object> n = news.get(i);
				out.add(Store.map("title", n.get("title"), "firstImg", n.get("firstImg"), "url", base(r) + "news.html?id=" + i));
			}
			return StubServer.json(Store.map("reason", "success", "result", Store.map("list", out)));
		});
		StubServer.route("news.html", r -> {
			int id = r.i("id", -1);
			if (id < 0 || id >= news.size()) {
				return null;
			}
			r.type = "text/html; charset=UTF-8";
			return page(Store.s(news.get(id), "title"), Store.s(news.get(id), "text"));
		});
		// The sentence of the day: one per calendar day, in turn.
		StubServer.route("f_daily.php", r -> {
			Map<String, Object> s = daily.get((int) (LocalDate.now().toEpochDay() % daily.size()));
			return StubServer.json(Store.map("code", 1, "list", Store.map("content", s.get("content"), "img", s.get("img"))));
		});
		StubServer.route("f_bizhi_class.php", r -> StubServer.json(Store.map("code", 1, "list", classes)));
		StubServer.route("f_bizhi.php", r -> {
			List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> w : Store.page(Store.filter(wallpapers, "tid", r.p("tid", "")), r.i("page", 1), WALLPAPER_PAGE)) {
				out.add(Store.map("m_img", w.get("m_img")));
			}
			return StubServer.json(Store.map("code", 1, "list", out));
		});
	}

	/** The address the request came to, up to its last path segment ("http://127.0.0.1:P/nApi/"). */
	private static String base(Req r) {
		return "http://127.0.0.1:" + System.getProperty("mylife.stubPort") + r.path.substring(0, r.path.lastIndexOf('/') + 1);
	}

	private static String page(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + body + "</p></body></html>";
	}
}
