package com.quaterix.mylife.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseFragment;

/**
 * System messages tab; the app receives none, so its list shows the empty text.
 */
public class SystemMessageFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_system_message, container, false);
		ListView listView = (ListView) view.findViewById(R.id.lv_system_message);
		// No adapter is ever set, so the list always counts as empty and this view always shows.
		listView.setEmptyView(view.findViewById(R.id.system_message_empty));
		return view;
	}
}
