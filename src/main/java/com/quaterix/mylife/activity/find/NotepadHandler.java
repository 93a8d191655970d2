package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 means the note list was refilled by NotepadLoadTask and the adapter can redraw.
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
			activity.noteAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
	
}
