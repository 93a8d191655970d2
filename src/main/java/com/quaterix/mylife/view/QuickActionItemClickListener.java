/*
 * Handles a click on an action item's row. It reports the item's position and id to the
 * QuickAction's listener when one is set. Unless the item is checked, it marks the popup as
 * needing dismissal and posts the dismissal to run after the click.
 */
package com.quaterix.mylife.view;

import android.view.View;

final class QuickActionItemClickListener implements View.OnClickListener {

	final QuickAction owner;
	private final int position;
	private final int actionId;
	QuickActionItemClickListener(QuickAction quickaction,int pos, int id) {
		owner = quickaction;
		position = pos;
		actionId = id;
	}

	@Override
	public final void onClick(View view) {
		if (owner.actionListener != null) {
			owner.actionListener.onItemClick(owner, position, actionId);
		}
		// Checked state is read after the listener runs, so a listener that checks the item keeps
		// the popup open.
		if (!owner.getItem(position).isChecked()) {
			owner.needsDismiss = true;
			view.post(new DismissPopupRunnable(this));
		}

	}

}
