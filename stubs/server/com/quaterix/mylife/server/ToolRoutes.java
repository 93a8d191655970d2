// Part of the stand-in server that replaces the app's unreachable backends in tests and in the start command.
package com.quaterix.mylife.server;

import com.quaterix.mylife.util.calendar.LunarDateUtil;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

// Tools hub and query routes - f_server.php and relay handlers for weather, train, flight, express, idcard, wz, calendar.
// Tables come from data/tools1_data.json; ID cards, calendar days, forecasts' dates and prices are computed.
@SuppressWarnings("unchecked")
final class ToolRoutes {
	private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

	static void register() {
		Map<String, Object> d = (Map<String, Object>) Store.data("tools1_data.json");
		// tools hub lists (typeid 3, 4, 5): the list and its version, or code 0 when the app already has that version
		StubServer.route("f_server.php", r -> {
			Map<String, Object> t = (Map<String, Object>) ((Map<String, Object>) d.get("find")).get(r.p("typeid", ""));
			if (t == null || t.get("newid").equals(r.p("newid"))) {
				return StubServer.json(Store.map("code", 0));
			}
			List<Object> cells = new ArrayList<Object>();
			for (List<String> e : (List<List<String>>) t.get("list")) {
				cells.add(Store.map("typename", e.get(0), "typeicon", Store.server + "/img/" + e.get(1) + ".png", "typedetail", e.get(2),
						"type", e.get(3).isEmpty() ? "" : "com.quaterix.mylife.activity.find." + e.get(3)));
			}
			return StubServer.json(Store.map("code", 1, "lifelist", cells, "newid", t.get("newid")));
		});
		StubServer.route("find_page.html", r -> {
			r.type = "text/html; charset=UTF-8";
			return "<html><body><h1>" + r.p("t", "") + "</h1></body></html>";
		});

		List<String> types = (List<String>) d.get("weatherTypes");
		StubServer.relay("http://v.juhe.cn/weather/uni", r -> {
			List<Object> out = new ArrayList<Object>();
			for (int i = 0; i < types.size(); i++) {
				out.add(Store.map("wid", wid(i), "weather", types.get(i)));
			}
			return ok("resultcode", out);
		});
		// weather of a city: current values from the table, the forecast dated from today
		StubServer.relay("http://v.juhe.cn/weather/index", r -> {
			// Unlike a real weather service, which reports measured conditions, the current values
			// and the forecast here are fixed per city in the data file. Only the dates, weekdays
			// and observation time follow the clock. The uv, dressing, wash, travel and exercise
			// indices below are derived from the first two days' weather and the temperature.
			List<Object> w = (List<Object>) ((Map<String, Object>) d.get("weather")).get(r.p("cityname", ""));
			if (w == null) {
				return err("resultcode", "202", "查询不到该城市的信息");
			}
			List<Object> future = new ArrayList<Object>();
			Calendar c = Calendar.getInstance();
			for (List<Number> day : (List<List<Number>>) w.get(4)) {
				int t = day.get(0).intValue();
				future.add(Store.map("temperature", day.get(1) + "℃~" + day.get(2) + "℃", "weather", types.get(t),
						"weather_id", Store.map("fb", wid(t)), "week", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1],
						"date", new SimpleDateFormat("yyyyMMdd").format(c.getTime())));
				c.add(Calendar.DATE, 1);
			}
			Map<String, Object> today = new java.util.LinkedHashMap<String, Object>((Map<String, Object>) future.get(0));
			int temp = Integer.parseInt((String) w.get(0));
			boolean rain = ((Map<String, Object>) future.get(0)).get("weather").toString().contains("雨")
					|| ((Map<String, Object>) future.get(1)).get("weather").toString().contains("雨");
			today.remove("date");
			today.put("date_y", new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
			today.put("uv_index", today.get("weather").equals("晴") ? "强" : "弱");
			today.put("dressing_advice", temp < 5 ? "天气寒冷，建议着厚羽绒服" : temp < 15 ? "建议着大衣、毛衣" : temp < 25 ? "建议着长袖衬衫" : "建议着短袖");
			today.put("wash_index", rain ? "不宜" : "适宜");
			today.put("travel_index", rain ? "较不宜" : "适宜");
			today.put("exercise_index", rain ? "较不宜" : "适宜");
			Map<String, Object> sk = Store.map("temp", w.get(0), "wind_direction", w.get(1), "wind_strength", w.get(2), "humidity", w.get(3),
					"time", new SimpleDateFormat("HH:mm").format(new Date()));
			return ok("resultcode", Store.map("sk", sk, "today", today, "future", future));
		});

		List<List<Object>> trains = (List<List<Object>>) d.get("trains");
		Map<String, List<List<Object>>> seats = (Map<String, List<List<Object>>>) d.get("seats");
		// station to station: trains that stop at both (station names start with what was typed), with fares for the distance
		StubServer.relay("http://apis.juhe.cn/train/s2swithprice", r -> {
			List<Object> out = new ArrayList<Object>();
			for (List<Object> t : trains) {
				List<List<Object>> stops = (List<List<Object>>) t.get(2);
				int from = stop(stops, r.p("start", "")), to = stop(stops, r.p("end", ""));
				if (from >= 0 && from < to) {
					List<Object> s = stops.get(from), e = stops.get(to);
					List<Object> prices = new ArrayList<Object>();
					for (List<Object> seat : seats.get(t.get(1))) {
						prices.add(Store.map("price_type", seat.get(1), "price", fare(seat, km(e) - km(s))));
					}
					out.add(Store.map("train_no", t.get(0), "train_type", t.get(1), "start_station", s.get(0),
							"start_station_type", from == 0 ? "始发" : "过", "start_time", s.get(2), "end_station", e.get(0),
							"end_station_type", to == stops.size() - 1 ? "终点" : "过", "end_time", e.get(1), "price_list", prices));
				}
			}
			return out.isEmpty() ? err("error_code", 10010, "没有查询到两站之间的车次") : ok("error_code", Store.map("list", out));
		});
		// a train by number: its stops with the fare of each class from the first station
		StubServer.relay("http://apis.juhe.cn/train/s", r -> {
			if (r.p("name", "").trim().isEmpty()) {
				return err("error_code", 10001, "车次不能为空"); // a missing parameter: the relay's own error form
			}
			for (List<Object> t : trains) {
				if (t.get(0).equals(r.p("name", "").trim().toUpperCase())) {
					List<List<Object>> stops = (List<List<Object>>) t.get(2);
					List<Object> out = new ArrayList<Object>();
					for (List<Object> s : stops) {
						Map<String, Object> m = Store.map("train_id", String.valueOf(out.size() + 1), "station_name", s.get(0),
								"arrived_time", s.get(1), "leave_time", s.get(2), "mileage", km(s) + "公里");
						for (String k : new String[] {"hardSead", "hardSleep", "tdz", "softSeat", "softSleep", "gjrw", "ssoftSeat", "fsoftSeat", "swz"}) {
							m.put(k, "-");
						}
						for (List<Object> seat : seats.get(t.get(1))) {
							m.put((String) seat.get(0), fare(seat, km(s)));
						}
						out.add(m);
					}
					List<Object> first = stops.get(0), last = stops.get(stops.size() - 1);
					return ok("resultcode", Store.map("train_info", Store.map("name", t.get(0), "start", first.get(0), "end", last.get(0),
							"starttime", first.get(2), "endtime", last.get(1), "mileage", km(last) + "公里"), "station_list", out));
				}
			}
			return err("resultcode", "202", "查询不到车次的相关信息");
		});

		List<List<String>> flights = (List<List<String>>) d.get("flights");
		// flights between two cities that fly on the asked date's weekday
		StubServer.relay("http://apis.juhe.cn/plan/bc", r -> {
			List<Object> out = new ArrayList<Object>();
			for (List<String> f : flights) {
				if (f.get(2).equals(r.p("start")) && f.get(5).equals(r.p("end")) && flies(f, r.p("date", ""))) {
					out.add(Store.map("DepCity", f.get(2), "ArrCity", f.get(5), "DepTerminal", f.get(4), "ArrTerminal", f.get(7),
							"DepTime", f.get(8), "ArrTime", f.get(9), "FlightNum", f.get(0), "Airline", f.get(1), "OnTimeRate", f.get(10)));
				}
			}
			return out.isEmpty() ? err("resultcode", "201", "没有航班信息") : ok("resultcode", out);
		});
		StubServer.relay("http://apis.juhe.cn/plan/snew", r -> {
			for (List<String> f : flights) {
				if (f.get(0).equalsIgnoreCase(r.p("name", "").trim()) && flies(f, r.p("date", ""))) {
					return ok("resultcode", Store.map("info", Store.map("from", f.get(2), "to", f.get(5), "from_simple", f.get(3) + f.get(4),
							"to_simple", f.get(6) + f.get(7), "fno", f.get(0), "company", f.get(1), "zql", f.get(10))));
				}
			}
			return err("resultcode", "201", "没有航班信息");
		});

		StubServer.relay("http://v.juhe.cn/exp/com", r -> {
			List<Object> out = new ArrayList<Object>();
			for (List<String> c : (List<List<String>>) d.get("expressCompanies")) {
				out.add(Store.map("com", c.get(0), "no", c.get(1)));
			}
			return ok("resultcode", out);
		});
		StubServer.relay("http://v.juhe.cn/exp/index", r -> {
			for (List<Object> p : (List<List<Object>>) d.get("parcels")) {
				if (p.get(0).equals(r.p("com")) && p.get(1).equals(r.p("no", "").trim().toUpperCase())) {
					List<Object> steps = new ArrayList<Object>();
					for (List<String> s : (List<List<String>>) p.get(2)) {
						steps.add(Store.map("datetime", s.get(0), "remark", s.get(1)));
					}
					return ok("resultcode", Store.map("list", steps));
				}
			}
			return err("resultcode", "204", "没有查询到该单号的物流信息");
		});

		StubServer.relay("http://v.juhe.cn/wz/hpzl", r -> {
			List<Object> out = new ArrayList<Object>();
			for (List<String> c : (List<List<String>>) d.get("plateTypes")) {
				out.add(Store.map("car", c.get(0), "id", c.get(1)));
			}
			return ok("resultcode", out);
		});
		Map<String, List<Object>> fineCities = (Map<String, List<Object>>) d.get("fineCities");
		StubServer.relay("http://v.juhe.cn/wz/citys", r -> {
			Map<String, Object> out = Store.map();
			for (Map.Entry<String, List<Object>> p : fineCities.entrySet()) {
				List<Object> citys = new ArrayList<Object>();
				for (List<String> c : (List<List<String>>) p.getValue().get(1)) {
					citys.add(Store.map("city_name", c.get(0), "city_code", c.get(1), "abbr", c.get(2), "engine", c.get(3),
							"engineno", c.get(4), "classa", c.get(5), "classno", c.get(6)));
				}
				out.put(p.getKey(), Store.map("province", p.getValue().get(0), "citys", citys));
			}
			return ok("resultcode", out);
		});
		// fines of a plate in a city; the engine number's last digits must match where the city asks for them
		StubServer.relay("http://v.juhe.cn/wz/query", r -> {
			List<String> city = null;
			for (List<Object> p : fineCities.values()) {
				for (List<String> c : (List<List<String>>) p.get(1)) {
					city = c.get(1).equals(r.p("city")) ? c : city;
				}
			}
			if (city == null) {
				return err("resultcode", "203", "不支持该城市的查询");
			}
			List<Object> fines = new ArrayList<Object>();
			for (List<Object> car : (List<List<Object>>) d.get("cars")) {
				if (car.get(0).equals(r.p("hphm")) && car.get(1).equals(r.p("hpzl")) && car.get(2).equals(city.get(1))) {
					String engine = r.p("engineno", "");
					if (city.get(3).equals("1") && (engine.isEmpty() || !((String) car.get(3)).endsWith(engine))) {
						return err("resultcode", "205", "发动机号不正确");
					}
					for (List<String> f : (List<List<String>>) car.get(4)) {
						fines.add(Store.map("date", f.get(0), "area", f.get(1), "act", f.get(2), "code", f.get(3), "fen", f.get(4),
								"money", f.get(5), "handled", f.get(6)));
					}
				}
			}
			return ok("resultcode", Store.map("hphm", r.p("hphm"), "lists", fines));
		});

		// ID card: region from the first digits, birth date and sex from the number; a wrong check digit is refused
		Map<String, String> regions = (Map<String, String>) d.get("regions");
		StubServer.relay("http://apis.juhe.cn/idcard/index", r -> {
			String no = r.p("cardno", "").trim().toUpperCase();
			if (!no.matches("\\d{17}[\\dX]") || no.charAt(17) != check(no) || !regions.containsKey(no.substring(0, 2))) {
				return err("resultcode", "203", "身份证号码不合法");
			}
			String area = regions.get(no.substring(0, 2)) + regions.getOrDefault(no.substring(0, 4), "") + regions.getOrDefault(no.substring(0, 6), "");
			return ok("resultcode", Store.map("area", area, "sex", (no.charAt(16) - '0') % 2 == 1 ? "男" : "女",
					"birthday", no.substring(6, 10) + "年" + no.substring(10, 12) + "月" + no.substring(12, 14) + "日"));
		});

		// calendar day: lunar date, weekday, and suit/avoid of the day's officer (建除十二神)
		List<List<String>> officers = (List<List<String>>) d.get("officers");
		StubServer.relay("http://japi.juhe.cn/calendar/day", r -> {
			LocalDate day;
			try {
				String[] ymd = r.p("date", "").split("-");
				day = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
			} catch (RuntimeException e) {
				return err("error_code", 217701, "日期格式不正确");
			}
			List<String> o = officers.get(officer(day));
			return ok("error_code", Store.map("data", Store.map("lunar", lunar(day), "weekday", WEEK[day.getDayOfWeek().getValue() % 7],
					"suit", o.get(1), "avoid", o.get(2))));
		});
	}

	/** A success answer: the code field the app reads ("resultcode" "200" or "error_code" 0) and the result. */
	private static String ok(String codeField, Object result) {
		return StubServer.json(Store.map(codeField, codeField.equals("resultcode") ? "200" : (Object) 0, "result", result));
	}

	private static String err(String codeField, Object code, String reason) {
		return StubServer.json(Store.map(codeField, code, "reason", reason));
	}

	private static String wid(int i) {
		return i < 32 ? String.format("%02d", i) : "53";
	}

	private static int stop(List<List<Object>> stops, String name) {
		for (int i = 0; i < stops.size(); i++) {
			if (!name.isEmpty() && ((String) stops.get(i).get(0)).startsWith(name.trim())) {
				return i;
			}
		}
		return -1;
	}

	private static int km(List<Object> stop) {
		return ((Number) stop.get(3)).intValue();
	}

	private static String fare(List<Object> seat, int km) {
		return String.valueOf(Math.round(km * ((Number) seat.get(2)).doubleValue()));
	}

	/** Whether the flight flies on the date's weekday ("yyyy-M-d"; its days are written 1 = Monday ... 7 = Sunday). */
	private static boolean flies(List<String> f, String date) {
		try {
			Date day = new SimpleDateFormat("yyyy-M-d").parse(date.trim());
			Calendar c = Calendar.getInstance();
			c.setTime(day);
			return f.get(11).contains(String.valueOf((c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1));
		} catch (java.text.ParseException e) {
			return false;
		}
	}

	/** ISO 7064 MOD 11-2 check character of the first 17 digits. */
	private static char check(String no) {
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (no.charAt(i) - '0') * ((1 << (17 - i)) % 11);
		}
		return "10X98765432".charAt(sum % 11);
	}

	/** Day officer: the day's earthly branch against the month's, the month starting at its solar term (about the 4th-8th). */
	private static int officer(LocalDate day) {
		// These term days are the same every year, but the real solar terms fall a day earlier or
		// later in some years. So a day next to a term can get the neighbouring month's officer.
		int[] termDay = {6, 4, 6, 5, 6, 6, 7, 8, 8, 8, 7, 7};
		int m = day.getMonthValue();
		int monthBranch = (day.getDayOfMonth() >= termDay[m - 1] ? m : m - 1) % 12;
		int dayBranch = (int) ((day.toEpochDay() + 2440588L + 49) % 60 % 12);
		return (dayBranch - monthBranch + 12) % 12;
	}

	/** Lunar date such as "腊月廿三" (a leap month starts with 闰), by the app's own conversion, so that the day's panel and the grid agree. */
	private static String lunar(LocalDate day) {
		LunarDateUtil util = new LunarDateUtil();
		LocalDate first = day;
		String month;
		while (!(month = util.getLunarText(first.getYear(), first.getMonthValue(), first.getDayOfMonth())).endsWith("月")) {
			first = first.minusDays(1);
		}
		return month + (first.equals(day) ? "初一" : util.getLunarText(day.getYear(), day.getMonthValue(), day.getDayOfMonth()));
	}
}
