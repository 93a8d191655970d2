/*
 * Looks up an ID card number through a JuheData request and lists the result lines. The screen
 * reuses a layout with an input field, a company chooser and an arrow; onCreate hides the chooser,
 * the arrow and the notice panel and changes the hint. Tapping the check image validates the
 * field, then sends the number with the dtype parameter and passes this activity to
 * IDCardQueryCallback. Results are plain strings in the results list, which IdCardAdapter displays
 * directly because it keeps that same list.
 */
package com.quaterix.mylife.activity.find;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.KeyboardUtil;
import com.normetor.sdk.android.JuheData;
import com.normetor.sdk.android.Parameters;

import java.util.ArrayList;
import java.util.List;

public class IDCardQueryActivity extends BaseActivity implements View.OnClickListener {
    private Button backButton;
    private TextView titleText;
    private ImageView checkButton;
    private EditText cardNumberInput;
    /**
     * Package-visible fields such as handler, adapter, results and errorMessage are visible to
     * other classes in this package, including the handler and callback built here with this
     * activity.
     */
    Handler handler = new IdCardHandler(this);
    IdCardAdapter adapter;
    List<String> results;
    private ListView resultListView;
    private TextView companyText;
    String errorMessage;
	View publicView;
	private ImageView clearButton;
	private TextView noticeText;
	private ImageView arrowView;
	/**
	 * Sent as the dtype parameter with every query.
	 */
	private String dataType = "json";
	
	static final String TAG =  IDCardQueryActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idcard_query_activity);
        backButton = (Button) findViewById(R.id.title_back);
        titleText = (TextView) findViewById(R.id.title_text);
        backButton.setOnClickListener(this);
        titleText.setText("身份证查询");
        checkButton = (ImageView) findViewById(R.id.btn_id_check);
        checkButton.setOnClickListener(this);
        resultListView= (ListView) findViewById(R.id.lv_express_state);
        // The adapter is given this list, not a copy, so results added to it appear in the list
        // view after the adapter is notified.
        results = new ArrayList<String>();
        adapter = new IdCardAdapter(context,results);
        resultListView.setAdapter(adapter);
        cardNumberInput = (EditText) findViewById(R.id.et_odd_numbers);
        cardNumberInput.setHint("请输入身份证号码");
        companyText = (TextView) findViewById(R.id.tv_choice_company);
        companyText.setVisibility(View.GONE);
        arrowView = (ImageView) findViewById(R.id.iv_arrow_down);
        arrowView.setVisibility(View.GONE);
        publicView = findViewById(R.id.include_public);
        clearButton = (ImageView) findViewById(R.id.iv_default_clear);
        noticeText = (TextView) findViewById(R.id.tv_action_notice);
        publicView.setVisibility(View.GONE);
        // Sets the notice panel's image while the panel stays hidden; its text starts empty.
        clearButton.setImageDrawable(getResources()
                .getDrawable(R.drawable.new_wifi_seller_info_image));
        noticeText.setText("");
    }

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Asks the SDK to cancel requests started with this context when the screen is destroyed.
		JuheData.cancelRequests(context);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.btn_id_check:
    		KeyboardUtil.hideKeyboard(IDCardQueryActivity.this);
			// Only a zero-length field is rejected; the text is not trimmed, so spaces pass this
			// check and are sent as typed.
			if(TextUtils.isEmpty(cardNumberInput.getText())){
				Toast.makeText(context, "请输入身份证号码！", Toast.LENGTH_LONG).show();
				break;
			}
            //请求参数
            Parameters params = new Parameters();
            params.add("cardno", cardNumberInput.getText().toString());
            params.add("dtype", dataType);
            // The number is sent as typed, with dtype taken from dataType; the integer argument
            // and the endpoint are passed straight to the SDK.
            JuheData.executeWithAPI(context, 38, "http://apis.juhe.cn/idcard/index", "get", params,
                    new IDCardQueryCallback(this));
			break;
		default:
			break;
		}
	}
	

	public final class IdCardAdapter extends BaseAdapter {

		public Context context;
		public List<String> items;

		LayoutInflater inflater;

		/**
		 * A null list becomes an empty one; otherwise the given list itself is kept.
		 */
		public IdCardAdapter(Context context, List<String> objects) {

			if (objects == null) {
				items = new ArrayList<String>();
			} else {
				items = objects;
			}
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public final int getCount() {
			return items.size();
		}

		@Override
		public final Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			ResultViewHolder holder;
			// Reuses the recycled row and its tagged holder; each row shows one result string.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_idcard_check, null);
				holder = new ResultViewHolder();
				holder.description = (TextView) convertView.findViewById(R.id.tv_item_des);
				convertView.setTag(holder);
			} else {
				holder = (ResultViewHolder) convertView.getTag();
			}
			String item = items.get(position);
			holder.description.setText(item);
			return convertView;
		}

		final class ResultViewHolder {
			TextView description;
		}
	}
}
