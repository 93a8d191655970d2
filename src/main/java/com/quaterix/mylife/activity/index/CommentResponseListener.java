/*
 * Volley success callback for comment requests. It parses the JSON body, stores the comment_user
 * list in the activity's newComments and posts the message code given at construction, so one
 * class serves each load mode.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

final class CommentResponseListener
  implements Response.Listener
{
  CommentResponseListener(FriendCommentActivity activity, int i)
  {
    this.activity = activity;
    this.messageWhat = i;
  }

  @Override
  public final void onResponse(Object o) {
	  String result = (String) o;
	  if ((result == null) || (result.equals(""))) return;
	  try {
		  Map map = JsonUtil.parseObjectMap(result);
		  // Only a code whose string form is exactly "1.0" passes; "1" or any other value leaves
		  // newComments unchanged and sends no message.
		  if ((map.get("code") != null) && (map.get("code").toString().equals("1.0"))) {
			  String commentString = JsonUtil.toJson(map.get("comment_user"));
			  this.activity.newComments = JsonUtil.parseObjectMapList(commentString);
			  this.activity.handler.sendEmptyMessage(this.messageWhat);
		  }
	  } catch (NumberFormatException e) {
		  e.printStackTrace();
	  }
  }

  final FriendCommentActivity activity;
  private final int messageWhat;
}
