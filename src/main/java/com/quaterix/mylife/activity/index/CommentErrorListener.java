/*
 * Volley error callback for FriendCommentActivity requests. It changes no activity state and sends
 * no handler message, so the comment list stays as it was.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CommentErrorListener
  implements Response.ErrorListener
{
  CommentErrorListener(FriendCommentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    new StringBuilder("数据获取失败-----").append(error.toString());
  }

  final FriendCommentActivity activity;
}
