package com.quaterix.mylife.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quaterix.mylife.R;
import com.quaterix.mylife.adapter.MessageListAdapter;

/**
 * 1: rows arrived, 2: the request failed, 3: no messages.
 */
final class BroadcastHandler extends Handler {
	final BroadcastFragment fragment;

	BroadcastHandler(BroadcastFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Same guard as the other handlers: a detached fragment has no activity and no views to
		// update.
		if (fragment.getActivity() == null) {
			return;
		}
		// Unknown codes are ignored.
		switch (msg.what) {
			case 1:
				// Hides the empty text that an earlier code 3 may have shown.
				fragment.emptyText.setVisibility(View.GONE);
				fragment.messageListView.setAdapter(new MessageListAdapter(fragment.getActivity(), fragment.messageList));
				fragment.messageListView.setOnItemClickListener(new ShopItemClickListener(this));
				break;
			case 2:
				Toast.makeText(fragment.getActivity(), R.string.message_load_fail, Toast.LENGTH_SHORT).show();
				break;
			// Code 3 only shows the empty text; any adapter set before stays.
			case 3:
				fragment.emptyText.setVisibility(View.VISIBLE);
				break;
		}
	}
}
