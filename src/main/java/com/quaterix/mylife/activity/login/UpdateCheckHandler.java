/*
 * Turns version-check results into UI on the settings screen: what 0 means up to date, 2 a network
 * timeout, and 1 carries the reply JSON in msg.obj. For 1, title, info and update_url are copied
 * onto the activity, and an update dialog appears only when updateUrl is non-empty; its cancel
 * button closes it and its OK button opens the URL through UpdateDownloadListener.
 */
package com.quaterix.mylife.activity.login;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quaterix.mylife.R;
import com.quaterix.mylife.dialog.DeleteDialog;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateCheckHandler extends Handler {
    final MainSettingActivity activity;

    UpdateCheckHandler(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:// 已经是最新的
                activity.hideLoading();
                // LENGTH_LONG here, while the empty-URL branch below uses LENGTH_SHORT for the
                // same text.
                Toast.makeText(activity, R.string.already_new, Toast.LENGTH_LONG).show();
                break;
            case 1:// 有更新
                // 提示信息
                JSONObject info = null;
                try {
                    info = new JSONObject(msg.obj.toString());
                    // title and info are copied only when present, so missing keys leave the text
                    // from any earlier check.
                    if (info.has("title"))
                        activity.upgradeTitle = String.valueOf(info.get("title"));
                    if (info.has("info"))
                        activity.bugFixText = String.valueOf(info.get("info"));
                    if (info.has("update_url"))
                        activity.updateUrl = String.valueOf(info.get("update_url"));// update_url
                    // updateUrl keeps its value from any earlier check when the reply has no
                    // update_url, so a stale URL can still show the dialog.
                    if (null == activity.updateUrl || activity.updateUrl.equals("")) {
                        Toast.makeText(activity, R.string.already_new, Toast.LENGTH_SHORT).show();
                        activity.hideLoading();
                    } else {
                        DeleteDialog updateDialog = new DeleteDialog(activity,
                                activity.upgradeTitle, activity.bugFixText, activity.getString(R.string.activity_main_next_time),
                                activity.getString(R.string.activity_main_download_now));
                        // The download listener reads the activity's updateUrl through this
                        // handler at click time, so it sees the value set above.
                        updateDialog.setCancelListener(new UpdateDialogCancelListener(this, updateDialog));
                        updateDialog.setOkListener(new UpdateDownloadListener(this));
                        updateDialog.show();
                        // Loading is hidden on both branches; the listener has parsed the reply
                        // already, so parsing does not fail here.
                        activity.hideLoading();
                    }
                } catch (JSONException e) {
                    // On a JSONException hideLoading is not reached, so the loading indicator
                    // stays.
                    e.printStackTrace();
                }
                break;
            case 2:// 网络超时
                activity.hideLoading();
                Toast.makeText(activity, R.string.version_check_net_out_time, Toast.LENGTH_LONG).show();
                break;

            default:
                break;
        }
    }
}
