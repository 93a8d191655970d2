package com.quaterix.mylife.activity.find;

import com.quaterix.mylife.util.db.NotepadDao;

final class NotepadLoadTask implements Runnable {
	final NotepadActivity activity;
	NotepadLoadTask(NotepadActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Posts message 1 after refilling notes, so the adapter is only notified through the
		// handler.
		NotepadDao dao = new NotepadDao(activity);
		activity.notes.clear();
		activity.notes.addAll(dao.queryAllNotes());
		activity.handler.sendEmptyMessage(1);
	}
}
