package com.quaterix.mylife.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text countdown to an end time, redrawn every second by DigitalClockRunnable.
 */
public class CustomDigitalClock extends TextView {
	private ClockListener listener;
	long timeMillis;
	boolean detached = false;
	Handler handler;
	Runnable ticker;

	public CustomDigitalClock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		// Reset on every attach, so a reattached view ticks again.
		detached = false;
		super.onAttachedToWindow();
		// A new Handler on the attaching thread each time.
		handler = new Handler();
		ticker = new DigitalClockRunnable(this);
		// The first tick runs now instead of a second later.
		ticker.run();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		detached = true;
	}

	/**
	 * Seconds as "hh:mm:ss", e.g. 3661 gives "01:01:01".
	 */
	String formatDuration(long secs) {
		// Hours do not wrap at 24: 90000 gives "25:00:00".
		return String.format("%02d:%02d:%02d", secs / 3600, secs % 3600 / 60, secs % 60);
	}

	public final void setEndTime(long timeMillis) {
		this.timeMillis = timeMillis;
	}

	public interface ClockListener {
	}

	public final void setClockListener(ClockListener listener) {
		this.listener = listener;
	}
}
