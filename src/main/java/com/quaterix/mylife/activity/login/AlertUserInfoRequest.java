/*
 * Builds the signed POST body that sends the user's edited profile. Volley reads the body when it
 * performs the request, and at that point this code collects the device info, channel, user id,
 * nickname and an avatar URL from the activity and application state. The avatar field comes from
 * one of two activity fields, chosen by whether the avatar was changed.
 */
package com.quaterix.mylife.activity.login;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

class AlertUserInfoRequest extends StringRequest {
    final AlertUserInfoActivity activity;

    AlertUserInfoRequest(AlertUserInfoActivity paramAlertUserInfoActivity, String paramString, Response.Listener paramListener, Response.ErrorListener paramErrorListener) {
        super(Method.POST, paramString, paramListener, paramErrorListener);
        this.activity = paramAlertUserInfoActivity;
    }

    @Override
    protected final Map<String, String> getParams()
            throws AuthFailureError {
        HashMap localHashMap = new HashMap();
        localHashMap.put("imei", PhoneInfoUtil.getDeviceInfo(this.activity.context));
        localHashMap.put("channel", MyApplication.channel);
        localHashMap.put("userid", MyApplication.userId);
        localHashMap.put("username", this.activity.nickname);
        // When avatarChanged is set, userIcon is sent; AvatarUploadListener stores the uploaded
        // URL in that field. Otherwise the earlier avatarUrl is sent.
        if (this.activity.avatarChanged) {
            localHashMap.put("userurl", this.activity.userIcon);
        } else {
            localHashMap.put("userurl", this.activity.avatarUrl);
        }
        // The sign is computed over the entries already in the map, so any field put after this
        // line would not be part of its input.
        localHashMap.put("sign", SignUtil.md5(SignUtil.buildSign(localHashMap)));
        new StringBuilder("----------请求过去的参数：").append(localHashMap.toString());
        return localHashMap;
    }
}
