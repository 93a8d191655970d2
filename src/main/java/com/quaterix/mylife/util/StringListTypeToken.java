/*
 * Captures List<String> as a runtime type for Gson deserialization.
 */
package com.quaterix.mylife.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListTypeToken extends TypeToken<List<String>>{}
