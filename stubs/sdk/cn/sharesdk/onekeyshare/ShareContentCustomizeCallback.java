// Stand-in for ShareSDK (cn.sharesdk.onekeyshare.ShareContentCustomizeCallback): lets the app
// change the content per platform before it is shared.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
