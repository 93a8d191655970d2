/*
 * Click handler that closes its ActivityDetiledActivity by calling finish on it, so the tapped
 * view acts as a back button.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

final class ActivityDetailBackListener
  implements View.OnClickListener
{
  ActivityDetailBackListener(ActivityDetiledActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.finish();
  }

  final ActivityDetiledActivity activity;
}
