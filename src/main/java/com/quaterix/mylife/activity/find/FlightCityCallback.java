/*
 * Result callback for FlightSearchActivity's flights-by-city query. A successful response stores
 * the parsed "result" list in the activity's results and posts 1. A resultcode other than 200, or
 * a failed request, posts 2, which FlightSearchHandler turns into the empty-list notice.
 */
package com.quaterix.mylife.activity.find;

import com.normetor.sdk.android.DataCallBack;
import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

final class FlightCityCallback implements DataCallBack {
    final FlightSearchActivity activity;

    FlightCityCallback(FlightSearchActivity flightSearchActivity) {
        this.activity = flightSearchActivity;
    }

    @Override
    public final void onSuccess(int code, String response) {
        // A null or empty body posts no message at all.
        if (response != null && !response.equals("")) {
            try {
                Map<String, Object> res = JsonUtil.parseObjectMap(response);
                // resultcode is compared as text and must read exactly "200"; a missing code
                // counts as failure.
                if (res.get("resultcode") == null || !res.get("resultcode").toString().equals("200")) {
                    this.activity.handler.sendEmptyMessage(2);
                    return;
                }
                this.activity.results = JsonUtil.parseObjectMapList(JsonUtil.toJson(res.get("result")));
                new StringBuilder("----fligthCity航班条数---").append(this.activity.results.size());
                this.activity.handler.sendEmptyMessage(1);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onFailure(int status, String msg, Throwable exception) {
        this.activity.handler.sendEmptyMessage(2);
    }
}
