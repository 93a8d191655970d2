package com.quaterix.mylife.view;

import android.os.SystemClock;

/**
 * Same ticker as CountdownRunnable, but it writes the text straight into a CustomDigitalClock.
 */
final class DigitalClockRunnable implements Runnable
{
  final CustomDigitalClock clock;
  
  DigitalClockRunnable(CustomDigitalClock rcountdownView)
  {
    clock = rcountdownView;
  }
  
  @Override
  public final void run()
  {
    long l;
    long l1;
    if (!clock.detached)
    {
      l = System.currentTimeMillis();
      l1 = (clock.timeMillis - l) / 1000L;
      // Zero seconds left shows zeros and calls onDetachedFromWindow. A negative value only shows
      // zeros.
      if (l1 == 0L)
      {
    	clock.setText("00:00:00");
        clock.onDetachedFromWindow();
      }else if(l1<0){
    	clock.setText("00:00:00");
      }
      else
      {
        clock.setText("活动结束:"+clock.formatDuration(l1));
      }
      clock.invalidate();
      
      long l2 = SystemClock.uptimeMillis();
      // Aligned to the next whole second of uptime, as in CountdownRunnable.
      long l3 = l2 + (1000L - l2 % 1000L);
      clock.handler.postAtTime(clock.ticker, l3);
    }
  }
}
