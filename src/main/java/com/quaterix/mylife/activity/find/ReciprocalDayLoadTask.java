/*
 * Background load of all saved days: it creates the activity's dao, queries every day and posts
 * the list as the obj of message 1.
 */
package com.quaterix.mylife.activity.find;

import com.quaterix.mylife.util.db.ReciprocalDayDao;

final class ReciprocalDayLoadTask implements Runnable {
	final ReciprocalDayListActivity activity;
	ReciprocalDayLoadTask(ReciprocalDayListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// 在新的线程中查询所有已保存的倒数日
		activity.dao = new ReciprocalDayDao(activity.context);
		activity.handler.obtainMessage(1, activity.dao.queryAllDays()).sendToTarget();
	}
}
