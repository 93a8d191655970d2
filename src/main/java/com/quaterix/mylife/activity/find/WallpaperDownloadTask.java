/*
 * Downloads the image at imageUrl over HTTP on the thread that runs it, decodes it into
 * activity.bitmap and sets it as the device wallpaper. It then posts 300 on success, or 301 when
 * the download or the wallpaper call throws IOException.
 */
package com.quaterix.mylife.activity.find;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class WallpaperDownloadTask implements Runnable {
	final BigImageActivity activity;

	WallpaperDownloadTask(BigImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HttpGet httpGet = new HttpGet(activity.imageUrl);
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			// A non-200 status, or an image that fails to decode into a bitmap, posts no message,
			// so the handler is never told.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				InputStream inputStream = httpResponse.getEntity().getContent();
				activity.bitmap = BitmapFactory.decodeStream(inputStream);
				if (activity.bitmap != null) {
					WallpaperManager wallpaperManager = WallpaperManager
							.getInstance(activity);
					try {
						wallpaperManager.setBitmap(activity.bitmap);
						activity.handler.sendEmptyMessage(300);
					} catch (IOException e) {
						e.printStackTrace();
						activity.handler.sendEmptyMessage(301);
					}

				}
				inputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(301);
		}
	}
}
