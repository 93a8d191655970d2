// Part of the stand-in server that replaces the app's unreachable backends in tests and in the start command.
package com.quaterix.mylife.server;

// Network routes - the Wi-Fi gateway (wifidog app/sn) and the device info upload (info.php).
final class NetRoutes {
	static void register() {
		// the services build "http://" + gateway + "/wifidog/..." from these (default: the DHCP gateway on port 2060)
		System.setProperty("mylife.gatewayHost", Store.server.substring("http://".length()));
		// the network check's target: a name that never resolves (.invalid), refused for its empty label before any
		// lookup leaves the machine, so the check fails as on a captive Wi-Fi and the authentication starts
		System.setProperty("mylife.pingHost", "outside..invalid");
		// portal authentication: the device (imei) at clientip is let through
		StubServer.route("app", r -> {
			if (r.p("imei", "").isEmpty()) {
				r.status = 403;
				return "no device";
			}
			Store.table("net_clients").add(Store.map("imei", r.p("imei"), "clientip", r.p("clientip", "")));
			r.type = "text/plain; charset=UTF-8";
			return "Auth: 1";
		});
		// MAC report: known from now on
		StubServer.route("sn", r -> {
			if (r.p("mac", "").isEmpty()) {
				r.status = 400;
				return "no mac";
			}
			Store.table("net_macs").add(Store.map("mac", r.p("mac"), "clientip", r.p("clientip", "")));
			r.type = "text/plain; charset=UTF-8";
			return "1";
		});
		// device details: each upload is kept
		StubServer.route("info.php", r -> {
			if (r.p("imei", "").isEmpty() || r.p("sign", "").isEmpty()) {
				return StubServer.json(Store.map("code", 0, "msg", "missing imei or sign"));
			}
			Store.table("net_devices").add(new java.util.LinkedHashMap<String, Object>(r.params));
			return StubServer.json(Store.map("code", 1, "msg", "ok"));
		});
	}
}
