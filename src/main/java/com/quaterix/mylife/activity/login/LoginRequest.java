/*
 * Builds the signed POST body for a phone-and-password login. It takes the device info and app
 * channel plus the phone and password fields held on the login activity, so those fields must be
 * set before the request is queued.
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

class LoginRequest extends StringRequest {
    final MainLoginActivity activity;

    LoginRequest(MainLoginActivity paramMainLoginActivity, String paramString, Response.Listener paramListener, Response.ErrorListener paramErrorListener) {
        super(Method.POST, paramString, paramListener, paramErrorListener);
        this.activity = paramMainLoginActivity;
    }

    @Override
    protected final Map<String, String> getParams()
            throws AuthFailureError {
        HashMap localHashMap = new HashMap();
        localHashMap.put("imei", PhoneInfoUtil.getDeviceInfo(this.activity));
        localHashMap.put("channel", MyApplication.channel);
        localHashMap.put("name", this.activity.phone);
        localHashMap.put("pwd", this.activity.password);
        // The sign is computed from the four entries above and added last, so a new field has to
        // be put before this line to be included in the signature.
        localHashMap.put("sign", SignUtil.md5(SignUtil.buildSign(localHashMap)));
        return localHashMap;
    }
}
