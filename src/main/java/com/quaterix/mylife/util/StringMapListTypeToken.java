/*
 * Captures List<Map<String, String>> as a runtime type for Gson deserialization.
 */
package com.quaterix.mylife.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

final class StringMapListTypeToken extends TypeToken<List<Map<String, String>>>{}
