/*
 * Click handler that closes its FriendCommentActivity by calling finish, so the tapped view acts
 * as a back button.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

final class FriendCommentBackListener
  implements View.OnClickListener
{
  FriendCommentBackListener(FriendCommentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    this.activity.finish();
  }

  final FriendCommentActivity activity;
}
