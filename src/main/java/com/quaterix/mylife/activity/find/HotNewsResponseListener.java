/*
 * Volley success callback for HotNewsActivity's news request. It accepts a response only when
 * result is present and reason reads "success". It then replaces newsList with the entries under
 * result.list and posts 1 so HotNewsHandler redraws.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

final class HotNewsResponseListener implements Response.Listener {
    final HotNewsActivity activity;

    HotNewsResponseListener(final HotNewsActivity act) {
        this.activity = act;
    }

    @Override
    public final void onResponse(Object result) {
        String response = (String) result;
        if (response != null && !response.equals("")) {
            try {
                Map<String, Object> res = JsonUtil.parseObjectMap(response);
                // A response with any other reason leaves newsList unchanged and posts nothing, so
                // the screen keeps its earlier items and shows no failure toast.
                if (res.get("result") != null && res.get("reason").toString().equals("success")) {
                    new StringBuilder("-------:").append(res.get("result").toString());
                    this.activity.newsList.clear();
                    String dataList = JsonUtil.toJson(JsonUtil.parseObjectMap(JsonUtil.toJson(res.get("result"))).get("list"));
                    this.activity.newsList.addAll(JsonUtil.parseStringMapList(dataList));
                    this.activity.handler.sendEmptyMessage(1);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                this.activity.handler.sendEmptyMessage(2);
            }
        }
    }
}
