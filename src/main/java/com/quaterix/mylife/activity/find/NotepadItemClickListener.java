/*
 * Opens NotepadDetailActivity for the tapped note, passing its id, name, text and date as string
 * extras.
 */
package com.quaterix.mylife.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class NotepadItemClickListener implements AdapterView.OnItemClickListener {
	final NotepadActivity activity;
	NotepadItemClickListener(NotepadActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 跳转到查看备忘录详情页面
		Intent intent = new Intent(activity, NotepadDetailActivity.class);
		// This listener sends flag 1 on every open.
		intent.putExtra("flag", 1);
		// Each note map is looked up by position, so notes must be in the same order as the
		// adapter's rows when the tap happens.
		intent.putExtra("id", (String) activity.notes.get(position).get("id"));
		intent.putExtra("notename", (String) activity.notes.get(position)
				.get("notename"));
		intent.putExtra("notetext", (String) activity.notes.get(position)
				.get("notetext"));
		intent.putExtra("notedate", (String) activity.notes.get(position)
				.get("notedate"));
		activity.startActivity(intent);
	}
	
}
