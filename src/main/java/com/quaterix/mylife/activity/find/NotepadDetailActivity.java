package com.quaterix.mylife.activity.find;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.db.NotepadDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 新建（无 flag）或查看、修改、删除（flag 1）一条笔记
 */
public class NotepadDetailActivity extends BaseActivity implements View.OnClickListener {

	Handler handler = new NotepadDetailHandler(this);
	private EditText noteEdit;
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notepad_detail_activity);
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_text)).setText("记事本");
		noteEdit = (EditText) findViewById(R.id.et_notepad);
		findViewById(R.id.ib_edit).setOnClickListener(this);
		findViewById(R.id.ib_delete).setOnClickListener(this);
		// Only flag 1 loads an existing note. Otherwise id stays null and saving inserts.
		if (getIntent().getIntExtra("flag", 0) == 1) {
			id = getIntent().getStringExtra("id");
			noteEdit.setText(getIntent().getStringExtra("notetext"));
		}
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_edit:
			String text = noteEdit.getText().toString();
			if (TextUtils.isEmpty(text.trim())) {
				showToast("笔记内容不能为空！");
				return;
			}
			Map<String, String> note = new HashMap<String, String>();
			// 笔记名取正文第一行的前20个字
			String name = text.trim().split("\n")[0];
			note.put("notename", name.length() > 20 ? name.substring(0, 20) : name);
			note.put("notetext", text);
			// Local time in the default time zone, to the second.
			note.put("notedate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			if (id == null) {
				new NotepadDao(this).insertNote(note);
			} else {
				note.put("id", id);
				new NotepadDao(this).updateNote(note);
			}
			finish();
			break;
		case R.id.ib_delete:
			// A new note has no id, so delete only closes the screen.
			if (id != null) {
				new NotepadDao(this).deleteNote(id);
			}
			finish();
			break;
		case R.id.title_back:
			finish();
			break;
		}
	}
}
