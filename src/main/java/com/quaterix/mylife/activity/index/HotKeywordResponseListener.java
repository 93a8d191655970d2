/*
 * Handles the hot keyword reply by passing the body to handleKeywordResponse. When that returns
 * true, it caches the raw body in a private app file keyed by the current city id.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.quaterix.mylife.base.MyApplication;

import java.io.FileOutputStream;
import java.io.IOException;

final class HotKeywordResponseListener implements Response.Listener<String> {
    final MainSearchActivity activity;

    HotKeywordResponseListener(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        new StringBuilder("热门关健字返回数据---- : ").append(response.toString());
        if (response != null && !response.equals("")) {
            try {
                if (this.activity.handleKeywordResponse(response.toString(), this.activity.context)) {
                    try {
                        // Mode 0 is Context.MODE_PRIVATE, so each accepted reply overwrites that
                        // city's file; for city id 12 the file is hotKeyWord12.txt.
                        FileOutputStream fos = this.activity.context.openFileOutput("hotKeyWord" + MyApplication.getInstance().getCityId() + ".txt", 0);
                        fos.write(response.toString().getBytes());
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                this.activity.resultHandler.sendEmptyMessage(300);
            }
        }
    }
}
