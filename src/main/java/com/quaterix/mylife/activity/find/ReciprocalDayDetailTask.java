/*
 * Runnable that holds the day-detail screen; its run body is empty, so running it does nothing.
 */
package com.quaterix.mylife.activity.find;

final class ReciprocalDayDetailTask implements Runnable {
	@SuppressWarnings("unused")
	final ReciprocalDayDetailActivity activity;
	ReciprocalDayDetailTask(ReciprocalDayDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
	}
	
}
