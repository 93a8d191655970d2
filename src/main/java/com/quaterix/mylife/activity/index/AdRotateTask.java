/*
 * Timer task that advances the banner index by one and wraps past the last ad. It then posts
 * message 2 so ThemeAdHandler moves the pager.
 */
package com.quaterix.mylife.activity.index;

import android.os.Message;

import java.util.TimerTask;

final class AdRotateTask extends TimerTask {
    final IndexThemeAdActivity activity;

    AdRotateTask(IndexThemeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 2;
        this.activity.autoScrollIndex = this.activity.autoScrollIndex + 1;
        // With 3 ads, successive runs give 1, 2, then 3 wraps to 0.
        if (this.activity.autoScrollIndex >= this.activity.listItems.size()) {
            this.activity.autoScrollIndex = 0;
        }
        this.activity.scrollHandler.sendMessage(message);
    }
}
