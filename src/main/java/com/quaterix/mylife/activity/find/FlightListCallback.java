/*
 * Result callback for FlightSearchActivity's flight-number query, the counterpart of the city
 * query, using codes 3 and 4 instead of 1 and 2. On success it stores the result's info object as
 * the extras map and posts 3. A resultcode other than 200, or a failed request, posts 4.
 */
package com.quaterix.mylife.activity.find;

import com.normetor.sdk.android.DataCallBack;
import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

final class FlightListCallback implements DataCallBack {
    final FlightSearchActivity activity;

    FlightListCallback(FlightSearchActivity flightSearchActivity) {
        this.activity = flightSearchActivity;
    }

    @Override
    public final void onSuccess(int code, String response) {
        if (response != null && !response.equals("")) {
            try {
                Map<String, Object> res = JsonUtil.parseObjectMap(response);
                if (res.get("resultcode") == null || !res.get("resultcode").toString().equals("200")) {
                    this.activity.handler.sendEmptyMessage(4);
                    return;
                }
                // The nested object is reached by re-serialising each level: result is turned back
                // into JSON and parsed as a map, then its info entry goes through the same round
                // trip.
                this.activity.extras = JsonUtil.parseObjectMap(JsonUtil.toJson(JsonUtil.parseObjectMap(JsonUtil.toJson(res.get("result"))).get("info")));
                new StringBuilder("----flightListData航班条数---").append(this.activity.extras.size());
                this.activity.handler.sendEmptyMessage(3);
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
        this.activity.handler.sendEmptyMessage(4);
    }
}
