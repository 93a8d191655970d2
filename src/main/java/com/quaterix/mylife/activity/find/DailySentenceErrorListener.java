/*
 * Volley error callback for the daily sentence request: any failure posts message 2, which the
 * sentence handler turns into a cleared loaded flag and a failure toast.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DailySentenceErrorListener implements Response.ErrorListener {

	final DailySentenceActivity activity;

	DailySentenceErrorListener(DailySentenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.sentenceHandler.sendEmptyMessage(2);
	}
}
