/*
 * Volley POST request that uploads device details for UploadService. Volley calls getParams when
 * it builds the form body. getParams gathers identifiers, build and display data and the carrier,
 * replaces the nullable values it checks with empty strings, and then signs the whole map.
 */
package com.quaterix.mylife.service;

import android.os.Build;
import android.util.DisplayMetrics;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

final class UploadRequest extends StringRequest {
	final UploadService service;

	UploadRequest(UploadService service, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(Method.POST, url, listener, errorListener);
		this.service = service;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		HashMap<String, String> params = new HashMap<String, String>();
		// 追加请求参数
		params.put("imei", PhoneInfoUtil.getDeviceInfo(service.appContext));
		params.put("channel", MyApplication.channel);
		params.put("version_app", PhoneInfoUtil.getVersionName(service.appContext));
		params.put("networktype", PhoneInfoUtil.getNetworkType(service.appContext));
		params.put("brand", Build.BRAND == null ? "" : Build.BRAND);
		String brand="";
		if (Build.BRAND != null) {
			brand = android.os.Build.BRAND;
		}
		params.put("model", Build.MODEL == null ? "" : Build.MODEL);
		String model="";
		if (Build.MODEL != null) {
			 model = android.os.Build.MODEL;
		}
		// The subscriber id is queried twice, once for the null test and once for the stored
		// value, and rom and ram follow the same pattern.
		if (PhoneInfoUtil.getSubscriberId(service.appContext) != null) {
			params.put("imsi", PhoneInfoUtil.getSubscriberId(service.appContext));
		} else {
			params.put("imsi", "");
		}
		params.put("version_os", Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE);
		String versionOS="";
		if (Build.VERSION.RELEASE != null) {
			versionOS=Build.VERSION.RELEASE;
		}
		if (PhoneInfoUtil.getTotalStorage(service.appContext) != null) {
			params.put("rom", PhoneInfoUtil.getTotalStorage(service.appContext));
		} else {
			params.put("rom", "");
		}
		if (PhoneInfoUtil.getTotalMemory(service.appContext) != null) {
			params.put("ram", PhoneInfoUtil.getTotalMemory(service.appContext));
		} else {
			params.put("ram", "");
		}
		params.put("resolution", PhoneInfoUtil.getResolution(service.appContext));
		DisplayMetrics metrics = service.appContext.getResources().getDisplayMetrics();
		int dpi = metrics.densityDpi;
		// densityDpi is an int and is sent as its decimal string, so 480 becomes "480".
		params.put("dpi", String.valueOf(dpi));
		// 运营商类型,0:中国联通；1:中国移动；2：中国电信
		String operators = null;
		// Any operator type other than 0, 1 or 2 leaves operators null, which is then sent as
		// nosim.
		if (PhoneInfoUtil.getOperatorType(service.appContext) == 0) {
			operators = "China Unicom";
		} else if (PhoneInfoUtil.getOperatorType(service.appContext) == 1) {
			operators = "China Mobile";
		} else if (PhoneInfoUtil.getOperatorType(service.appContext) == 2) {
			operators = "China Telecommunications";
		}
		if (operators != null) {
			params.put("operators", operators);
		} else {
			params.put("operators", "nosim");
		}
		// 拼凑secc校验值
		String sign = SignUtil.buildSign(params);
		// 使用md5加密
		String code = SignUtil.md5(sign);
		// The sign is computed after every other field is in the map so it covers them all. It is
		// added last so it is not part of its own input.
		params.put("sign", code);
		return params;
	}

};
