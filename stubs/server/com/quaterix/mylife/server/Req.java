// Part of the stand-in server that replaces the app's unreachable backends in tests and in the start command.
package com.quaterix.mylife.server;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request: parameters from the query string, an urlencoded body or multipart text fields (UTF-8). */
public final class Req {
	public final String path;
	public final String method;
	public final Map<String, String> params = new LinkedHashMap<String, String>();
	public final byte[] body;
	/** multipart file parts: field name -> bytes, and field name -> file name */
	public final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
	public final Map<String, String> fileNames = new LinkedHashMap<String, String>();
	/** response settings a handler may change */
	public int status = 200;
	public String type = "application/json; charset=UTF-8";
	public byte[] bytes;

	Req(HttpExchange ex) throws java.io.IOException {
		path = ex.getRequestURI().getPath();
		method = ex.getRequestMethod();
		parse(ex.getRequestURI().getRawQuery(), params);
		body = StubServer.readAll(ex.getRequestBody());
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		if (ct != null && ct.toLowerCase().startsWith("multipart/form-data")) {
			multipart(ct);
		} else if (body.length > 0 && (ct == null || ct.toLowerCase().contains("urlencoded"))) {
			parse(new String(body, StandardCharsets.UTF_8), params);
		}
	}

	/** Parameter value, or null. */
	public String p(String name) {
		return params.get(name);
	}

	/** Parameter value, or def when absent or empty. */
	public String p(String name, String def) {
		String v = params.get(name);
		return v == null || v.isEmpty() ? def : v;
	}

	/** Integer parameter, or def when absent or not a number. */
	public int i(String name, int def) {
		try {
			return Integer.parseInt(params.get(name).trim());
		} catch (Exception e) {
			return def;
		}
	}

	static void parse(String q, Map<String, String> into) {
		if (q == null || q.isEmpty()) {
			return;
		}
		for (String pair : q.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(StubServer.decode(k), StubServer.decode(v));
		}
	}

	private void multipart(String ct) {
		int bi = ct.indexOf("boundary=");
		if (bi < 0) {
			return;
		}
		String boundary = ct.substring(bi + 9).split(";")[0].replace("\"", "").trim();
		// ISO-8859-1 maps bytes 1:1, so positions in the text are positions in the body
		String all = new String(body, StandardCharsets.ISO_8859_1);
		String sep = "--" + boundary;
		int pos = all.indexOf(sep);
		while (pos >= 0) {
			int start = pos + sep.length();
			if (all.startsWith("--", start)) {
				break;
			}
			int headEnd = all.indexOf("\r\n\r\n", start);
			int next = all.indexOf("\r\n" + sep, start);
			if (headEnd < 0 || next < 0) {
				break;
			}
			String head = all.substring(start, headEnd);
			String name = attr(head, "name");
			String fileName = attr(head, "filename");
			byte[] part = new byte[next - headEnd - 4];
			System.arraycopy(body, headEnd + 4, part, 0, part.length);
			if (name != null) {
				if (fileName != null) {
					files.put(name, part);
					fileNames.put(name, fileName);
				} else {
					params.put(name, new String(part, StandardCharsets.UTF_8));
				}
			}
			pos = next + 2;
		}
	}

	private static String attr(String head, String key) {
		int i = head.indexOf(" " + key + "=\"");
		if (i < 0) {
			i = head.indexOf(";" + key + "=\"");
		}
		if (i < 0) {
			return null;
		}
		int s = i + key.length() + 3;
		int e = head.indexOf('"', s);
		return e < 0 ? null : new String(head.substring(s, e).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
	}
}
