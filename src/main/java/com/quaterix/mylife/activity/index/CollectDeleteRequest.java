/*
 * POST request (Volley method 1) that removes the selected collected shops. Volley calls getParams
 * while building the body, so the form fields reflect the activity's selection at send time.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

final class CollectDeleteRequest extends StringRequest {
    final MyCollectActivity activity;

    CollectDeleteRequest(MyCollectActivity activity, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap();
        params.put("imei", PhoneInfoUtil.getDeviceInfo(this.activity));
        params.put("channel", MyApplication.channel);
        params.put("userid", MyApplication.userId);
        // Every selected id goes in this one field, as the toString form of selectedIds.
        params.put("shopid", this.activity.selectedIds.toString());
        params.put("type", "2");
        // The sign is computed over the map before it is added, so it covers every other field; a
        // field added after this line would be left out of the signature.
        params.put("sign", SignUtil.md5(SignUtil.buildSign(params)));
        new StringBuilder("----删除请求参数：").append(params.toString());
        return params;
    }
}
