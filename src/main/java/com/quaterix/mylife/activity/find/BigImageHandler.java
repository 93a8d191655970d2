/*
 * Turns result codes posted by BigImageActivity's download and wallpaper work into user feedback
 * on the UI thread. Codes 100 and 200 end a download, so they close the activity's progressDialog
 * before showing the success or retry toast. Codes 300 and 301 report setting the wallpaper and
 * leave the dialog alone.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;

final class BigImageHandler extends Handler {
    final BigImageActivity activity;

    BigImageHandler(BigImageActivity bigImageActivity) {
        this.activity = bigImageActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                this.activity.progressDialog.dismiss();
                this.activity.showToast("下载成功!");
                return;
            case 200:
                this.activity.progressDialog.dismiss();
                this.activity.showToast("下载失败，请重试!");
                return;
            case 300:
                this.activity.showToast("设置成功，你的墙纸很漂亮!");
                return;
            case 301:
                this.activity.showToast("设置失败，你选的墙纸不漂亮!");
                return;
            default:
                return;
        }
    }
}
