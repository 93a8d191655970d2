/*
 * Volley error callback for FindMainActivity's list requests. It posts nothing to the handler, so
 * the lists and adapters keep whatever they held before the failure.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class FindErrorResponseListener implements Response.ErrorListener {
    final FindMainActivity activity;

    FindErrorResponseListener(final FindMainActivity act) {
        this.activity = act;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        new StringBuilder("数据获取失败----").append(error.toString());
    }
}
