/*
 * Confirm button of the call dialog: it dials the number that PhoneListItemClickListener stored
 * for the tapped entry, then closes the dialog.
 */
package com.quaterix.mylife.activity.find;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quaterix.mylife.dialog.DeleteDialog;

final class CallConfirmListener implements View.OnClickListener {
	final PhoneListItemClickListener owner;
	private final DeleteDialog dialog;
	CallConfirmListener(PhoneListItemClickListener owner, DeleteDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		// 拨打电话
		Intent intent = new Intent(Intent.ACTION_CALL, Uri
				.parse("tel:" + owner.phone));
		// ACTION_CALL places the call directly, without going through the dialer.
		owner.activity.startActivity(intent);
		dialog.dismiss();
	}
	
}
