/*
 * Builds the signed POST form asking the server to text a verification code to the phone typed on
 * the forgot-password screen.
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

final class SendCodeRequest extends StringRequest {
    final NewFogetCodeActivity activity;

    SendCodeRequest(NewFogetCodeActivity activity, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> data = new HashMap<String, String>();
        data.put("imei", PhoneInfoUtil.getDeviceInfo(activity));
        data.put("channel", MyApplication.channel);
        // Unlike ResetPasswordRequest, the phone is not trimmed here, so surrounding spaces are
        // sent and signed as typed.
        data.put("phone", activity.phoneInput.getText().toString());
        data.put("type", "2");
        // The MD5 sign is taken over imei, channel, phone and type before sign is added.
        String getSign = SignUtil.md5(SignUtil.buildSign(data));
        data.put("sign", getSign);
        return data;
    }
}
