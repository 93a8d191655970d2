/*
 * Click handler that closes its IndexHotListActivity by calling finish, so the tapped view acts as
 * a back button.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

final class IndexHotListBackListener
  implements View.OnClickListener
{
  IndexHotListBackListener(IndexHotListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.finish();
  }

  final IndexHotListActivity activity;
}
