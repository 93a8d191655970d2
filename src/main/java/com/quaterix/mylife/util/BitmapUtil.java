package com.quaterix.mylife.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class BitmapUtil
{
	/**
	 * Downloads the image at the URL on the calling thread; null when it cannot be loaded.
	 */
	public static Bitmap loadBitmap(String url)
	{
		// Blocks until the download ends, so keep it off the main thread.
		return ImageLoader.getInstance().loadImageSync(url);
	}
}
