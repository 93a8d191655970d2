/*
 * Ticks a CustomCountdownView while it is attached. Each run counts whole seconds to the view's
 * target time, shows a formatted duration or zeros, redraws the view and reposts itself on the
 * view's handler.
 */
package com.quaterix.mylife.view;

import android.os.SystemClock;

final class CountdownRunnable implements Runnable
{
  final CustomCountdownView countdownView;
  
  CountdownRunnable(CustomCountdownView view)
  {
    countdownView = view;
  }
  
  @Override
  public final void run()
  {
    long now;
    long secondsLeft;
    if (!countdownView.detached)
    {
      now = System.currentTimeMillis();
      // Integer division truncates: 2500 ms left gives 2, and 900 ms gives 0.
      secondsLeft = (countdownView.timeMillis - now) / 1000L;
      if (secondsLeft == 0L)
      {
    	CustomCountdownView.setTimeText(countdownView, "000000");
        // At exactly zero the view's detach hook is called. Negative values only show zeros, and
        // ticking continues while the view is not detached.
        countdownView.onDetachedFromWindow();
      }else if(secondsLeft<0){
    	CustomCountdownView.setTimeText(countdownView, "000000");
      }
      else
      {
        CustomCountdownView.setTimeText(countdownView, CustomCountdownView.formatDuration(secondsLeft));
      }
      countdownView.invalidate();
      
      long uptime = SystemClock.uptimeMillis();
      // Aligns the next tick to the next whole second of uptime; for example, uptime 12345
      // schedules 13000.
      long nextTick = uptime + (1000L - uptime % 1000L);
      countdownView.handler.postAtTime(countdownView.ticker, nextTick);
    }
  }
}
