/*
 * Handles a choice in the avatar source dialog: index 0 opens the image picker through PhotoUtil,
 * and index 1 has the activity create a camera file. Any other index returns without doing
 * anything.
 */
package com.quaterix.mylife.activity.login;

import android.content.DialogInterface;

import com.quaterix.mylife.util.PhotoUtil;

class AvatarPickerClickListener
        implements DialogInterface.OnClickListener {
    final AlertUserInfoActivity activity;

    AvatarPickerClickListener(AlertUserInfoActivity paramAlertUserInfoActivity) {
        this.activity = paramAlertUserInfoActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        switch (paramInt) {
            default:
                return;
            case 0:
                PhotoUtil.pickImage(this.activity);
                return;
            case 1:
                this.activity.createCameraFile();
                return;
        }
    }
}
