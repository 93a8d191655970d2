/*
 * Builds the signed POST form that sets a new password together with the codeid, reading the
 * forgot-password screen's fields when Volley asks for them.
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

final class ResetPasswordRequest extends StringRequest {
    final NewFogetCodeActivity activity;

    ResetPasswordRequest(NewFogetCodeActivity activity, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> data = new HashMap<String, String>();
        data.put("imei", PhoneInfoUtil.getDeviceInfo(activity));
        data.put("channel", MyApplication.channel);
        // type 2 matches SendCodeRequest.
        data.put("type", "2");
        // Phone and new password are trimmed, so surrounding spaces never reach the server.
        data.put("phone", activity.phoneInput.getText().toString().trim());
        // identifyingCode is the code the user typed from the SMS.
        data.put("codeid", activity.identifyingCode);
        data.put("newpwd", activity.codeInput.getText().toString().trim());
        // The signature covers every field except sign, which is added afterwards.
        String buildSign = SignUtil.buildSign(data);
        //相当于token
        String getSign = SignUtil.md5(buildSign);
        data.put("sign", getSign);
        return data;
    }
}
