package com.quaterix.mylife.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The confirm button hands the update URL to the system, which downloads the new version.
 */
final class UpdateDownloadListener implements View.OnClickListener {
    final UpdateCheckHandler handler;

    UpdateDownloadListener(UpdateCheckHandler handler) {
        this.handler = handler;
    }

    public final void onClick(View v) {
        // updateUrl is read at click time, so it must be set before the dialog can be confirmed.
        handler.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(handler.activity.updateUrl)));
    }
}
