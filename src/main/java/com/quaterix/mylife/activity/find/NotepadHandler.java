package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.Map;

/**
 * Message 1 carries the notes read by NotepadLoadTask: they refill the list and the adapter redraws.
 */
final class NotepadHandler extends Handler {
	final NotepadActivity activity;
	NotepadHandler(NotepadActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.notes.clear();
			activity.notes.addAll((List<Map<String, String>>) msg.obj);
			activity.noteAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
	
}
