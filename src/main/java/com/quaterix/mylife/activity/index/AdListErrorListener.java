/*
 * Volley error callback for the banner ad request; it changes no activity state and sends no
 * handler message, so the banner pager is left as it was.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AdListErrorListener implements Response.ErrorListener {
    final IndexThemeAdActivity activity;

    AdListErrorListener(IndexThemeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        new StringBuilder("数据获取失败---").append(error.toString());
    }
}
