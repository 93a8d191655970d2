/*
 * Cancel button of the call confirmation dialog: it only dismisses the dialog, and the owner's
 * stored number is left as it was.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;

import com.quaterix.mylife.dialog.DeleteDialog;

final class DialogCancelListener implements View.OnClickListener {
	final PhoneListItemClickListener owner;
	private final DeleteDialog dialog;
	DialogCancelListener(PhoneListItemClickListener owner, DeleteDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
	
}
