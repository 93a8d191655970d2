/*
 * Builds the POST form for a password change. Volley calls getParams when it writes the body, so
 * the fields are read from the activity at that moment, then signed and returned.
 */
package com.quaterix.mylife.activity.login;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

final class ChangePasswordRequest extends StringRequest {
    final NewAlertPerInfoActivity activity;

    ChangePasswordRequest(NewAlertPerInfoActivity activity, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> data = new HashMap<String, String>();
        data.put("imei", PhoneInfoUtil.getDeviceInfo(activity));
        data.put("channel", MyApplication.channel);
        // type is 1 here, whereas the reset and SMS-code requests send 2.
        data.put("type", "1");
        // The phone comes from the userinfo preferences under userphone; if it was never stored,
        // an empty string is sent.
        data.put("phone", activity.getSharedPreferences("userinfo", 0).getString("userphone", ""));
        data.put("oldpwd", activity.oldCode);
        data.put("newpwd", activity.newCode);
        // The signature is built before sign is put in the map, so it covers every other field but
        // not itself.
        String buildSign = SignUtil.buildSign(data);
        //相当于token
        String getSign = SignUtil.md5(buildSign);
        data.put("sign", getSign);
        StringBuilder originalUrl = new StringBuilder(String.valueOf(ApiConfig.registerUrl));
        originalUrl.append(buildSign.replace(SignUtil.SIGN_KEY, ""));
        originalUrl.append("&sign=");
        originalUrl.append(getSign);
        return data;
    }
}
