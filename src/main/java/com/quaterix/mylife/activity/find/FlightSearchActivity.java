/*
 * Searches flights in one of two modes: by departure and arrival city with a date, or by flight
 * number with a date. A ViewFlipper shows the form for the current mode, and the mode field
 * records which page is showing. The two tab handlers flip the page and switch mode together.
 * Tapping the query text reads the active form, checks it, shows a progress dialog and sends a
 * JuheData request whose callback is given this activity. Both date labels start at today's date
 * and open the same date picker, which is built from mYear, mMonth and mDay.
 */
package com.quaterix.mylife.activity.find;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.KeyboardUtil;
import com.normetor.sdk.android.JuheData;
import com.normetor.sdk.android.Parameters;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 航班查询
 */
@SuppressLint("ShowToast")
public class FlightSearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-private fields such as handler, the list views, progressDialog, the date parts and
     * results are visible to other classes in this package, including those constructed here with
     * this activity.
     */
    Handler handler = new FlightSearchHandler(this);
    private TextView cityChoiceTab;
    private TextView noCityChoiceTab;
    private EditText startCityInput;
    private EditText stopCityInput;
    TextView startDateView;
	private EditText flightNumberInput;
    TextView flightDateView;
    private TextView queryText;
    ListView flightList;
    ListView cityFlightList;

    ProgressDialog progressDialog;
    /**
     * Date parts come from Calendar, and mMonth is zero-based, so setDateText adds one before
     * display.
     */
    int mYear;
    int mMonth;
    int mDay;
    View publicView;
    private ImageView clearButton;
    TextView noticeText;
    View publicView2;
    private ImageView clearButton2;
    TextView noticeText2;
    private ViewFlipper trainFlipper;
    private LinearLayout airplaneChoiceLayout;
    private Button  backButton;
    /**
     * 0 means the city-pair form is the current ViewFlipper page and 1 means the flight-number
     * form; the tab cases in onClick change it only together with a flip.
     */
    int mode=0;
	
	private String startCity;
	private String stopCity;
	private String startDate;
	private String flightNumber;
	private String flightDate;
    /**
     * One listener instance serves the only date dialog, whichever date label opened it.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DateSetListener(this);
    Map<String, Object> extras;
    List<Map<String,Object>> results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_search_activity);
        backButton = (Button) findViewById(R.id.title_back);
        queryText = (TextView) findViewById(R.id.tv_edit);
        startCityInput = (EditText) findViewById(R.id.et_start_city);
        stopCityInput = (EditText) findViewById(R.id.et_stop_city);
        startDateView = (TextView) findViewById(R.id.textView1);
        flightNumberInput = (EditText) findViewById(R.id.et_train_numbers);
        flightDateView = (TextView) findViewById(R.id.textView2);
        airplaneChoiceLayout = (LinearLayout) findViewById(R.id.ll_airplane_choice);
        airplaneChoiceLayout.setVisibility(View.VISIBLE);
        queryText.setVisibility(View.VISIBLE);
        queryText.setText("查询");
        cityChoiceTab = (TextView) findViewById(R.id.tv_choice_city);
        noCityChoiceTab = (TextView) findViewById(R.id.tv_choice_nocity);
        trainFlipper = (ViewFlipper) findViewById(R.id.vf_train);
        flightList = (ListView) findViewById(R.id.lv_flight);
        cityFlightList = (ListView) findViewById(R.id.lv_city_flight);
        publicView = findViewById(R.id.include_public);
        clearButton = (ImageView) findViewById(R.id.iv_default_clear);
        noticeText = (TextView) findViewById(R.id.tv_action_notice);
        publicView.setVisibility(View.GONE);
        noticeText.setText("");
        publicView2 = findViewById(R.id.include_public2);
        clearButton2 = (ImageView) findViewById(R.id.iv_default_clear2);
        noticeText2 = (TextView) findViewById(R.id.tv_action_notice2);
        publicView2.setVisibility(View.GONE);
        noticeText2.setText("");
        
        backButton.setOnClickListener(this);
        queryText.setOnClickListener(this);
        cityChoiceTab.setOnClickListener(this);
        noCityChoiceTab.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        flightDateView.setOnClickListener(this);

        // Seeds both date labels with today; the same fields also become the date picker's
        // starting values.
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        setDateText(startDateView);
        setDateText(flightDateView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.tv_edit:
        		KeyboardUtil.hideKeyboard(FlightSearchActivity.this);
                // Mode 0 sends start, end and date to the city-pair endpoint; any other mode sends
                // the flight name and date to the flight endpoint.
                if (mode==0) {
    				startCity = startCityInput.getText().toString().trim();
    				stopCity = stopCityInput.getText().toString().trim();
    				// setDateText writes the label with a trailing space, and trim removes it
    				// before the value is sent as the date parameter.
    				startDate = startDateView.getText().toString().trim();
    				new StringBuilder("----拿到时间------").append(startDate);
    				// Each failed check shows a toast and breaks out of the switch, so no dialog
    				// is shown and no request is sent.
    				if(TextUtils.isEmpty(startCity)){
    					Toast.makeText(FlightSearchActivity.this, "请输入起点城市",
    							Toast.LENGTH_SHORT).show();
    	                break;
    				}
    				if(TextUtils.isEmpty(stopCity)){
    					Toast.makeText(FlightSearchActivity.this, "请输入终点城市",
    							Toast.LENGTH_SHORT).show();
    	                break;
    				}
                    // The dialog is shown only after validation passes, so an empty field does not
                    // open it.
                    progressDialog = ProgressDialog.show(FlightSearchActivity.this,
                            "查询", "正在查询,请稍候...");
                    //URL编码
    	            String tmpStartCity = "";
    	            String tmpStopCity = "";
    				// City names are percent-encoded as UTF-8 before being added. UTF-8 is a
    				// charset every Java platform must support, so the catch is not expected to
    				// run; if it did, both values would stay empty strings.
    				try {
    					tmpStartCity = URLEncoder.encode(startCity, "utf-8");
    					tmpStopCity = URLEncoder.encode(stopCity, "utf-8");  
    				} catch (UnsupportedEncodingException e) {
    					e.printStackTrace();
    				}
    				//请求参数
    				Parameters params = new Parameters();
    				params.add("start", tmpStartCity);//出发城市
    				params.add("end", tmpStopCity);//目的地
    				params.add("date", startDate);//查询日期
    				//按起终点城市查询航班
    				JuheData.executeWithAPI(context, 20, ApiConfig.busPlanUrl, "get", params, new FlightCityCallback(this));
                    
                } else {
    				// Flight-number mode checks only the number; the date is not checked here.
    				flightNumber = flightNumberInput.getText().toString().trim();
    				flightDate = flightDateView.getText().toString().trim();
    				new StringBuilder("----拿到时间------").append(flightDate);
    				if(TextUtils.isEmpty(flightNumber)){
    					Toast.makeText(FlightSearchActivity.this, "请输入要查询的航班号",
    							Toast.LENGTH_SHORT).show();
    	                break;
    				}
                    progressDialog = ProgressDialog.show(FlightSearchActivity.this,
                            "查询", "正在查询,请稍候...");
    	            //请求参数
    	            Parameters params = new Parameters();
    	            params.add("name", flightNumber);//航班号
    				params.add("date", flightDate);//航班日期
    				//查询航班信息
    	            JuheData.executeWithAPI(context, 20, ApiConfig.planNewsUrl, "get", params, new FlightListCallback(this));
    				
    			}
                break;
            // Both date labels use the same dialog id. Android builds that dialog once through
            // onCreateDialog and reuses it on later showDialog calls, so its starting date comes
            // from the date fields at first creation.
            case R.id.textView1:
                showDialog(INCREASE_DATE_DIALOG_ID);
                break;
            case R.id.textView2:
                showDialog(INCREASE_DATE_DIALOG_ID);
                break;
            case R.id.tv_choice_city:
                // Without this guard, tapping the tab that is already selected would still flip
                // the page and leave mode describing the other form.
                if (0!=mode) {
                    trainFlipper.showPrevious();
                    mode=0;
                    // The background drawable and text colours mark the selected tab; the two tab
                    // cases swap white and blue between the tabs.
                    airplaneChoiceLayout.setBackgroundResource(R.drawable.ticket_title_state);
                    cityChoiceTab.setTextColor(getResources().getColor(R.color.white));
                    noCityChoiceTab.setTextColor(getResources().getColor(R.color.sn_new_blue));
                }
                break;
            case R.id.tv_choice_nocity:
                if (1!=mode) {
                    trainFlipper.showNext();
                    mode=1;
                    airplaneChoiceLayout.setBackgroundResource(R.drawable.ticket_title_no);
                    cityChoiceTab.setTextColor(getResources().getColor(R.color.sn_new_blue));
                    noCityChoiceTab.setTextColor(getResources().getColor(R.color.white));
                }
                break;
        }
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
	
	/**
	 * This is the only id onCreateDialog handles; any other id yields null.
	 */
	private static final int INCREASE_DATE_DIALOG_ID = 2;

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case INCREASE_DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        }
        return null;
    }
    
    /**
     * Formats year-month-day without zero padding and with a trailing space; for month field 2 and
     * day 5, the text ends in "-3-5 ".
     */
    final void setDateText(TextView view) {
        view.setText(new StringBuilder().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay).append(" "));
    }
}
