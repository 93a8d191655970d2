/*
 * Volley error callback for the hot news request. It posts code 2 so HotNewsHandler shows the
 * failure toast.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class HotNewsErrorListener implements Response.ErrorListener {
    final HotNewsActivity activity;

    HotNewsErrorListener(final HotNewsActivity act) {
        this.activity = act;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.handler.sendEmptyMessage(2);
    }
}
