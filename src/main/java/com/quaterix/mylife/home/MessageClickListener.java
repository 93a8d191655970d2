/*
 * Opens the message screen on click, starting it from the fragment's host activity with no extras;
 * getActivity returns non-null while the fragment is attached.
 */
package com.quaterix.mylife.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quaterix.mylife.activity.login.MessageActivity;

final class MessageClickListener implements View.OnClickListener{
	final HomeFragment fragment;

	MessageClickListener(HomeFragment homeFragment){
		this.fragment = homeFragment;
	}

	@Override
	public final void onClick(View v) {
		Context ctx = fragment.getActivity();
		ctx.startActivity(new Intent(ctx, MessageActivity.class));
	}
}
