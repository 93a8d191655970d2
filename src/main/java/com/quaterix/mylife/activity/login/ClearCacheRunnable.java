/*
 * Runs after the cache is cleared: it dismisses the activity's cache dialog and toasts that the
 * cache is gone; 0 is Toast.LENGTH_SHORT.
 */
package com.quaterix.mylife.activity.login;

import android.widget.Toast;

final class ClearCacheRunnable implements Runnable {
    final MainSettingActivity.CacheClearThread task;

    ClearCacheRunnable(MainSettingActivity.CacheClearThread task) {
        this.task = task;
    }

    public final void run() {
        task.activity.cacheDialog.dismiss();
        Toast.makeText(task.activity, "缓存已清除", 0).show();
    }
}
