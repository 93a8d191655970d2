/*
 * Volley success callback for one of FindMainActivity's three service-list requests, identified by
 * typeId. When the response code is 1, it refills the matching list and posts the matching message
 * so FindMainHandler refreshes that adapter. It then saves the response's newid in preferences
 * under the typeId key and writes the list JSON to a per-type cache file. Any other response
 * leaves the lists, preferences and cache untouched.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.PrefUtils;
import com.quaterix.mylife.util.ToolConfig;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class FindDataResponseListener implements Response.Listener {
    final FindMainActivity activity;
    private final String typeId;

    FindDataResponseListener(final FindMainActivity act, String typeId) {
        this.activity = act;
        this.typeId = typeId;
    }

    @Override
    public final void onResponse(Object result) {
        String response = (String) result;
        if (response != null && !response.equals("")) {
            try {
                JSONObject jo = new JSONObject(response);
                Map<String, Object> res = JsonUtil.parseObjectMap(response);
                // The code is matched through its string form "1.0", so a numeric 1 that the
                // parser yields as a double passes, while a plain string "1" does not.
                if (res.get("code") != null && res.get("code").toString().equals("1.0")) {
                    String dataList = JsonUtil.toJson(res.get("lifelist"));
                    // Type "3" fills liveServiceList and posts 100. Type "4" fills dayUseList
                    // after the fixed ToolConfig.typeList entries and posts 101. Every other
                    // typeId fills queryServiceList and posts 102.
                    if (this.typeId.equals("3")) {
                        this.activity.liveServiceList.clear();
                        this.activity.liveServiceList.addAll(JsonUtil.parseObjectMapList(dataList));
                        new StringBuilder("findDetail：").append(this.activity.liveServiceList.size());
                        this.activity.handler.sendEmptyMessage(100);
                    } else if (this.typeId.equals("4")) {
                        this.activity.dayUseList.clear();
                        this.activity.dayUseList.addAll(ToolConfig.typeList);
                        this.activity.dayUseList.addAll(JsonUtil.parseObjectMapList(dataList));
                        new StringBuilder("findDetail2：").append(this.activity.dayUseList.size());
                        this.activity.handler.sendEmptyMessage(101);
                    } else {
                        this.activity.queryServiceList.clear();
                        this.activity.queryServiceList.addAll(JsonUtil.parseObjectMapList(dataList));
                        new StringBuilder("findDetail3：").append(this.activity.queryServiceList.size());
                        this.activity.handler.sendEmptyMessage(102);
                    }
                    // newid is read only after the list and message are handled, so a response
                    // without it still updates the screen, but the JSONException then skips the
                    // preference and the cache file.
                    String newid = jo.getString("newid");
                    PrefUtils.putValue(this.activity.context, this.typeId, newid);
                    new StringBuilder("---保存的newid：").append(newid).append("-typeid:").append(this.typeId);
                    // cache the list locally per type
                    try {
                        // Mode 0 opens the app-private file for overwrite, so each type keeps only
                        // its latest list; for example, typeId "4" always rewrites
                        // findserver4.txt.
                        FileOutputStream fos = this.activity.context.openFileOutput("findserver" + this.typeId + ".txt", 0);
                        fos.write(dataList.toString().getBytes());
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
