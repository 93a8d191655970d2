package com.quaterix.mylife.activity.find;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.StreamUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * 单位换算：类别与单位表在 assets/unit.txt，bili 为一个基准单位折合本单位的数量
 */
public class UnitChangeActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

	EditText leftAmountEdit;
	TextView rightAmountText;
	TextView leftNameText;
	TextView rightNameText;
	private TextView typeText;
	private Handler handler = new UnitConversionHandler(this);
	private List<Map<String, Object>> types;
	private List<Map<String, Object>> units;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unit_change_activity);
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_text)).setText("单位换算");
		typeText = (TextView) findViewById(R.id.tv_unit_type);
		leftAmountEdit = (EditText) findViewById(R.id.ed_left);
		rightAmountText = (TextView) findViewById(R.id.ed_right);
		leftNameText = (TextView) findViewById(R.id.tv_left_unit);
		rightNameText = (TextView) findViewById(R.id.tv_right_unit);
		typeText.setOnClickListener(this);
		leftNameText.setOnClickListener(this);
		rightNameText.setOnClickListener(this);
		leftAmountEdit.addTextChangedListener(this);
		// The asset is read once. Each entry of types is a category with its name and its "units"
		// list.
		try {
			InputStream in = getAssets().open("unit.txt");
			types = JsonUtil.parseObjectMapList(StreamUtil.readAll(in));
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		selectType(0);
	}

	/**
	 * Message 200 sets the right unit and 100 the left one, as in choose. A category needs at
	 * least two units, or get(1) throws.
	 */
	private void selectType(int which) {
		typeText.setText((String) types.get(which).get("name"));
		// Converts the nested "units" value to JSON and back, to get it as a list of maps.
		units = JsonUtil.parseObjectMapList(JsonUtil.toJson(types.get(which).get("units")));
		handler.sendMessage(handler.obtainMessage(200, units.get(1)));
		handler.sendMessage(handler.obtainMessage(100, units.get(0)));
	}

	/**
	 * Lists the names of items in a dialog. A pick changes the category, or the unit on the side
	 * that was tapped.
	 */
	private void choose(final TextView target, final List<Map<String, Object>> items) {
		String[] names = new String[items.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = (String) items.get(i).get("name");
		}
		new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (target == typeText) {
					selectType(which);
				} else {
					handler.sendMessage(handler.obtainMessage(target == leftNameText ? 100 : 200, units.get(which)));
				}
			}
		}).show();
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v == typeText) {
			choose(typeText, types);
		} else if (v == leftNameText || v == rightNameText) {
			choose((TextView) v, units);
		} else {
			finish();
		}
	}

	/**
	 * Every edit of the amount sends 100, the left-side message, with no unit attached.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		handler.sendEmptyMessage(100);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
