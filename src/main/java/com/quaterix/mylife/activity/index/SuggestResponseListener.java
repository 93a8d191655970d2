/*
 * Turns a suggestion reply into the keyword list the search screen shows, then sends message 100
 * so SearchHandler binds a new adapter to it.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

/**
 * Replaces the static suggestKeywords on a success code.
 */
final class SuggestResponseListener implements Response.Listener<String> {
    final MainSearchActivity activity;

    SuggestResponseListener(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        // Null or empty bodies, and any reply without a success code, leave the previous
        // suggestions in place.
        if (response != null && !response.equals("")) {
            try {
                Map<String, Object> result = JsonUtil.parseObjectMap(response);
                // Success needs the code's string form to be exactly "1.0"; because the list is
                // static, the new value is seen by every MainSearchActivity.
                if (result.get("code") != null && result.get("code").toString().equals("1.0")) {
                    MainSearchActivity.suggestKeywords = JsonUtil.parseStringMapList(JsonUtil.toJson(result.get("list")));
                    new StringBuilder("----------联想提示关键词：").append(MainSearchActivity.suggestKeywords.size());
                    this.activity.resultHandler.sendEmptyMessage(100);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
