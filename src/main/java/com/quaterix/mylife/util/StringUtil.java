/*
 * Treats null and zero-length strings as empty; whitespace-only strings do not count as empty.
 */
package com.quaterix.mylife.util;

/**
 * 字符串工具类
 */
public final class StringUtil {

    /**
     * 判断字符串是否为null或空字符串
     *
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

}
