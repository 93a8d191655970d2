/*
 * Builds the string to be signed from a parameter map and computes MD5 hex digests. buildSign
 * sorts the keys, joins the pairs and appends SIGN_KEY, and md5 hashes any text, such as that
 * result.
 */
package com.quaterix.mylife.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class SignUtil {
	
	/**
	 * The key text that buildSign appends; callers strip it before the string goes into a URL.
	 */
	public static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";
	
	/**
	 * 十六进制字符
	 */
	private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5',
		'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	
	/**
	 * md5加密，返回16进制字符串
	 * @param s
	 * @return
	 */
	public static String md5(String s) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so non-ASCII input is hashed according
			// to that charset.
			md.update(s.getBytes());
			byte[] bytes = md.digest();
			StringBuilder sb = new StringBuilder(bytes.length * 2);
			for (int i = 0; i < bytes.length; ++i) {
				// Each byte gives two lowercase hex digits with the high nibble first, so 0xA3
				// becomes a3 and the 16 digest bytes give 32 characters.
				sb.append(hexDigits[(bytes[i] & 0Xf0) >>> 4]);
				sb.append(hexDigits[bytes[i] & 0xf]); // 字节与0xf进行与操作的意义在于，保留字节的后四个bit，然后因为0xf的前四位bit均为0，所以与操作的结果就是0000xxxx（x取决于字节）
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 生成待签名字符串：按键排序拼接 key=value，并追加密钥
	 * @param items
	 * @return
	 */
	public static String buildSign(Map<String, String> items) {
		Set<String> keys = items.keySet();
		ArrayList<String> keyList = new ArrayList<String>(keys);
		Collections.sort(keyList);
		// The TreeSet orders the keys in natural String order, which puts uppercase letters before
		// lowercase.
		TreeSet<String> set = new TreeSet<String>(keyList);
		Iterator<String> iters = set.iterator();
		String s = "";
		while (iters.hasNext()) {
			String key = iters.next().toString();
			s += key + "=" + items.get(key) + "&";
		}
		// Drops the trailing ampersand, so {b=2, a=1} yields a=1&b=2 before SIGN_KEY is added; a
		// null value appears as null, and an empty map makes this substring throw.
		s = s.substring(0, s.length() - 1);
		s += SIGN_KEY;
		return s;
	}
}
