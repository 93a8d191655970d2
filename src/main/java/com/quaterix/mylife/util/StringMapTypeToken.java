/*
 * Captures Map<String, String> as a runtime type for Gson deserialization.
 */
package com.quaterix.mylife.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class StringMapTypeToken extends TypeToken<Map<String, String>>{}
