/*
 * Runnable whose run sends empty message 4 to the static cityHandler shared through
 * CitySwitchActivity.
 */
package com.quaterix.mylife.activity.index;

final class CitySwitchDelayRunnable
  implements Runnable
{
  CitySwitchDelayRunnable(CitySwitchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run() {
    CitySwitchActivity.cityHandler.sendEmptyMessage(4);
  }

  final CitySwitchActivity activity;
}
