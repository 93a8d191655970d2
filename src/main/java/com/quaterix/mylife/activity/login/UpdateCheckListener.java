package com.quaterix.mylife.activity.login;

import android.os.Handler;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SignUtil;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Asks the update URL about the installed version and tells the settings handler: 0 up to date,
 * 1 a newer version (obj = the reply), 2 no answer.
 */
final class UpdateCheckListener implements Response.Listener<String>, Response.ErrorListener {
    /**
     * One object serves as both the success and the error listener of its own request.
     */
    final MainSettingActivity activity;
    final Handler handler;

    UpdateCheckListener(MainSettingActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    void send() {
        activity.loadingIcon.setVisibility(View.VISIBLE);
        activity.loadingIcon.startRotation();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("channel", MyApplication.channel);
        params.put("imei", PhoneInfoUtil.getDeviceInfo(activity));
        params.put("version", PhoneInfoUtil.getVersionName(activity));
        String presign = SignUtil.buildSign(params);
        // Same signing as the other requests: the query leaves out SignUtil.SIGN_KEY and the MD5
        // covers the full string.
        String url = ApiConfig.updateUrl + presign.replace(SignUtil.SIGN_KEY, "") + "&sign=" + SignUtil.md5(presign);
        // Volley's constructor without a method argument sends a GET.
        MainSettingActivity.requestQueue.add(new StringRequest(url, this, this));
    }

    public final void onResponse(String response) {
        try {
            // A reply that is not JSON or has no "code" throws, and is reported as 2 just like a
            // network error.
            if (new JSONObject(response).getInt("code") == 1) {
                // obj is the raw reply string, passed on unparsed.
                handler.obtainMessage(1, response).sendToTarget();
            } else {
                handler.sendEmptyMessage(0);
            }
        } catch (Exception ex) {
            handler.sendEmptyMessage(2);
        }
    }

    public final void onErrorResponse(VolleyError error) {
        handler.sendEmptyMessage(2);
    }
}
