/*
 * Load-more callback that requests the activity's current page in mode 1; once a load has been
 * handled, page already points past the last loaded page.
 */
package com.quaterix.mylife.activity.index;

import com.quaterix.mylife.view.AutoListView;

final class FriendCommentLoadMoreListener
  implements AutoListView.OnLoadMoreListener
{
  FriendCommentLoadMoreListener(FriendCommentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onLoadMore() {
    this.activity.loadComments(this.activity.page, 1);
  }

  final FriendCommentActivity activity;
}
