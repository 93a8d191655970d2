/*
 * Error callback for UploadRequest that takes no action, so a failed upload leaves the stored
 * phone-info flag as it was.
 */
package com.quaterix.mylife.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class UploadErrorListener implements Response.ErrorListener {
	final UploadService service;

	UploadErrorListener(UploadService service) {
		this.service = service;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
	}
}
