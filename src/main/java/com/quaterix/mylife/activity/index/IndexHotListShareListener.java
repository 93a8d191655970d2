/*
 * Click handler that delegates to the static IndexHotListActivity.showShare, passing the activity
 * it was built with.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

final class IndexHotListShareListener
  implements View.OnClickListener
{
  IndexHotListShareListener(IndexHotListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    IndexHotListActivity.showShare(this.activity);
  }

  final IndexHotListActivity activity;
}
