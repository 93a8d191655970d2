package com.quaterix.mylife.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseFragment;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SignUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Broadcast messages of the current city, loaded from the message URL; a row opens its shop.
 */
public class BroadcastFragment extends BaseFragment {
	/**
	 * Created with the fragment, so answers can be posted to it as soon as the request is sent.
	 */
	Handler handler = new BroadcastHandler(this);
	List<Map<String, Object>> messageList;
	ListView messageListView;
	TextView emptyText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_broadcast, container, false);
		messageListView = (ListView) view.findViewById(R.id.lv_broadcast_message);
		emptyText = (TextView) view.findViewById(R.id.broadcast_empty);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// These three values are the whole signed set; the query sent is built from the same
		// string the signature covers.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", MyApplication.channel);
		params.put("imei", PhoneInfoUtil.getDeviceInfo(getActivity()));
		params.put("city", MyApplication.getInstance().getCityId());
		String presign = SignUtil.buildSign(params);
		// The sign key takes part only in the md5. It is cut out of the query that is sent, while
		// the signature is computed over the string that still holds it.
		String url = ApiConfig.userNewsUrl + presign.replace(SignUtil.SIGN_KEY, "") + "&sign=" + SignUtil.md5(presign);
		// Each call builds a new Volley request queue.
		Volley.newRequestQueue(getActivity()).add(new StringRequest(url, new ShopListResponseListener(this), new ShopListErrorListener(this)));
	}
}
