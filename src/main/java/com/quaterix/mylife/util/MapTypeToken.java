/*
 * Captures Map<String, Object> as a runtime type for Gson deserialization.
 */
package com.quaterix.mylife.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class MapTypeToken extends TypeToken<Map<String, Object>>{}
