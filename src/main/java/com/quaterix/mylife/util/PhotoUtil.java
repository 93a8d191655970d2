/*
 * Starts the system activities for picking, capturing and cropping JPEG images, and each result
 * returns to the calling activity under request code 0, 1 or 2 respectively. Captured photos are
 * written to an Images folder inside the app's directory on external storage. That folder is
 * created before each pick or capture.
 */
package com.quaterix.mylife.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.UUID;

public final class PhotoUtil
{
	public final static String basePath = Environment.getExternalStorageDirectory().toString() + File.separator + "buding" + File.separator;

	private final static String imagesDir = Environment.getExternalStorageDirectory().toString() + File.separator + "buding" + File.separator + "Images" + File.separator;
	
	public static int cropSize = 200;
	
//================================================================================
// 选择图片
//================================================================================
	public static void pickImage(Activity activity)
	{
		String path = imagesDir;
		FileOps.createDir(path);

		Intent intent = new Intent();
		intent.setType("image/jpeg");
		intent.setAction(Intent.ACTION_PICK);

		activity.startActivityForResult(intent, 0);
	}
	
//================================================================================
// 拍照
//================================================================================
	public static String takePhoto(Activity activity)
	{
		String path = imagesDir;
		FileOps.createDir(path);

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// A random UUID name keeps successive photos from overwriting each other.
		String photoPath = imagesDir + UUID.randomUUID().toString() + ".jpg";
		
		File file = FileOps.createFile(photoPath);
		// If the file cannot be created, the camera gets no output location, yet the planned path
		// is still returned to the caller.
		if (file != null) 
		{
			Uri uri = Uri.fromFile(file);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		}
		
		activity.startActivityForResult(intent, 1);
		
		return photoPath;
	}
	

//================================================================================
// 裁剪图片
//================================================================================
	public static void cropImage(Activity activity, Uri in, Uri out)
	{
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(in, "image/jpeg");
	
		intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
		intent.putExtra("crop", "true");

		// An aspect of 1:1, with cropSize for both output sides, gives a square image of 200 by
		// 200 pixels by default.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		intent.putExtra("outputX", cropSize);
		intent.putExtra("outputY", cropSize);
	
		activity.startActivityForResult(intent, 2);
	}
}
