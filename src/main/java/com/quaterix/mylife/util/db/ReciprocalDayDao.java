package com.quaterix.mylife.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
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
		db.insertOrThrow("t_recip", null, values);
		db.close();
	}
	
	/**
	 * 返回所有倒数日, nearest day first; keys are the column names of t_recip.
	 */
	public final List<Map<String, String>> queryAllDays() {
		List<Map<String, String>> datas = new ArrayList<Map<String, String>>();
		try {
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
		return datas;
	}
}
