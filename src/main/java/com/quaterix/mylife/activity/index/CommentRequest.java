/*
 * A POST string request, using method 1, that builds the comment submission's form fields when
 * Volley asks for them. The fields come from the publish-comment activity's state and the
 * application's user data, and a signature is added last.
 */
package com.quaterix.mylife.activity.index;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

final class CommentRequest extends StringRequest {
	private final PublishCommentActivity activity;

	CommentRequest(final PublishCommentActivity activity, String url,
			Response.Listener listener, Response.ErrorListener errorListener) {
		super(1, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		final Map<String, String> map = new HashMap<String, String>();
		map.put("imei", PhoneInfoUtil.getDeviceInfo(this.activity));
		map.put("channel", MyApplication.channel);
		map.put("userid", MyApplication.userId);
		map.put("username", MyApplication.userName);
		map.put("shopid", this.activity.shopId);
		map.put("comment", this.activity.commentText);
		// Each aspect bar's progress is doubled before sending, so a progress of 4 on the product
		// bar sends "8"; the overall star value uses averageScore unchanged.
		map.put("star", this.activity.averageScore + "");
		map.put("product_rating", this.activity.starCount * 2 + "");
		map.put("decoration_rating", this.activity.scoreSum * 2 + "");
		map.put("service_rating", this.activity.selectedStars * 2 + "");
		// sign is computed from the map as filled so far, so it must be the last entry put; fields
		// added after it would not be covered.
		map.put("sign", SignUtil.md5(SignUtil.buildSign(map)));
		new StringBuilder("---提交评价请求参数：").append(map.toString());
		return map;
	}
}
