/*
 * Lists up to 20 saved shop marks read from the local SQLite mark table, newest first. loadMarks
 * turns each row into a map keyed by column name, and MarkListAdapter shows that list. The back,
 * edit and delete buttons get listener objects that hold this activity.
 */
package com.quaterix.mylife.activity.login;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.adapter.MarkListAdapter;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMarkActivity extends BaseActivity{
	private Button backButton;
	private Button deleteButton;
	TextView editText;
	ListView markList;
	RelativeLayout deleteCollectLayout;
	DatabaseHelper markDbHelper;
	SQLiteDatabase database;
	List<Map<String, Object>> markItems;
	HashMap<String, String> currentMark;
	MarkListAdapter markAdapter;
	/**
	 * Starts false and is read or changed only outside the code shown here.
	 */
	boolean isEditing = false;
	
	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_mark_activity);
		backButton = (Button)findViewById(R.id.button_back);
		editText = (TextView)findViewById(R.id.my_collect_edit);
		markList = (ListView)findViewById(R.id.lv_my_mark);
		deleteCollectLayout = (RelativeLayout)findViewById(R.id.bt_del_collect);
		deleteButton = (Button)findViewById(R.id.button_del);
		
		backButton.setOnClickListener(new MyMarkBackClickListener(this));
		editText.setOnClickListener(new MyMarkEditToggleListener(this));
		deleteButton.setOnClickListener(new MyMarkDeleteListener(this));
		
		loadMarks();
		
		// loadMarks always assigns a new list, so this check passes. An empty table gives an
		// adapter with no rows.
		if (markItems != null) {
			markAdapter = new MarkListAdapter(this, markItems);
			markList.setAdapter(markAdapter);
		}
	}

	final void loadMarks() {
		markDbHelper = DatabaseHelper.getInstance(this);
        database = markDbHelper.getReadableDatabase();
        // "group by shopid" keeps one row per shop. The rows are sorted by createDate with the
        // newest first and cut to 20.
        Cursor cursor = database.rawQuery("select shopid,shopname,cityid,createDate,shopurl from mark group by shopid order by createDate desc limit 20",null);
        // Places the cursor before the first row, so the first moveToNext lands on row 0 and the
        // loop visits every row.
        cursor.moveToPosition(-1);
        markItems = new ArrayList<Map<String, Object>>();
        while (cursor.moveToNext()) {
        	Map<String, Object> rowData = new HashMap<String, Object>();
        	String shopName = cursor.getString(cursor.getColumnIndex("shopname"));
        	String shopId = cursor.getString(cursor.getColumnIndex("shopid"));
        	String cityId = cursor.getString(cursor.getColumnIndex("cityid"));
        	String createDate = cursor.getString(cursor.getColumnIndex("createDate"));
        	String shopUrl = cursor.getString(cursor.getColumnIndex("shopurl"));
        	// The map keys match the column names. MarkListAdapter receives these maps.
        	rowData.put("shopname", shopName);
        	rowData.put("shopid", shopId);
        	rowData.put("cityid", cityId);
        	rowData.put("createDate", createDate);
        	rowData.put("shopurl", shopUrl);
        	markItems.add(rowData);
        	new StringBuilder("取出来的数据-----").append(shopName).append("---shopid----")
        			.append(shopId).append(":createDate:").append(createDate).append("图片地址：")
        			.append(shopUrl);
        }
        
	}

}
