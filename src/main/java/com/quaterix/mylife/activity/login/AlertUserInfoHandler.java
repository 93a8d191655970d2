/*
 * Runs the UI side of the user-info save: what values 200 and 201, posted by the save listeners,
 * either finish the screen or report failure.
 */
package com.quaterix.mylife.activity.login;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quaterix.mylife.base.MyApplication;

final class AlertUserInfoHandler extends Handler {
    final AlertUserInfoActivity activity;

    AlertUserInfoHandler(AlertUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:// 保存成功
                Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                // On success the static name and avatar in MyApplication are updated for any code
                // that reads them; the avatar takes userIcon only when avatarChanged is set,
                // otherwise avatarUrl.
                MyApplication.userName = activity.nickname;
                if (activity.avatarChanged)
                    MyApplication.avatar = activity.userIcon;
                else MyApplication.avatar = activity.avatarUrl;
                activity.progressDialog.dismiss();
                // -1 equals Activity.RESULT_OK, telling the caller the profile changed.
                activity.setResult(-1);
                activity.finish();
                break;
            case 201:// 保存失败
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
