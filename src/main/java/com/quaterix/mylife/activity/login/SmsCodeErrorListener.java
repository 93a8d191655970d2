/*
 * When Volley reports an error for the SMS code request, this posts message 2 to the registration
 * handler, which shows the phone_fail toast, the same text as a server code of 0.
 */
package com.quaterix.mylife.activity.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SmsCodeErrorListener implements Response.ErrorListener {
    final MainRegistActivity activity;

    SmsCodeErrorListener(MainRegistActivity paramMainRegistActivity) {
        this.activity = paramMainRegistActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError paramVolleyError) {
        new StringBuilder("失败:").append(paramVolleyError.getMessage());
        this.activity.handler.sendEmptyMessage(2);
    }
}
