/*
 * Builds the signed POST body and a session cookie header for the registration screen's request,
 * with fields that depend on the activity's requestMode. Mode "1" sends a blank username and
 * password, and any other mode sends the trimmed phone and verification code. Both variants
 * include the type and the device MAC address and are signed the same way.
 */
package com.quaterix.mylife.activity.login;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SharedState;
import com.quaterix.mylife.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

class RegistRequest extends StringRequest {
    final MainRegistActivity activity;

    RegistRequest(MainRegistActivity paramMainRegistActivity, String paramString, Response.Listener paramListener, Response.ErrorListener paramErrorListener) {
        super(Method.POST, paramString, paramListener, paramErrorListener);
        this.activity = paramMainRegistActivity;
    }

    @Override
    protected final Map<String, String> getParams()
            throws AuthFailureError {
        HashMap localHashMap = new HashMap();
        // requestMode must be non-null: it is stored here and then compared with equals below,
        // which throws on null.
        localHashMap.put("type", this.activity.requestMode);
        localHashMap.put("mac", PhoneInfoUtil.getMacAddress(this.activity.getApplicationContext()));
        if (this.activity.requestMode.equals("1")) {
            localHashMap.put("username", "");
            localHashMap.put("pwd", "");
        } else {
            localHashMap.put("phone", this.activity.phoneInput.getText().toString().trim());
            localHashMap.put("verify", this.activity.identifyingCodeInput.getText().toString().trim());
        }
        // The sign string is built from every entry added so far; sign is added after it, so it is
        // not part of its own input.
        String str1 = SignUtil.buildSign(localHashMap);
        String str2 = SignUtil.md5(str1);
        localHashMap.put("sign", str2);
        new StringBuilder(String.valueOf(ApiConfig.appLoginUrl)).append("?").append(str1.replace(SignUtil.SIGN_KEY, "")).append("&sign=").append(str2);
        return localHashMap;
    }

    @Override
    public final Map<String, String> getHeaders()
            throws AuthFailureError {
        // Volley calls this when it performs the request, so SharedState.sessionId is read at that
        // time rather than when the request object was created.
        Map<String, String> localMap;
        localMap = new HashMap();
        // Only a non-empty session id adds a Cookie header, in the form PHPSESSID=<id>; without
        // one, the request has no extra headers.
        if ((SharedState.sessionId != null) && (SharedState.sessionId.length() > 0)) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append("PHPSESSID");
            localStringBuilder.append("=");
            localStringBuilder.append(SharedState.sessionId);
            if (localMap.containsKey("Cookie")) {
                localStringBuilder.append("; ");
                localStringBuilder.append(localMap.get("Cookie"));
            }
            localMap.put("Cookie", localStringBuilder.toString());
        }
        localMap.toString();
        return localMap;
    }
}
