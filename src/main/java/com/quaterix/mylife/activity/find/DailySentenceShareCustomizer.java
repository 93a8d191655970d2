/*
 * Adjusts share parameters per target platform for the one-key share flow. Only for the platform
 * named "WechatMoments" does it override the title, share type and image URL with the values
 * captured at construction; other platforms keep their defaults.
 */
package com.quaterix.mylife.activity.find;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

final class DailySentenceShareCustomizer implements
		ShareContentCustomizeCallback {

	final DailySentenceActivity activity;
	private final String imageUrl;
	private final String title;

	DailySentenceShareCustomizer(DailySentenceActivity activity,
			String title, String imageUrl) {
		this.activity = activity;
		this.title = title;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		if ("WechatMoments".equals(platform.getName())) {
			paramsToShare.setTitle(title);
			paramsToShare.setShareType(4);
			paramsToShare.setImageUrl(imageUrl);
		}
	}
}
