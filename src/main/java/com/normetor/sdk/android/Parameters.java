/*
 * Keeps an ordered list of request key/value pairs in two parallel lists that share indexes, so
 * each add, remove and clear changes both lists together. Duplicate keys are kept, and lookups by
 * key find the first match.
 */
package com.normetor.sdk.android;

import android.text.TextUtils;

import java.util.ArrayList;

public class Parameters {
	private ArrayList<String> mKeys;

	private ArrayList<String> mValues;

	public Parameters() {
		mKeys = new ArrayList<String>();
		mValues = new ArrayList<String>();
	}

	/**
	 * Drops the pair when the key or the value is null or empty, so this overload never stores an
	 * empty value.
	 */
	public void add(String key, String value) {
		if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
			mKeys.add(key);
			mValues.add(value);
		}
	}

	/**
	 * The numeric overloads check only the key and store the value as its decimal string, e.g. 5
	 * becomes "5".
	 */
	public void add(String key, int value) {
		if (!TextUtils.isEmpty(key)) {
			mKeys.add(key);
			mValues.add(String.valueOf(value));
		}
	}

	public void add(String key, long value) {
		if (!TextUtils.isEmpty(key)) {
			mKeys.add(key);
			mValues.add(String.valueOf(value));
		}
	}

	public void add(String key, double value) {
		if (!TextUtils.isEmpty(key)) {
			mKeys.add(key);
			mValues.add(String.valueOf(value));
		}

	}

	/**
	 * Removes only the first pair with this key.
	 */
	public void remove(String key) {
		int location = mKeys.indexOf(key);
		if (location >= 0) {
			mKeys.remove(location);
			mValues.remove(location);
		}
	}

	/**
	 * An out-of-range index gives "" here but null from getValue.
	 */
	public String getKey(int index) {
		return (index >= 0 && index < mKeys.size()) ? mKeys.get(index) : "";
	}

	private int getLocation(String key) {
		int location = -1;
		if (mKeys.contains(key)) {
			location = mKeys.indexOf(key);
		}

		return location;
	}

	public String getValue(String key) {
		int location = getLocation(key);
		return (location >= 0 && location < mKeys.size()) ? mValues
				.get(location) : null;
	}

	public String getValue(int location) {
		return (location >= 0 && location < mKeys.size()) ? mValues
				.get(location) : null;
	}

	public int size() {
		return mKeys.size();
	}

	/**
	 * Copies through add(String, String), so the source pairs keep their order and come after the
	 * existing ones.
	 */
	public void addAll(Parameters param) {
		for (int i = 0; i < param.size(); i++) {
			String key = param.getKey(i);
			String value = param.getValue(i);
			this.add(key, value);
		}
	}

	public void clear() {
		mKeys.clear();
		mValues.clear();
	}

}
