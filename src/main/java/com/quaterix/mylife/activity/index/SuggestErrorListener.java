/*
 * Error callback for the suggestion request; it sends no handler message, so the suggestion list
 * keeps showing the previous suggestKeywords.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SuggestErrorListener implements Response.ErrorListener {
    final MainSearchActivity activity;

    SuggestErrorListener(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        new StringBuilder("数据获取失败-------").append(error.toString());
    }
}
