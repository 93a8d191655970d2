/*
 * Error callback for the hot keyword request that does nothing, so no failure toast appears and
 * any grid already on screen stays.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class HotKeywordErrorListener implements Response.ErrorListener {
    final MainSearchActivity activity;

    HotKeywordErrorListener(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
