package com.quaterix.mylife.activity.index;

import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.adapter.CommentAdapter;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SignUtil;
import com.quaterix.mylife.view.AutoListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网友点评
 */
public class FriendCommentActivity extends BaseActivity {
	Handler handler = new FriendCommentHandler(this);
	AutoListView listView;
	List<Map<String, Object>> comments;
	List<Map<String, Object>> newComments;
	CommentAdapter adapter;
	int page = 1;
	String shopId;
	String praise;
	/**
	 * Static and replaced in every onCreate, so requests go to the newest instance's queue.
	 */
	static RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_comment);
		requestQueue = Volley.newRequestQueue(this);
		shopId = getIntent().getStringExtra("shopid");
		praise = getIntent().getStringExtra("Praise");
		listView = (AutoListView) findViewById(R.id.comment_list);
		listView.setOnRefreshListener(new FriendCommentRefreshListener(this));
		listView.setOnLoadMoreListener(new FriendCommentLoadMoreListener(this));
		findViewById(R.id.button_back).setOnClickListener(new FriendCommentBackListener(this));
		findViewById(R.id.publish_comment).setOnClickListener(new FriendCommentPublishListener(this));
	}

	/** Reloads the first page on every return, so a comment just published shows. */
	@Override
	protected void onResume() {
		super.onResume();
		page = 1;
		loadComments(page, 0);
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	/**
	 * The page parameter shadows the field, so callers pass the page they want. what is handed to
	 * CommentResponseListener with the reply; onResume passes 0.
	 */
	void loadComments(int page, int what) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", MyApplication.channel);
		params.put("imei", PhoneInfoUtil.getDeviceInfo(this));
		params.put("shopid", shopId);
		params.put("page", page + "");
		String sign = SignUtil.buildSign(params);
		requestQueue.add(new StringRequest(Request.Method.GET, ApiConfig.shopCommentsUrl + sign.replace(SignUtil.SIGN_KEY, "")
				+ "&sign=" + SignUtil.md5(sign), new CommentResponseListener(this, what), new CommentErrorListener(this)));
	}
}
