/*
 * Click listener that calls MirrorActivity.closeAndFinish on any click.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;

final class MirrorClickListener implements View.OnClickListener {
	final MirrorActivity activity;
	MirrorClickListener(MirrorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.closeAndFinish();
	}
	
}
