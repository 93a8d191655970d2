/*
 * Screen that sends the typed word to a remote translation endpoint over Volley and shows the
 * parsed result. onClick clears the result strings, then sends a GET only when the input is
 * non-empty, canRequest is true and the trimmed text differs from lastQuery. The response and
 * error listeners are built with this activity. parseTranslation turns the decoded response map
 * into the query, translation and webResult strings, and refreshLayout turns requests back on. The
 * request queue is created in onCreate and stopped in onDestroy.
 */
package com.quaterix.mylife.activity.find;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.KeyboardUtil;

import java.util.List;
import java.util.Map;

public class TranslationActivity extends BaseActivity implements
		View.OnClickListener {
	static final String TAG = TranslationActivity.class.getSimpleName();
	private Button backButton;
	private TextView titleText;
	EditText inputEdit;
	TextView basicText;
	TextView contentText;
	TextView webText;
	private TextView exampleText;
	LinearLayout mainLayout;
	TextView noResultText;
	private Button translateButton;
	/**
	 * query, translation and webResult are built by parseTranslation and reset to "" on each
	 * translate tap.
	 */
	String query = "";
	String translation = "";
	String webResult = "";
	String lastQuery = "";
	/**
	 * Each instance of this activity has its own queue, made in onCreate and stopped in
	 * onDestroy.
	 */
	private RequestQueue requestQueue;
	/**
	 * Set false when a request is sent and set true again only by refreshLayout; while it is
	 * false, taps send nothing.
	 */
	boolean canRequest = true;
	Handler handler = new TranslationResultHandler(this);

	/** Init Volley */
	private void initRequestQueue() {
		requestQueue = Volley.newRequestQueue(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.translate_activity);
		// Title
		backButton = (Button) findViewById(R.id.title_back);
		backButton.setBackgroundResource(R.drawable.back_big_view);
		titleText = (TextView) findViewById(R.id.title_text);
		backButton.setOnClickListener(this);
		titleText.setText("翻译");
		inputEdit = (EditText) findViewById(R.id.translate_context);
		inputEdit.setHint("输入翻译单词");
		basicText = (TextView) findViewById(R.id.basic_translate);
		contentText = (TextView) findViewById(R.id.content);
		webText = (TextView) findViewById(R.id.web_translate);
		exampleText = (TextView) findViewById(R.id.translate_ex);
		mainLayout = (LinearLayout) findViewById(R.id.ll_translate_main);
		// The result area and the no-result text both start hidden.
		mainLayout.setVisibility(View.GONE);
		noResultText = (TextView) findViewById(R.id.translate_no);
		noResultText.setVisibility(View.GONE);
		translateButton = (Button) findViewById(R.id.btn_translate);
		translateButton.setOnClickListener(this);
		initRequestQueue();
	}

	/** 解析翻译结果：查询词与音标、基本释义、网络释义 */
	static void parseTranslation(TranslationActivity activity, Map map) {
		// "query" and "translation" must be present, because toString on a missing value throws
		// NullPointerException; the explains are appended after a newline, each followed by "; ".
		activity.query = map.get("query").toString();
		activity.translation = map.get("translation").toString() + "\n";
		if (map.get("basic") != null) {
			Map<String, Object> basic = JsonUtil.parseObjectMap(JsonUtil
					.toJson(map.get("basic")));
			if (basic.get("explains") != null) {
				List<String> explains = JsonUtil.parseStringList(JsonUtil
						.toJson(basic.get("explains")));
				for (int i = 0; i < explains.size(); i++) {
					activity.translation += explains.get(i) + "; ";
				}
			}
			// When a phonetic is present it is appended as "word   [ phonetic ]"; without one the
			// query is left alone.
			activity.query = basic.get("phonetic") == null ? activity.query
					: activity.query + "   [ "
							+ basic.get("phonetic").toString() + " ]";
		}
		if (map.get("web") != null) {
			List<Map<String, Object>> webList = JsonUtil
					.parseObjectMapList(JsonUtil.toJson(map.get("web")));
			for (int i = 0; i < webList.size(); i++) {
				// Entries are appended to webResult as "key  :  value  ;\n" each, so this relies
				// on onClick having reset it first.
				activity.webResult += webList.get(i).get("key").toString()
						+ "  :  " + webList.get(i).get("value").toString()
						+ "  ;\n";
			}
		}
	}

	void refreshLayout() {
		canRequest = true;
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the queue created in onCreate so that it no longer dispatches requests.
		requestQueue.stop();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.btn_translate:
			KeyboardUtil.hideKeyboard(this);
			// The strings are reset before validation, so even a rejected tap clears the previous
			// result.
			query = "";
			translation = "";
			webResult = "";
			if (TextUtils.isEmpty(inputEdit.getText())) {
				Toast.makeText(context, "翻译内容不能为空！", Toast.LENGTH_LONG)
						.show();
			} else {
				if (canRequest) {
					// The comparison uses the trimmed text, so the same word with extra spaces
					// sends nothing.
					if (!inputEdit.getText().toString().trim().equals(lastQuery)) {
						canRequest = false;
						// The base URL can be replaced through a system property; fixed query
						// parameters follow, and the trimmed input is encoded as q.
						String yString = System.getProperty("mylife.translateUrl", "http://fanyi.youdao.com/openapi.do") + "?keyfrom=YOUR_KEYFROM&key=YOUR_API_KEY&type=data&doctype=json&version=1.1&q=";
						yString += KeyboardUtil.urlEncode(inputEdit.getText()
								.toString().trim());
						StringRequest sRequest = new StringRequest(
								Request.Method.GET, yString,
								new TranslationResponseListener(this),
								new TranslationErrorListener(this));
						// Covers the case where the queue is null when the tap is handled.
						if (requestQueue == null) {
							initRequestQueue();
						}
						requestQueue.add(sRequest);
					}
				}
			}
			break;
		default:
			break;
		}
	}

}
