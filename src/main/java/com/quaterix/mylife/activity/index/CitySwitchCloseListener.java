/*
 * Close handler for the city picker that hides the keyboard through KeyboardUtil before it
 * finishes the activity.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

import com.quaterix.mylife.util.KeyboardUtil;

final class CitySwitchCloseListener
  implements View.OnClickListener
{
  CitySwitchCloseListener(CitySwitchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    KeyboardUtil.hideKeyboard(this.activity);
    this.activity.finish();
  }

  final CitySwitchActivity activity;
}
