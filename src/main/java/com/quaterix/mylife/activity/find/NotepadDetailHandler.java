/*
 * Handler for the note detail screen; its switch has only a default branch, so every message is
 * ignored after the base handling.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;

final class NotepadDetailHandler extends Handler {
	final NotepadDetailActivity activity;
	NotepadDetailHandler(NotepadDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		default:
			break;
		}
	}
	
}
