/*
 * Shows system messages and broadcast messages as two tabs that share one fragment container. Only
 * the system fragment is added at start. The broadcast fragment is added the first time its tab is
 * chosen, and after that tabs are switched by hiding and showing. previousTab tracks which
 * fragment is visible and which button is selected.
 */
package com.quaterix.mylife.activity.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.home.BroadcastFragment;
import com.quaterix.mylife.home.SystemMessageFragment;

public class MessageActivity extends BaseActivity{
	private Button[] tabButtons;
	private Button returnButton;
	private Fragment[] fragments;
	private int currentTab;
	private int previousTab;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Fragments of an earlier instance (after a rotation) are not restored, so only those added
		// below show; the tabs start again at the first, as currentTab does.
		super.onCreate(null);
		setContentView(R.layout.user_message);
		returnButton = (Button)findViewById(R.id.message_return_button);
		tabButtons = new Button[2];
		tabButtons[0] = (Button)findViewById(R.id.btn_system_message);
		tabButtons[1] = (Button)findViewById(R.id.btn_broadcast_message);
		tabButtons[0].setSelected(true);
		SystemMessageFragment fragment1 = new SystemMessageFragment();
		BroadcastFragment fragment2 = new BroadcastFragment();
		fragments = new Fragment[] {fragment1, fragment2};
		getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment1).show(fragment1).commit();
		returnButton.setOnClickListener(new MessageBackClickListener(this));
	}

	/**
	 * A view with any other id leaves currentTab unchanged, so the selection stays as it was.
	 */
	public void onTabClicked(View view) {
		switch (view.getId()) {
		case R.id.btn_system_message:
			currentTab = 0;
			break;
		case R.id.btn_broadcast_message:
			currentTab = 1;
			break;
		}

		// Tapping the tab that is already shown skips the transaction, and the button states are
		// reapplied unchanged.
		if (previousTab != currentTab) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.hide(fragments[previousTab]);
			// Each fragment is added only once; adding it again would throw because it is already
			// added.
			if (!fragments[currentTab].isAdded()) {
				transaction.add(R.id.fragment_container, fragments[currentTab]);
			}
			transaction.show(fragments[currentTab]).commit();
		}
		tabButtons[previousTab].setSelected(false);
		tabButtons[currentTab].setSelected(true);
		previousTab = currentTab;
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
}
