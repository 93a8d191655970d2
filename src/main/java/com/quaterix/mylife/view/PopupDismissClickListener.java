/*
 * Dismisses the PopupButton's popup when its wrapper layout is clicked, reaching the popup through
 * the owning ButtonClickListener.
 */
package com.quaterix.mylife.view;

import android.view.View;

final class PopupDismissClickListener implements View.OnClickListener{
	final ButtonClickListener owner;
	PopupDismissClickListener(ButtonClickListener bcl){
		owner = bcl;
	}
	
	@Override
	public final void onClick(View view) {
		owner.button.popupWindow.dismiss();
	}

}
