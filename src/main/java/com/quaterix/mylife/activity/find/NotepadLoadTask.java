package com.quaterix.mylife.activity.find;

import com.quaterix.mylife.util.db.NotepadDao;

final class NotepadLoadTask implements Runnable {
	final NotepadActivity activity;
	NotepadLoadTask(NotepadActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Posts message 1 with the notes, so the list is refilled and the adapter notified by the
		// handler.
		NotepadDao dao = new NotepadDao(activity);
		activity.handler.obtainMessage(1, dao.queryAllNotes()).sendToTarget();
	}
}
