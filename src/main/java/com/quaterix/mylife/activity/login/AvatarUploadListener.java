/*
 * Receives the avatar upload result and stores the avatar URL parsed from the reply on the
 * activity. On success it marks the upload done and goes straight on to submitting the profile; on
 * failure it shows a toast and closes the progress dialog.
 */
package com.quaterix.mylife.activity.login;

import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.UploadTask;

class AvatarUploadListener implements UploadTask.Callback {
    final AlertUserInfoActivity activity;

    AvatarUploadListener(AlertUserInfoActivity paramAlertUserInfoActivity) {
        this.activity = paramAlertUserInfoActivity;
    }

    @Override
    public final void onResult(boolean paramBoolean, String paramString) {
        // This runs before the success check, so userIcon is overwritten with whatever getAvatar
        // returns even when the upload failed.
        this.activity.userIcon = JsonUtil.getAvatar(paramString);
        new StringBuilder("canRegist头像上传得到url:").append(this.activity.userIcon);
        if (paramBoolean) {
            AlertUserInfoActivity.avatarUploaded(this.activity);
            this.activity.showToast("头像上传成功");
            this.activity.submitUserInfo();
            return;
        }
        this.activity.showToast("头像上传失败");
        this.activity.progressDialog.dismiss();
    }
}
