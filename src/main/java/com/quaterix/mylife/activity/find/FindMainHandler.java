/*
 * Refreshes one of FindMainActivity's three adapters on the UI thread after
 * FindDataResponseListener has refilled its list. Code 100 is the live service list, 101 the daily
 * use list and 102 the query service list; other codes do nothing.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;

final class FindMainHandler extends Handler {
    final FindMainActivity activity;

    FindMainHandler(FindMainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                this.activity.liveServiceAdapter.notifyDataSetChanged();
                return;
            case 101:
                this.activity.dayUseAdapter.notifyDataSetChanged();
                return;
            case 102:
                this.activity.queryServiceAdapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }
}
