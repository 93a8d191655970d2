/*
 * Volley error callback for the delete-collection request; it leaves the list, the selection and
 * edit mode as they are, so the same delete can be tried again.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Sends 202, which the handler reports as a failed delete.
 */
final class CollectDeleteErrorListener implements Response.ErrorListener {
    final MyCollectActivity activity;

    CollectDeleteErrorListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        new StringBuilder("删除失败:").append(error.getMessage());
        this.activity.handler.sendEmptyMessage(202);
    }
}
