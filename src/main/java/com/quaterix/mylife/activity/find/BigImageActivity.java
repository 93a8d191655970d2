/*
 * Full-screen image viewer that reads a string list "imageList" and a start position from the
 * launching Intent, shows the list in a CustomGallery through BigImageAdapter and selects the
 * start item. The back button and the two text views get click listeners built with this activity,
 * and two Runnables are built with it as well. saveBitmap writes a bitmap as a JPEG file under the
 * external download folder, reports the result to handler with code 100 for success or 200 for an
 * I/O failure, and then asks the media scanner to index the file.
 */
package com.quaterix.mylife.activity.find;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.adapter.BigImageAdapter;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.view.CustomGallery;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class BigImageActivity extends BaseActivity {
	
	Handler handler = new BigImageHandler(this);
	
	/**
	 * Both Runnables are created once per activity instance and hold a reference to it.
	 */
	Runnable saveRunnable = new ImageDownloadTask(this);
	Runnable shareRunnable = new WallpaperDownloadTask(this);
	
	/**
	 * Computed once when the class loads: the external storage root followed by "/download".
	 */
	private static final String downloadDir = Environment.getExternalStorageDirectory() + "/download";
	
	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
	
	/**
	 * 将图片保存到本机
	 */
	public final void saveBitmap(Bitmap bitmap, String fileName) {
		BufferedOutputStream stream = null;
		File fileDir = new File(downloadDir);
		File file = null;
		// mkdir creates only this last directory level, so the external storage root must already
		// exist.
		if (!(fileDir.exists())) {
			fileDir.mkdir();
		}
		try {
			file = new File(fileDir, fileName);
			stream = new BufferedOutputStream(new FileOutputStream(file));
			// The bitmap is encoded as JPEG at quality 80 on the 0 to 100 scale, whatever name the
			// file has.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
			stream.flush();
			stream.close();
			// Code 100 is sent only after the stream has been flushed and closed without an
			// exception; either exception type below sends code 200 instead.
			handler.sendEmptyMessage(100);
		} catch (FileNotFoundException e) {
			handler.sendEmptyMessage(200);
			e.printStackTrace();
		} catch (IOException e) {
			handler.sendEmptyMessage(200);
			e.printStackTrace();
		}
		// 通知媒体库扫描该文件
		Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		// file is assigned before the stream is opened, so the scan request names the target path
		// even when writing failed.
		scanIntent.setData(Uri.fromFile(file));
		sendBroadcast(scanIntent);
	}
	
	// ===========================================================
	// Fields
	// ===========================================================
	private Button backButton;
	private TextView settingPhotoView;
	private TextView downloadView;
	CustomGallery gallery;
	
	/**
	 * Index into imageList of the item to show first; 0 when the Intent has no "position" extra.
	 */
	int position;  // 图片的位置
	private ArrayList<String> imageList = new ArrayList<String>();
	
	Bitmap bitmap;
	ProgressDialog progressDialog;
	String extension = ".jpg";
	String imageUrl;

	// ===========================================================
	// Methods from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.big_image_activity);
		Intent intent = getIntent();
		// The list created at field initialisation is replaced here; getStringArrayListExtra
		// returns null when the extra is absent.
		imageList = intent.getStringArrayListExtra("imageList");
		position = intent.getIntExtra("position", 0);
		
		backButton = (Button) findViewById(R.id.button_back);
		settingPhotoView = (TextView) findViewById(R.id.setting_photo);
		downloadView = (TextView) findViewById(R.id.download);
		gallery = (CustomGallery) findViewById(R.id.gallery);
		backButton.setOnClickListener(new FinishClickListener(this));
		
		// 设置展示图片的适配器并且设置默认选中图片为选中图片
		BigImageAdapter adapter = new BigImageAdapter(this, imageList);
		gallery.setAdapter(adapter);
		// The gallery opens on the item at the passed position, not on the first image.
		gallery.setSelection(position);
		settingPhotoView.setOnClickListener(new WallpaperSetClickListener(this));
		downloadView.setOnClickListener(new ImageDownloadClickListener(this));
		
	}
	
}
