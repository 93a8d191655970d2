/*
 * Handles one page of the theme shop list. On a success code it stores the reply's shop array in
 * shopItems and passes the page mode to ThemeAdHandler as the message code.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

final class ThemeListResponseListener implements Response.Listener<String> {
    private final int page;
    final IndexThemeAdActivity activity;

    ThemeListResponseListener(IndexThemeAdActivity activity, int page) {
        this.activity = activity;
        // page is used as the message code, where 0 makes ThemeAdHandler replace the list and 1
        // makes it append.
        this.page = page;
    }

    @Override
    public final void onResponse(String response) {
        if (response != null && !response.equals("")) {
            try {
                Map<String, Object> result = JsonUtil.parseObjectMap(response);
                // Any code whose string form is not exactly "1.0" leaves shopItems and the list
                // unchanged.
                if (result.get("code") != null && result.get("code").toString().equals("1.0")) {
                    String shopStr = JsonUtil.toJson(result.get("shop"));
                    this.activity.shopItems = JsonUtil.parseObjectMapList(shopStr);
                    new StringBuilder("---------主题列表：").append(this.activity.shopItems.size());
                    this.activity.scrollHandler.sendEmptyMessage(this.page);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
