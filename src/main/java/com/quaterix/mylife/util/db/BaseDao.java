/*
 * Gives each subclass a writable SQLiteDatabase, held in the protected db field, from the shared
 * DatabaseHelper singleton.
 */
package com.quaterix.mylife.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 获取数据库实例
 */
public abstract class BaseDao {
	private DatabaseHelper dbHelper;
	protected SQLiteDatabase db;
	
	public BaseDao(Context context) {
		dbHelper = DatabaseHelper.getInstance(context);
		db = dbHelper.getWritableDatabase();
	}

}
