/*
 * Process-wide SQLiteOpenHelper for the app database, created once through getInstance and used by
 * BaseDao. It opens the file named by joining DB_PATH and DB_NAME at schema version 1. onCreate
 * builds the notepad, mark and recipe tables when the file is first created.
 */
package com.quaterix.mylife.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 获取实例 ，建表
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private volatile static DatabaseHelper instance = null;
	private static Context context;
	private static String DB_PATH = "/data/data/com.quaterix.mylife/databases/";
	private static String DB_NAME = "DBPromary.db";
	private static String DEFAULT_DB_NAME = "DBPromary.db";
	
	private DatabaseHelper(Context context) {
		this(context, DB_PATH + DB_NAME);
		DatabaseHelper.context = context;
	}
	
	// 复写SQliteOpenHelper构造方法私有化
	private DatabaseHelper(Context context,  String name) {
		// Passes a null CursorFactory so default cursors are used; 1 is the schema version the
		// helper compares with the stored one.
		super(context, name, null, 1);
		DatabaseHelper.context = context;
	}
	
	// 实例化只能被实例化一次
	public static synchronized DatabaseHelper getInstance(Context context) {
		// Double-checked creation inside an already synchronized method; only the first caller's
		// Context is used, and later arguments are ignored.
		if (instance == null) {
			synchronized (DatabaseHelper.class) {
				if (instance == null) {
					instance = new DatabaseHelper(context);
				}
			}
		}
		return instance;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
			// IF NOT EXISTS makes each statement a no-op when the table is already present.
			String sql = "create table IF NOT EXISTS t_notepad (id INTEGER primary key AUTOINCREMENT,notename varchar(20),notetext varchar(1000),notedate datetime)";
			db.execSQL(sql);
			String sql1 = "create table IF NOT EXISTS mark (id integer primary key AUTOINCREMENT,shopname" +
					" varchar(100),shopurl varchar(100),shopid varchar(100),cityid varchar(100)," +
					"createDate datetime)";
			db.execSQL(sql1);
			String sql2 = "create table IF NOT EXISTS t_recip (id integer primary key AUTOINCREMENT,reciptitle" +
					" varchar(100),recipday datetime,recipdrawable varchar(100)," +
					"createDate datetime)";
			db.execSQL(sql2);

	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Creates t_notepad and t_recip only when they are missing; existing tables and their
			// rows are kept as they are.
			String sql = "create table IF NOT EXISTS t_notepad (id INTEGER primary key AUTOINCREMENT,notename varchar(20),notetext varchar(1000),notedate datetime)";
			db.execSQL(sql);

			String sql2 =

					"create table IF NOT EXISTS t_recip (id integer primary key AUTOINCREMENT,reciptitle" +
					" varchar(100),recipday datetime,recipdrawable varchar(100)," +
					"createDate datetime)";
			db.execSQL(sql2);

	}
}
