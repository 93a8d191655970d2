// Part of the stand-in server that replaces the app's unreachable backends (own API, Wi-Fi gateway
// and device info upload, data-API relay, translation) in tests and in the start command.
package com.quaterix.mylife.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * In-process HTTP server on 127.0.0.1 (free port). Routes are keyed by the last path segment;
 * "/api2" is the data-API relay, dispatched on its "uri" parameter.
 */
public final class StubServer {

	/** Answers one request with the response body (usually JSON); null means 404. */
	public interface Handler {
		String handle(Req r) throws Exception;
	}

	/** The key the app and its server share for signing (SignUtil appends the same text). */
	static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";

	public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private static final Map<String, Handler> routes = new ConcurrentHashMap<String, Handler>();
	private static final Map<String, Handler> relays = new ConcurrentHashMap<String, Handler>();
	private static HttpServer server;

	private StubServer() {
	}

	/** Starts the server once per JVM, points the app at it and returns "http://127.0.0.1:PORT". */
	public static synchronized String start() {
		String port = System.getProperty("mylife.stubPort");
		if (port == null) {
			try {
				server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
				server.createContext("/", StubServer::serve);
				server.setExecutor(Executors.newCachedThreadPool(r -> {
					Thread t = new Thread(r, "stub-server");
					t.setDaemon(true);
					return t;
				}));
				// the dispatcher thread inherits daemon state from its creator: start it from a daemon thread
				Thread starter = new Thread(server::start);
				starter.setDaemon(true);
				starter.start();
				starter.join();
			} catch (Exception e) {
				throw new IllegalStateException("stand-in server did not start", e);
			}
			port = String.valueOf(server.getAddress().getPort());
			route("initapi", r -> "1");
			Store.load("http://127.0.0.1:" + port);
			HomeRoutes.register();
			SearchRoutes.register();
			ShopRoutes.register();
			AccountRoutes.register();
			ToolRoutes.register();
			Tool2Routes.register();
			NetRoutes.register();
			System.setProperty("mylife.stubPort", port);
		}
		String url = "http://127.0.0.1:" + port;
		System.setProperty("mylife.baseUrl", url + "/nApi/");
		System.setProperty("mylife.testBaseUrl", url + "/index.php/Api/App/");
		System.setProperty("mylife.shopBaseUrl", url + "/index.php/Api/App");
		System.setProperty("mylife.gatewayUrl", url + "/wifidog/go?");
		System.setProperty("mylife.syncInfoUrl", url + "/sh/sync_info.php");
		System.setProperty("juhe.sdkUrl", url);
		System.setProperty("mylife.translateUrl", url + "/translate");
		return url;
	}

	/** Registers a handler for requests whose last path segment is name (e.g. "u_login.php", "login"). */
	public static void route(String name, Handler h) {
		routes.put(name, h);
	}

	/** Registers a handler for data-API relay requests ("/api2") whose "uri" parameter is uri. */
	public static void relay(String uri, Handler h) {
		relays.put(uri, h);
	}

	/** JSON text of a value (maps, lists, strings, numbers...). */
	public static String json(Object o) {
		return GSON.toJson(o);
	}

	private static void serve(HttpExchange ex) {
		try {
			Req r = new Req(ex);
			String path = r.path;
			while (path.endsWith("/") && path.length() > 1) {
				path = path.substring(0, path.length() - 1);
			}
			String name = path.substring(path.lastIndexOf('/') + 1);
			Handler h;
			if (name.equals("api2")) {
				String inner = r.params.get("params");
				if (inner != null) {
					Req.parse(inner, r.params);
				}
				h = r.params.get("uri") == null ? null : relays.get(r.params.get("uri"));
			} else if (path.startsWith("/img/")) {
				h = StubServer::image;
			} else {
				h = routes.get(name);
			}
			String body = null;
			if (h != null && !signed(r)) {
				// a request whose signature doesn't match is refused, as the app's server does
				r.status = 403;
				body = "sign error";
			} else if (h != null) {
				try {
					body = h.handle(r);
				} catch (Exception e) {
					e.printStackTrace();
					r.status = 500;
					body = String.valueOf(e);
				}
			}
			byte[] out = r.bytes;
			if (out == null) {
				if (body == null) {
					r.status = 404;
					body = "not found: " + r.path;
				}
				out = body.getBytes(StandardCharsets.UTF_8);
			}
			ex.getResponseHeaders().set("Content-Type", r.type);
			ex.sendResponseHeaders(r.status, out.length == 0 ? -1 : out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ex.close();
		}
	}

	/** The app's signature: MD5 of the other parameters as "k=v&..." sorted by key, followed by the shared key. */
	private static boolean signed(Req r) throws Exception {
		String sign = r.params.get("sign");
		if (sign == null) {
			return true;
		}
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(r.params).entrySet()) {
			if (!e.getKey().equals("sign")) {
				text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
			}
		}
		byte[] md5 = MessageDigest.getInstance("MD5").digest((text + SIGN_KEY).getBytes(StandardCharsets.UTF_8));
		return sign.equalsIgnoreCase(String.format("%032x", new java.math.BigInteger(1, md5)));
	}

	/** Any "/img/..." path: a small PNG in a colour taken from the name (placeholder for the data files' images). */
	private static String image(Req r) throws java.io.IOException {
		java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
		int rgb = r.path.hashCode() & 0xffffff;
		for (int y = 0; y < 16; y++) {
			for (int x = 0; x < 16; x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(img, "png", bo);
		r.type = "image/png";
		r.bytes = bo.toByteArray();
		return "";
	}

	static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			bo.write(buf, 0, n);
		}
		return bo.toByteArray();
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}
}
