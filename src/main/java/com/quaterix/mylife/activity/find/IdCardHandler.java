package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/**
 * Code 1 shows the query results, and code 2 clears them and shows the activity's errorMessage.
 */
final class IdCardHandler extends Handler {
    final IDCardQueryActivity activity;

    IdCardHandler(IDCardQueryActivity iDCardQueryActivity) {
        this.activity = iDCardQueryActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                this.activity.adapter.notifyDataSetChanged();
                // Hides the notice view once results are shown.
                this.activity.publicView.setVisibility(View.GONE);
                return;
            case 2:
                this.activity.results.clear();
                this.activity.adapter.notifyDataSetChanged();
                // errorMessage is set by IDCardQueryCallback before it sends code 2.
                Toast.makeText(this.activity.context, this.activity.errorMessage, Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }
}
