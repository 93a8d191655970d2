/*
 * Pull-to-refresh callback that resets the activity's page to 1 and reloads it in mode 0, the mode
 * that replaces comments rather than appending them.
 */
package com.quaterix.mylife.activity.index;

import com.quaterix.mylife.view.AutoListView;

final class FriendCommentRefreshListener
  implements AutoListView.OnRefreshListener
{
  FriendCommentRefreshListener(FriendCommentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    this.activity.page = 1;
    this.activity.loadComments(this.activity.page, 0);
  }

  final FriendCommentActivity activity;
}
