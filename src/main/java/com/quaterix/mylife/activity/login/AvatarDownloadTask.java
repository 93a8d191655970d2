/*
 * Fetches the avatar from the URL that the login listener stored on the activity, and if a bitmap
 * loads, makes it the application-wide default bitmap; it is submitted to the application's
 * executor after a successful login.
 */
package com.quaterix.mylife.activity.login;

import android.graphics.Bitmap;

import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.BitmapUtil;

final class AvatarDownloadTask implements Runnable {
    private Bitmap avatarBitmap;
    final LoginResponseListener listener;

    AvatarDownloadTask(LoginResponseListener paramLoginResponseListener) {
        this.listener = paramLoginResponseListener;
    }

    @Override
    public void run() {
        this.avatarBitmap = BitmapUtil.loadBitmap(this.listener.activity.avatarUrl);
        // A null result leaves the previous defaultBitmap in place.
        if (this.avatarBitmap != null) {
            MyApplication.defaultBitmap = this.avatarBitmap;
        }
    }
}
