/*
 * Reacts to HotNewsActivity's news request on the UI thread. Code 1, posted after newsList is
 * refilled, redraws the adapter; code 2, posted on a failed or unparsable response, shows a long
 * failure toast.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class HotNewsHandler extends Handler {
    final HotNewsActivity activity;

    HotNewsHandler(HotNewsActivity hotNewsActivity) {
        this.activity = hotNewsActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                this.activity.adapter.notifyDataSetChanged();
                return;
            case 2:
                Toast.makeText(this.activity.context, "获取每日精选失败！", Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }
}
