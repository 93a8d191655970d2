/*
 * POST request for one page of shops. Volley calls getParams while building the body, so the
 * activity's filters are read at send time rather than when the request is created. getParams
 * gathers device, channel, location and the current filters, adds the page number, then appends a
 * sign computed from those fields.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

final class FindShopRequest extends StringRequest {

	final FindListActivity activity;
	private final int page;

	FindShopRequest(FindListActivity activity,
			String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int page) {
		super(Request.Method.POST, url, listener, errorListener);
		this.activity = activity;
		this.page = page;
	}
	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		final Map<String, String> params = new HashMap<String, String>();
		params.put("imei", PhoneInfoUtil.getDeviceInfo(activity));
		params.put("channel", MyApplication.channel);
		params.put("city", activity.city);
		params.put("area", activity.areaId);
		params.put("cid", activity.categoryId);
		// A null or "0.0" cateId is sent as "0"; any other value passes through as is, so "15.0"
		// stays "15.0".
		params.put("cateid", activity.cateId == null || activity.cateId.equals("0.0") ? "0" : activity.cateId);
		params.put("latitude", String.valueOf(MyApplication.latitude));
		params.put("longitude", String.valueOf(MyApplication.longitude));
		params.put("near", activity.nearId);
		params.put("sorts", activity.sortId);
		params.put("keyword", activity.keyWord);
		params.put("page", String.valueOf(page));
		// buildSign receives exactly the twelve fields above; the md5 of its output is added last
		// as "sign", so the sign is not part of its own input.
		final String rawSign = SignUtil.buildSign(params);
		final String sign = SignUtil
				.md5(rawSign);
		params.put("sign", sign);
		String tag = FindListActivity.TAG;
		new StringBuilder("获取某个区域商铺信息请求参数：").append(params.toString());
		return params;
	}
}
