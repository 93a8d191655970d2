/*
 * Share customization callback that edits the parameters only for the platform named
 * WechatMoments, setting a fixed title, share type 4, the activity's themeImage and a link; every
 * other platform keeps the parameters it was given.
 */
package com.quaterix.mylife.activity.index;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.quaterix.mylife.base.MyApplication;

final class ShareContentListener
  implements ShareContentCustomizeCallback
{
  ShareContentListener(IndexHotListActivity activity, String content)
  {
    this.activity = activity;
    this.shareUrl = content;
  }

  @Override
  public final void onShare(Platform platform, Platform.ShareParams paramsToShare){
    if ("WechatMoments".equals(platform.getName()))
    {
      paramsToShare.setTitle("矮油，吃喝玩乐啥都有免费WIFI随时连，快来随你玩，不用白不用，等你啊！");
      paramsToShare.setShareType(4);
      paramsToShare.setImageUrl(this.activity.themeImage);
      // The link is shareUrl followed by MyApplication.channel: a url ending in ?ch= with channel
      // abc ends in ?ch=abc, and a null shareUrl becomes the text null.
      paramsToShare.setUrl(new StringBuilder(String.valueOf(this.shareUrl)).append(MyApplication.channel).toString());
    }
  }
  final IndexHotListActivity activity;
  private final String shareUrl;
}
