/*
 * Handles the banner ad list reply by parsing the JSON body. On a success code it stores the
 * reply's list as the activity's listItems and sends message 500, so ThemeAdHandler builds the
 * pager pages, dots and rotation timer from it.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

final class AdListResponseListener implements Response.Listener<String> {
    final IndexThemeAdActivity activity;

    AdListResponseListener(IndexThemeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        // Null or empty bodies are ignored, which leaves listItems untouched.
        if (response != null && !response.equals("")) {
            try {
                Map<String, Object> result = JsonUtil.parseObjectMap(response);
                // Success needs the code's string form to be exactly "1.0"; a missing code, or one
                // that prints as "1", leaves listItems unchanged and sends nothing.
                if (result.get("code") != null && result.get("code").toString().equals("1.0")) {
                    String listStr = JsonUtil.toJson(result.get("list"));
                    this.activity.listItems = JsonUtil.parseObjectMapList(listStr);
                    new StringBuilder("---------广告图片列表：").append(this.activity.listItems.size());
                    this.activity.scrollHandler.sendEmptyMessage(500);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
