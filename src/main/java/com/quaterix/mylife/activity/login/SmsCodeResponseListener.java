/*
 * Maps the SMS code reply onto the registration screen. Code 1 enables the commit button, stores
 * the returned smscode and posts message 1; code 0 disables commit and posts 0; any other code
 * disables commit and posts 3.
 */
package com.quaterix.mylife.activity.login;

import com.android.volley.Response;

import org.json.JSONObject;

class SmsCodeResponseListener
        implements Response.Listener {
    final MainRegistActivity activity;

    SmsCodeResponseListener(MainRegistActivity paramMainRegistActivity) {
        this.activity = paramMainRegistActivity;
    }

    @Override
    public final void onResponse(Object resultOfObject) {
        String result = (String) resultOfObject;
        result.toString();
        try {
            JSONObject localJSONObject = new JSONObject(result);
            // A reply without a code, or a parse error caught below, posts no message, so the
            // handler does not run on those paths and they do not hide the loading indicator.
            if (localJSONObject.has("code")) {
                int i = localJSONObject.getInt("code");
                if (i == 1) {
                    // The button is enabled before getString, so a reply without an smscode key
                    // throws with the button already enabled and before message 1 is sent.
                    this.activity.commitButton.setEnabled(true);
                    this.activity.smsCode = localJSONObject.getString("smscode");
                    this.activity.handler.sendEmptyMessage(1);
                    return;
                } else if (i == 0) {
                    this.activity.commitButton.setEnabled(false);
                    this.activity.handler.sendEmptyMessage(0);
                    return;
                } else {
                    this.activity.commitButton.setEnabled(false);
                    this.activity.handler.sendEmptyMessage(3);
                }
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
