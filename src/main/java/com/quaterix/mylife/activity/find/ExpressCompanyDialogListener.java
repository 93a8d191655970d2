/*
 * Applies the company picked in a dialog. The index which selects both the shown name from
 * companyNames and the map from companyList. That map's "no" field is stored as companyNo, along
 * with selectedIndex, before the dialog is dismissed.
 */
package com.quaterix.mylife.activity.find;

import android.content.DialogInterface;

import java.util.Map;

/**
 * 选择快递公司对话框的监听
 *
 */
final class ExpressCompanyDialogListener implements DialogInterface.OnClickListener {

	final ExpressQueryActivity activity;

	ExpressCompanyDialogListener(ExpressQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.companyText.setText(activity.companyNames[which]);
		// The handler builds companyNames from companyList in the same order, so one index picks
		// matching entries in both.
		final Map company = (Map) activity.companyList.get(which);
		activity.companyNo = String.valueOf(company.get("no"));
		String tag = ExpressQueryActivity.TAG;
		new StringBuilder("---快递公司简称：").append(activity.companyNo);
		activity.selectedIndex = which;
		dialog.cancel();
	}
}
