/*
 * Converts between the two amount fields of the unit screen. Message 100 recomputes the right
 * amount from the left, and message 200 recomputes the left from the right. When present, msg.obj
 * carries a unit map whose "bili" ratio replaces one of the stored rates, and rates and amounts
 * persist in fields between messages.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * 单位转换主线程
 * 
 */
final class UnitConversionHandler extends Handler {
	final UnitChangeActivity activity;
	double leftRate = 1;// 左侧输入框对应单位的换算比
	double rightRate = 1;// 右侧输入框对应单位的换算比
	double leftAmount = 0;// 左侧输入框的值
	double rightAmount = 0;// 右侧输入框的值

	UnitConversionHandler(UnitChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:// 左侧单位数值变化处理
			String temp = activity.leftAmountEdit.getText().toString().trim();
			if (!temp.equals(""))
				leftAmount = Double.valueOf(temp.toString());
			Map<String, Object> left = (Map<String, Object>) msg.obj;
			if (left != null) {
				String chName = (String) left.get("name");
				String bili = (String) left.get("bili");
				activity.leftNameText.setText(chName);
				// In message 100 the unit map sets the left name text and rightRate.
				this.rightRate = Double.valueOf(bili.toString());
			}

			// For example, leftRate 1, rightRate 1000 and leftAmount 5 give 1 / 1000 * 5 = 0.005,
			// shown as "0.0050".
			double temp2 = this.leftRate / this.rightRate * leftAmount;// 计算对应单位的数值

			// The pattern always prints four decimals and at least one integer digit, so 0.5
			// becomes "0.5000".
			String show = new DecimalFormat("######0.0000").format(temp2);// 保留四位小数
			activity.rightAmountText.setText(show);
			break;
		case 200:// 当右边单位变化时，对应的左侧单位大小根据右侧的变化而变化
			temp = activity.rightAmountText.getText().toString().trim();
			if (!temp.equals(""))
				rightAmount = Double.valueOf(temp.toString());
			Map<String, Object> right = (Map<String, Object>) msg.obj;
			if (right != null) {
				String chName = (String) right.get("name");
				String bili = (String) right.get("bili");
				activity.rightNameText.setText(chName);
				this.leftRate = Double.valueOf(bili.toString());
			}

			// This mirrors message 100: rightRate 1000, leftRate 1 and rightAmount 2 give 2000,
			// shown as "2000.0000".
			double temp3 = rightRate / this.leftRate * rightAmount;// 计算对应单位的数值
			show = new DecimalFormat("######0.0000").format(temp3);// 保留四位小数
			activity.leftAmountEdit.setText(show);
			break;
		default:
			break;
		}
	}
}
