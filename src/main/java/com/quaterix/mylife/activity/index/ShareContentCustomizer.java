/*
 * Adjusts share content just before ShareSDK posts it. Only the WechatMoments platform is changed,
 * getting a fixed title, share type 4, the theme image and a link; other platforms keep their
 * defaults.
 */
package com.quaterix.mylife.activity.index;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.quaterix.mylife.base.MyApplication;

final class ShareContentCustomizer implements ShareContentCustomizeCallback {
    private final String shareUrl;
    final IndexThemeAdActivity activity;

    ShareContentCustomizer(IndexThemeAdActivity activity, String shareUrl) {
        this.activity = activity;
        this.shareUrl = shareUrl;
    }

    @Override
    public final void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        if ("WechatMoments".equals(platform.getName())) {
            paramsToShare.setTitle("矮油，吃喝玩乐啥都有免费WIFI随时连，快来随你玩，不用白不用，等你啊！");
            paramsToShare.setShareType(4);
            paramsToShare.setImageUrl(this.activity.themeImage);
            // The channel is appended with no separator, so shareUrl must already end where the
            // channel value belongs; String.valueOf turns a null shareUrl into the text "null".
            paramsToShare.setUrl(new StringBuilder(String.valueOf(this.shareUrl)).append(MyApplication.channel).toString());
        }
    }
}
