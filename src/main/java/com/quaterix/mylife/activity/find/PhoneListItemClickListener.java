/*
 * Asks for confirmation before calling the tapped entry. Its tel value is stored in phone, then a
 * DeleteDialog shows the number with cancel and confirm listeners that hold this listener.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.dialog.DeleteDialog;

final class PhoneListItemClickListener implements AdapterView.OnItemClickListener {
	final PhoneListActivity activity;
	/**
	 * Number of the last tapped entry; CallConfirmListener reads it when the user confirms.
	 */
	String phone;
	PhoneListItemClickListener(PhoneListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		phone = (String) activity.phones.get(position).get("tel");
		final DeleteDialog mDialog = new DeleteDialog(activity, "拨打号码："
				+ phone, activity.getResources().getString(R.string.buding_no),
				activity.getResources().getString(R.string.buding_ok));
		mDialog.setCancelListener(new DialogCancelListener(this, mDialog));
		mDialog.setOkListener(new CallConfirmListener(this, mDialog));
		mDialog.show();
	}
}
