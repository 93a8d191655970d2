package com.quaterix.mylife.service;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class NewAuthHandler extends Handler {
    final NewAuthService service;

    NewAuthHandler(NewAuthService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            // Code 200 as posted by authenticate on an HTTP 200.
            case 200: // 自动认证成功
                Toast.makeText(service.appContext, "星云会员已认证，可畅享星云WiFi", Toast.LENGTH_SHORT).show();
                break;

            // On failure waits three seconds on a new thread, then retries with lastUrl;
            // any exception from the retry is ignored.
            case 250: // 自动认证失败
                new Thread() { public void run() {
                try {
                    Thread.sleep(3000);
                    service.authenticate(service.lastUrl);
                } catch (Exception ex) {
                }
                } }.start();
                break;
        }
    }

}
