package com.quaterix.mylife.home;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 1: the events arrived, 2: loading failed.
 */
final class ActivityListHandler extends Handler {
	final ThemeListFragment fragment;

	ActivityListHandler(ThemeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Messages can come after the fragment is detached; getActivity() is then null and there
		// is no screen to update.
		if (fragment.getActivity() == null) {
			return;
		}
		// Dismissed on every code, unknown ones included.
		fragment.progressDialog.dismiss();
		switch (msg.what) {
		case 1:
			fragment.listView.setAdapter(fragment.new ThemeAdapter(fragment.getActivity(), ThemeListFragment.themes));
			break;
		case 2:
			Toast.makeText(fragment.getActivity(), "加载失败！请检查网络", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
