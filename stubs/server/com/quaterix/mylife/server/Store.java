// Part of the stand-in server that replaces the app's unreachable backends in tests and in the start command.
package com.quaterix.mylife.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory data of the stand-in server. Records are maps (JSON objects) read from the files in
 * stubs/server/data (numbers without a fraction become Long); tables hold what requests store.
 */
public final class Store {
	private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
	private static final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<String, List<Map<String, Object>>>();

	/** shops.json: {"categories": [...], "shops": [...]}; shops carry city, category, zone, deals... */
	public static List<Map<String, Object>> shops = new ArrayList<Map<String, Object>>();
	public static List<Map<String, Object>> categories = new ArrayList<Map<String, Object>>();
	/** cities.json: {"hot": [...], "all": [...]}; each city of "all" has its "zones" */
	public static List<Map<String, Object>> hotCities = new ArrayList<Map<String, Object>>();
	public static List<Map<String, Object>> cities = new ArrayList<Map<String, Object>>();
	/** events.json: {"events": [...], "themes": [...], "ads": [...]} */
	public static List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();
	public static List<Map<String, Object>> themes = new ArrayList<Map<String, Object>>();
	public static List<Map<String, Object>> ads = new ArrayList<Map<String, Object>>();
	/** "http://127.0.0.1:PORT", put in place of "${server}" in the data files */
	public static String server = "";

	private Store() {
	}

	@SuppressWarnings("unchecked")
	static synchronized void load(String url) {
		server = url;
		Map<String, Object> s = (Map<String, Object>) data("shops.json");
		if (s != null) {
			shops = list(s.get("shops"));
			categories = list(s.get("categories"));
		}
		Map<String, Object> c = (Map<String, Object>) data("cities.json");
		if (c != null) {
			hotCities = list(c.get("hot"));
			cities = list(c.get("all"));
		}
		Map<String, Object> e = (Map<String, Object>) data("events.json");
		if (e != null) {
			events = list(e.get("events"));
			themes = list(e.get("themes"));
			ads = list(e.get("ads"));
		}
	}

	/**
	 * Parsed content of stubs/server/data/NAME (maps, lists, String, Long, Double, Boolean), null if missing;
	 * "${server}" in the file becomes the server's url.
	 */
	public static Object data(String name) {
		File f = new File(System.getProperty("mylife.stubData", "stubs/server/data"), name);
		if (!f.isFile()) {
			return null;
		}
		try {
			String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
			return GSON.fromJson(text.replace("${server}", server), Object.class);
		} catch (Exception ex) {
			throw new IllegalStateException("bad data file " + f, ex);
		}
	}

	/** Parses JSON text the same way as the data files. */
	public static Object parse(String json) {
		return GSON.fromJson(json, Object.class);
	}

	@SuppressWarnings("unchecked")
	public static List<Map<String, Object>> list(Object o) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		if (o instanceof List) {
			for (Object x : (List<Object>) o) {
				out.add((Map<String, Object>) x);
			}
		}
		return out;
	}

	/** A named, initially empty table for what requests store (users, favourites, comments...). */
	public static List<Map<String, Object>> table(String name) {
		List<Map<String, Object>> t = tables.get(name);
		if (t == null) {
			tables.putIfAbsent(name, Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
			t = tables.get(name);
		}
		return t;
	}

	/** Text of a field ("" if absent); 3 and "3" both give "3". */
	public static String s(Map<String, Object> rec, String field) {
		Object v = rec.get(field);
		return v == null ? "" : String.valueOf(v);
	}

	/** Records whose field equals value (as text); value null or empty keeps all. */
	public static List<Map<String, Object>> filter(List<Map<String, Object>> list, String field, String value) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> m : list) {
			if (value == null || value.isEmpty() || s(m, field).equals(value)) {
				out.add(m);
			}
		}
		return out;
	}

	/** Records where any of the fields contains keyword (case-insensitive); empty keyword keeps all. */
	public static List<Map<String, Object>> search(List<Map<String, Object>> list, String keyword, String... fields) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> m : list) {
			boolean hit = keyword == null || keyword.isEmpty();
			for (int i = 0; !hit && i < fields.length; i++) {
				hit = s(m, fields[i]).toLowerCase().contains(keyword.toLowerCase());
			}
			if (hit) {
				out.add(m);
			}
		}
		return out;
	}

	/** First record whose field equals value, or null. */
	public static Map<String, Object> find(List<Map<String, Object>> list, String field, String value) {
		for (Map<String, Object> m : list) {
			if (s(m, field).equals(value)) {
				return m;
			}
		}
		return null;
	}

	/** Page number page (1-based; below 1 counts as 1) of size records. */
	public static <T> List<T> page(List<T> list, int page, int size) {
		int from = Math.max(page - 1, 0) * size;
		if (size <= 0 || from >= list.size()) {
			return new ArrayList<T>();
		}
		return new ArrayList<T>(list.subList(from, Math.min(from + size, list.size())));
	}

	/** Shops of a city (cityid); null/empty city keeps all. */
	public static List<Map<String, Object>> shopsIn(String cityId) {
		return filter(shops, "cityid", cityId);
	}

	/** A new ordered map from key/value pairs: map("code", 1, "msg", "ok"). */
	public static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		}
		return m;
	}
}
