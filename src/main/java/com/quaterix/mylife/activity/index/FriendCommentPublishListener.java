/*
 * Click handler for writing a comment. When ApiConfig.loggedIn is set, it opens
 * PublishCommentActivity with the shop id and praise data; otherwise it shows a toast and opens
 * the login screen.
 */
package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.view.View;

import com.quaterix.mylife.activity.login.MainLoginActivity;
import com.quaterix.mylife.util.ApiConfig;

final class FriendCommentPublishListener implements android.view.View.OnClickListener{
	FriendCommentPublishListener(FriendCommentActivity paramFriendCommentActivity)
	{
		activity = paramFriendCommentActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		//判断用户的登录状态
		if (ApiConfig.loggedIn)
		{ //写评论界面
			Intent commentIntent = new Intent(activity, PublishCommentActivity.class);
			// The keys shopid and Praise must match what PublishCommentActivity reads in onCreate,
			// where Praise must parse to at least three named items.
			commentIntent.putExtra("shopid", activity.shopId);
			commentIntent.putExtra("Praise", this.activity.praise);
			activity.startActivity(commentIntent);
		}
		else
		{
			//未认证则提示并进入登录界面
			this.activity.showToast("您还没有认证！");
			Intent intent = new Intent(this.activity, MainLoginActivity.class);
			this.activity.startActivity(intent);
		}
	}

	final FriendCommentActivity activity;
}
