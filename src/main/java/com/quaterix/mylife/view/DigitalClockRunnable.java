/*
 * Ticks a CustomDigitalClock once per second while it is attached. Each run counts whole seconds
 * to its target time, sets the text to a prefixed formatted duration or "00:00:00", redraws and
 * reposts itself at the next whole second of uptime.
 */
package com.quaterix.mylife.view;

import android.os.SystemClock;

final class DigitalClockRunnable implements Runnable
{
  final CustomDigitalClock clock;
  
  DigitalClockRunnable(CustomDigitalClock digitalClock)
  {
    clock = digitalClock;
  }
  
  @Override
  public final void run()
  {
    long now;
    long secondsLeft;
    if (!clock.detached)
    {
      now = System.currentTimeMillis();
      secondsLeft = (clock.timeMillis - now) / 1000L;
      if (secondsLeft == 0L)
      {
    	clock.setText("00:00:00");
        // Only an exact zero calls the detach hook; once the target time is past, zeros are shown
        // and ticking continues.
        clock.onDetachedFromWindow();
      }else if(secondsLeft<0){
    	clock.setText("00:00:00");
      }
      else
      {
        clock.setText("活动结束:"+clock.formatDuration(secondsLeft));
      }
      clock.invalidate();
      
      long uptime = SystemClock.uptimeMillis();
      long nextTick = uptime + (1000L - uptime % 1000L);
      clock.handler.postAtTime(clock.ticker, nextTick);
    }
  }
}
