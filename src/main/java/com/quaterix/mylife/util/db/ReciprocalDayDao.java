package com.quaterix.mylife.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReciprocalDayDao extends BaseDao {

	public ReciprocalDayDao(Context context) {
		super(context);
	}
	
	/**
	 * 插入一条倒数日; a failed insert throws, so the caller keeps its screen open.
	 */
	public final void insert(Map<String, String> map) {
		ContentValues values = new ContentValues();
		values.put("reciptitle", map.get("reciptitle"));
		values.put("recipday", map.get("recipday"));
		values.put("recipdrawable", map.get("recipdrawable"));
		values.put("createDate", map.get("createDate"));
		// insertOrThrow throws SQLException instead of returning -1, so close() below is reached
		// only on success.
		db.insertOrThrow("t_recip", null, values);
		// After close() this DAO can run no further query.
		db.close();
	}
	
	/**
	 * 返回所有倒数日, nearest day first; keys are the column names of t_recip.
	 */
	public final List<Map<String, String>> queryAllDays() {
		List<Map<String, String>> datas = new ArrayList<Map<String, String>>();
		try {
			// The SQL order is by text only; the list is sorted again below.
			Cursor cursor = db.rawQuery("select * from t_recip order by recipday", null);
			while (cursor.moveToNext()) {
				Map<String, String> map = new HashMap<String, String>();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					map.put(cursor.getColumnName(i), cursor.getString(i));
				}
				datas.add(map);
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// recipday is stored as "yyyy-M-d", whose text order is not the date's: sort by the date.
		Collections.sort(datas, new Comparator<Map<String, String>>() {
			@Override
			public int compare(Map<String, String> a, Map<String, String> b) {
				// Subtraction cannot overflow: day numbers stay near y * 10000.
				return dayNumber(a.get("recipday")) - dayNumber(b.get("recipday"));
			}
		});
		return datas;
	}

	private static int dayNumber(String recipday) {
		String[] ymd = recipday.split("-");
		// "y-m-d" maps to y*10000 + m*100 + d, so month 9 day 30 (930) sorts before month 10 day 1
		// (1001). As text they sort the other way. A null or malformed day throws inside the sort.
		return Integer.parseInt(ymd[0]) * 10000 + Integer.parseInt(ymd[1]) * 100 + Integer.parseInt(ymd[2]);
	}
}
