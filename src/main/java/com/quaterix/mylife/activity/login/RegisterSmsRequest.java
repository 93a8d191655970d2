/*
 * A SessionCookieRequest that sends the typed phone number and the activity's request mode,
 * signed, when Volley asks for the form fields.
 */
package com.quaterix.mylife.activity.login;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.quaterix.mylife.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

final class RegisterSmsRequest extends MainRegistActivity.SessionCookieRequest {
    final MainRegistActivity activity;

    RegisterSmsRequest(MainRegistActivity activity, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        // SessionCookieRequest is an inner class of MainRegistActivity, so its constructor needs
        // an enclosing instance, given through activity.super.
        activity.super(url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> data = new HashMap<String, String>();
        data.put("phone", activity.phoneInput.getText().toString());
        data.put("type", activity.requestMode);
        // The sign is an MD5 of buildSign over phone and type only, taken before sign itself is
        // added.
        String getSign = SignUtil.md5(SignUtil.buildSign(data));
        data.put("sign", getSign);
        return data;
    }
}
