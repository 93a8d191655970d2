/*
 * Saves the upload result reported by the server. A JSON code of 1 stores "1", which makes
 * UploadService skip later uploads, and any other code stores "0". A body without a code, or one
 * that is not JSON, leaves the stored value unchanged.
 */
package com.quaterix.mylife.service;

import android.util.Log;

import com.android.volley.Response;
import com.quaterix.mylife.util.PrefUtils;

import org.json.JSONObject;

final class UploadResponseListener implements Response.Listener<String> {
    final UploadService service;

    UploadResponseListener(UploadService service) {
        this.service = service;
    }

    @Override
    public final void onResponse(String response) {
        Log.e("--9Uploade页面url", "----------------------------返回数据:" + response);
        try {
            JSONObject localJSONObject = new JSONObject(response);
            if (localJSONObject.has("code")) {
                if (localJSONObject.getInt("code") == 1) {
                    PrefUtils.savePhoneInfo(service.appContext, "1");
                } else {
                    PrefUtils.savePhoneInfo(service.appContext, "0");
                }
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
