/*
 * Sends a GET request whose query carries an app key, a SHA-1 signature and the given parameters.
 * Returns the response body as text, or null when the URI or the I/O fails.
 */
package com.quaterix.mylife.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.apache.commons.httpclient.util.URIUtil;

public final class HttpUtil {

	/**
	 * 带 SHA1 签名的 GET 请求
	 */
	public static String signedGet(String url,String appKey,String secret,Map<String,String> map){
		Set<String> keys = map.keySet();
		String[] keysArray = keys.toArray(new String[]{});
		// The signed string is the app key, then each key and value in sorted key order, then the
		// secret. For appKey K, secret S and map {b=2, a=1}, it is Ka1b2S.
		Arrays.sort(keysArray);
		StringBuilder sb = new StringBuilder();
		sb.append(appKey);
		for (String k : keysArray) {
			sb.append(k).append(map.get(k));
		}
		sb.append(secret);
		// Digest bytes become uppercase hex, which is 40 characters for SHA-1.
		String sha1 = new String(Hex.encodeHex(DigestUtils.sha(sb.toString()))).toUpperCase();
		String query = "appkey="+appKey+"&sign="+sha1;
		// Parameters enter the query in the map's own iteration order, not the sorted order used
		// for signing.
		for (Map.Entry<String, String> entry : map.entrySet()) {
			query += "&" + entry.getKey()+"="+entry.getValue();
		}
		StringBuffer sb1 = new StringBuffer();
		HttpClientParams hp = new HttpClientParams();
		// Limits the wait for a pooled connection to 1000 ms; it is not a read timeout.
		hp.setConnectionManagerTimeout(1000);
		HttpClient hc = new HttpClient(hp);
		HttpMethod currentMethod = null;
		try {
			if (query != null && !query.isEmpty()) {
				query = URIUtil.encodeQuery(query, "UTF-8");
				// The query starts with appkey= and is appended directly, so url must already end
				// with '?' or similar.
				url += query;
				currentMethod = new GetMethod(url);
			}
			hc.executeMethod(currentMethod);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					currentMethod.getResponseBodyAsStream(), "UTF-8"));
			String s = "";
			while ((s = reader.readLine()) != null) {
				// Every line, including the last, gets the platform line separator appended.
				sb1.append(s).append(System.getProperty("line.separator"));
			}
			reader.close();
		} catch (URIException e) {
			return null;
		} catch (IOException e) {
			return null;
		} finally {
			currentMethod.releaseConnection();
		}
		return sb1.toString();
	}
}
