package com.quaterix.mylife.view;

import android.os.SystemClock;

/**
 * Ticker for CustomCountdownView, run about once a second. It stops rescheduling once the view is
 * marked detached.
 */
final class CountdownRunnable implements Runnable
{
  final CustomCountdownView countdownView;
  
  CountdownRunnable(CustomCountdownView rcountdownView)
  {
    countdownView = rcountdownView;
  }
  
  @Override
  public final void run()
  {
    long l;
    long l1;
    if (!countdownView.detached)
    {
      l = System.currentTimeMillis();
      // Whole seconds left, truncated: 2500 ms left gives 2.
      l1 = (countdownView.timeMillis - l) / 1000L;
      // Exactly zero shows zeros and calls onDetachedFromWindow. A negative value shows zeros too
      // but goes on rescheduling.
      if (l1 == 0L)
      {
    	CustomCountdownView.setTimeText(countdownView, "000000");
        countdownView.onDetachedFromWindow();
      }else if(l1<0){
    	CustomCountdownView.setTimeText(countdownView, "000000");
      }
      else
      {
        CustomCountdownView.setTimeText(countdownView, CustomCountdownView.formatDuration(l1));
      }
      countdownView.invalidate();
      
      long l2 = SystemClock.uptimeMillis();
      // The next tick lands on the next whole second of uptime: 12345 posts for 13000, and 13000
      // posts for 14000.
      long l3 = l2 + (1000L - l2 % 1000L);
      countdownView.handler.postAtTime(countdownView.ticker, l3);
    }
  }
}
