/*
 * Main-thread handler that moves a page of comments from the activity's newComments into the shown
 * list: what 0 replaces the list and what 1 appends to it. Both update the footer with the new
 * page's size and advance page by one, so the next load asks for the following page.
 */
package com.quaterix.mylife.activity.index;

import android.os.Handler;
import android.os.Message;

import com.quaterix.mylife.adapter.CommentAdapter;

import java.util.ArrayList;

final class FriendCommentHandler extends Handler
{
  FriendCommentHandler(FriendCommentActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
    // Creates the comments list and adapter on first use; later refreshes reuse both and only
    // notify the adapter.
    case 0:
      this.activity.listView.refreshComplete();
      if (this.activity.comments == null) {
        this.activity.comments = new ArrayList<>();
      }
      if (this.activity.adapter == null) {
        this.activity.comments.clear();
        this.activity.comments.addAll(this.activity.newComments);
        this.activity.adapter = new CommentAdapter(this.activity, this.activity.comments);
        this.activity.listView.setAdapter(this.activity.adapter);
        this.activity.listView.setFooterState(this.activity.newComments.size());
      } else {
        this.activity.comments.clear();
        this.activity.comments.addAll(this.activity.newComments);
        this.activity.listView.setFooterState(this.activity.newComments.size());
        this.activity.adapter.notifyDataSetChanged();
      }
      this.activity.page = this.activity.page + 1;
      break;
    // Append mode expects comments and adapter from an earlier what 0; after a refresh loads page
    // 1, page is 2 and this adds page 2.
    case 1:
      this.activity.listView.loadComplete();
      this.activity.comments.addAll(this.activity.newComments);
      this.activity.listView.setFooterState(this.activity.newComments.size());
      this.activity.adapter.notifyDataSetChanged();
      this.activity.page = this.activity.page + 1;
    }
  }

  final FriendCommentActivity activity;
}
