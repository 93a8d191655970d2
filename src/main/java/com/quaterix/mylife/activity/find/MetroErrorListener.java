/*
 * Volley error callback for MetroQueryActivity; MetroQueryHandler handles message 2 by hiding the
 * progress layout and showing a failure toast.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports a failed request through handler message 2.
 */
final class MetroErrorListener implements Response.ErrorListener {
	final MetroQueryActivity activity;
	MetroErrorListener(MetroQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		activity.handler.sendEmptyMessage(2);
		
	}
	
}
