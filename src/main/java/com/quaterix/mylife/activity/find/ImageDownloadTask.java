/*
 * Downloads the image at the activity's imageUrl with a blocking HTTP GET and decodes it into the
 * activity's bitmap, so it must run off the UI thread. A decoded bitmap is handed to saveBitmap
 * under a timestamped name, and any failure is reported by sending message 200 to the activity's
 * handler.
 */
package com.quaterix.mylife.activity.find;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class ImageDownloadTask implements Runnable {
	final BigImageActivity activity;
	ImageDownloadTask(BigImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		HttpGet get = new HttpGet(activity.imageUrl); // 创建get请求
		HttpClient client = new DefaultHttpClient(); // 创建客户端对象
		try {
			HttpResponse response = client.execute(get);
			// Any status other than 200, an undecodable image and an IOException post 200.
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity entity = response.getEntity();
				InputStream is = entity.getContent();
				activity.bitmap = BitmapFactory.decodeStream(is);
				if (activity.bitmap != null) {
					SimpleDateFormat df = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					// The file name is the current time to the second, in yyyy-MM-dd HH:mm:ss
					// form, with activity.extension appended.
					String name = df.format(new Date());
					name += activity.extension;
					activity.saveBitmap(activity.bitmap, name);
				} else {
					activity.handler.sendEmptyMessage(200);
				}

				// The stream is closed after decoding, both when the bitmap is saved and when it
				// could not be decoded.
				is.close();// 关闭输入流

			} else {
				activity.handler.sendEmptyMessage(200);
			}
		} catch (IOException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(200);
		}
	}
}
