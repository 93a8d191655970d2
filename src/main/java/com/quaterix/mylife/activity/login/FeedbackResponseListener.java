/*
 * Interprets the feedback server's reply. Only a JSON object whose code equals 1 counts as
 * success, which shows the success toast and clears the input box. Every other outcome (a missing
 * code, any other value, or a parse error) hides the loading indicator and shows the failure
 * toast.
 */
package com.quaterix.mylife.activity.login;

import android.widget.Toast;

import com.android.volley.Response;
import com.quaterix.mylife.R;
import com.quaterix.mylife.util.ApiConfig;

import org.json.JSONObject;

class FeedbackResponseListener
        implements Response.Listener {
    final LifeFeedBackActivity activity;

    FeedbackResponseListener(LifeFeedBackActivity paramLifeFeedBackActivity) {
        this.activity = paramLifeFeedBackActivity;
    }

    @Override
    public final void onResponse(Object resultOfObject) {
        String result = (String) resultOfObject;
        String url = ApiConfig.feedbackUrl;
        try {
            JSONObject localJSONObject = new JSONObject(result);
            // The has("code") check guards getInt, so a reply without a code takes the failure
            // branch instead of throwing; a code that is not numeric still throws and is caught
            // below.
            if ((localJSONObject.has("code")) && (localJSONObject.getInt("code") == 1)) {
                Toast.makeText(this.activity, R.string.feedback_toast_success, 0).show();
                this.activity.contentEdit.setText("");
                LifeFeedBackActivity.hideLoading(this.activity);
            } else {
                LifeFeedBackActivity.hideLoading(this.activity);
                Toast.makeText(this.activity, R.string.feedback_toast_fail, 0).show();
            }
            return;
        } catch (Exception localException) {
            localException.printStackTrace();
            LifeFeedBackActivity.hideLoading(this.activity);
            Toast.makeText(this.activity, R.string.feedback_toast_fail, 0).show();
        }
    }
}
