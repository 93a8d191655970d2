/*
 * Error callback for the theme shop list request; it sends no handler message, so shopItems,
 * bannerItems and currentPage stay as they were.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ThemeListErrorListener implements Response.ErrorListener {
    final IndexThemeAdActivity activity;

    ThemeListErrorListener(IndexThemeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        new StringBuilder("数据获取失败---").append(error.toString());
    }
}
