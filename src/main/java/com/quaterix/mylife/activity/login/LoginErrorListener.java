/*
 * When Volley reports an error for the login request, this posts message 4 to the login activity's
 * handler, and LoginHandler then shows the generic login-failed toast on its thread.
 */
package com.quaterix.mylife.activity.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorListener
        implements Response.ErrorListener {
    final MainLoginActivity activity;

    LoginErrorListener(MainLoginActivity paramMainLoginActivity) {
        this.activity = paramMainLoginActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError paramVolleyError) {
        new StringBuilder("失败:").append(paramVolleyError.getMessage());
        this.activity.handler.sendEmptyMessage(4);
    }
}
