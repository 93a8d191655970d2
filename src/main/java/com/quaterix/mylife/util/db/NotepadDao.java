/*
 * Notepad create, read, update and delete over the t_notepad table, passing rows as
 * Map<String,String> keyed by column name (id, notename, notetext, notedate). Each method works on
 * the db handle from BaseDao and closes it once its statement succeeds. Write methods return false
 * only when an exception was thrown.
 */
package com.quaterix.mylife.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NotepadDao extends BaseDao {

	public NotepadDao(Context context) {
		super(context);
	}
	
	/**
	 * 根据map对象插入一条记录
	 * @param map 包含插入键值对的map
	 * @return true 插入成功
	 */
	public final boolean insertNote(Map<String, String> map) {
		try {
			ContentValues values = new ContentValues();
			// A key missing from the map yields null, which is stored as a NULL column value.
			values.put("notename", map.get("notename"));
			values.put("notetext", map.get("notetext"));
			values.put("notedate", map.get("notedate"));
			// insertOrThrow() reports failure by throwing, so this method returns false then.
			db.insertOrThrow("t_notepad", null, values);
			db.close();
		} catch(Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * 根据id修改一条记录
	 * @param map 包含修改信息的map 必须含有有效id
	 * @return true 修改成功
	 */
	public final boolean updateNote(Map<String, String> map) {
		try {
			ContentValues values = new ContentValues();
			values.put("notename", map.get("notename"));
			values.put("notetext", map.get("notetext"));
			values.put("notedate", map.get("notedate"));
			// The affected-row count is ignored, so an id that matches no row still returns true.
			db.update("t_notepad", values, "id=?", new String[]{map.get("id")});
			db.close();
		} catch(Exception e) {
			return false;
		}
		return true;
	}
	
	/**
	 * 返回笔记列表
	 * @return 笔记列表
	 */
	public final List<Map<String, String>> queryAllNotes() {
		List<Map<String, String>> datas = new ArrayList<Map<String, String>>();
		
		try {
			String sql = "select * from t_notepad order by notedate desc";
			Cursor cursor = db.rawQuery(sql, null);
			while(cursor.moveToNext()) {
				Map<String, String> map = new HashMap<String, String>();
				// select * returns columns in table order, so indexes 0 to 3 are id, notename,
				// notetext and notedate.
				map.put(cursor.getColumnName(0), cursor.getString(0));
				map.put(cursor.getColumnName(1), cursor.getString(1));
				map.put(cursor.getColumnName(2), cursor.getString(2));
				map.put(cursor.getColumnName(3), cursor.getString(3));
				
				datas.add(map);
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			// On an exception, the rows read so far are still returned.
			e.printStackTrace();
		} 
		return datas;
	}
	
	/**
	 * 删除一条笔记
	 * @param id 要删除笔记的id
	 * @return true 删除成功
	 */
	public final boolean deleteNote(String id) {
		try {
			// Returns true whether or not a row had that id.
			db.delete("t_notepad", "id=?", new String[]{id});
			db.close();
		} catch(Exception e) {
			return false;
		}
		return true;
	}
	

}
