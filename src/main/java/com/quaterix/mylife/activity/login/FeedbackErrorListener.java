/*
 * Volley failure callback for the feedback request. It hides the feedback screen's loading
 * indicator and shows the short failure toast, which is the same outcome the response listener
 * gives when the reply is not code 1.
 */
package com.quaterix.mylife.activity.login;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quaterix.mylife.R;

class FeedbackErrorListener
        implements Response.ErrorListener {
    final LifeFeedBackActivity activity;

    FeedbackErrorListener(LifeFeedBackActivity paramLifeFeedBackActivity) {
        this.activity = paramLifeFeedBackActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError paramVolleyError) {
        new StringBuilder("失败:").append(paramVolleyError.getMessage());
        LifeFeedBackActivity.hideLoading(this.activity);
        Toast.makeText(this.activity, R.string.feedback_toast_fail, 0).show();
    }
}
