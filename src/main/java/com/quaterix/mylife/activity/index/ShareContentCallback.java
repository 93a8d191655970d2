/*
 * Customises shared content per platform: only for WeChat Moments does it set the shop name as
 * title, the share image and a share link carrying the app channel.
 */
package com.quaterix.mylife.activity.index;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.quaterix.mylife.base.MyApplication;

final class ShareContentCallback implements ShareContentCustomizeCallback {
	private final ActivityDetiledActivity activity;

	ShareContentCallback(final ActivityDetiledActivity activity) {
		this.activity = activity;
	}

	public final void onShare(final Platform platform, final Platform.ShareParams paramsToShare) {
		// Other platforms keep the share parameters they were given.
		if ("WechatMoments".equals(platform.getName())) {
			paramsToShare.setTitle(this.activity.shopName);
			paramsToShare.setShareType(4);
			paramsToShare.setImageUrl(this.activity.shareImageUrl);
			paramsToShare.setUrl("http://share.example/nApi/app_share.php?cpid=" + MyApplication.channel);
		}

	}
}
