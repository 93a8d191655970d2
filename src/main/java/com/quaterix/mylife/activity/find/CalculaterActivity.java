/*
 * Runs a four-function calculator screen that also has square root, square, sign and decimal-point
 * keys. All calculator state lives in this activity's fields, and onCreate gives each key its own
 * listener object holding the activity, plus the operator-button array for the operator, sign and
 * equals keys. calculate applies the stored operator to the two operands and leaves the result as
 * the new left operand.
 */
package com.quaterix.mylife.activity.find;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;

import java.text.DecimalFormat;

public class CalculaterActivity extends BaseActivity {

	EditText display;

	// 表现数字(用户点击的数字或者被用来显示操作的结果)的串
	String currentText = "";

	// 当前的运算符(0:无, 1:加, 2:减, 3:乘, 4:除)
	int operator = 0;

	// 暂存状态(当前的值是否来自于运算操作/参与了运算操作)
	int pendingState = 0;

	// 左操作数
	double leftOperand = 0;

	// 右操作数
	double rightOperand = 0;

	// 当前的运算结果
	double result = 0;

	// DecimalFormat
	DecimalFormat formatter;

	/**
	 * Applies the operator to the two operands. For example, leftOperand 8, rightOperand 2 and
	 * operator 4 give 4.0. The result then becomes leftOperand and operator goes back to 0, so a
	 * later call with no operator just returns rightOperand. Division by zero follows double
	 * rules: 8/0 gives Infinity and 0/0 gives NaN.
	 */
	public final double calculate() { // 通过switch进行条件选择；
		switch (operator) {
		case 1:
			result = leftOperand + rightOperand;
			break;
		case 2:
			result = leftOperand - rightOperand;
			break;
		case 3:
			result = leftOperand * rightOperand;
			break;
		case 4:
			result = leftOperand / rightOperand;
			break;
		case 0:
			result = rightOperand; // 没有运算符时，将右操作数作为运算结果
			break;
		}
		// Keeping the result as the left operand lets a chain such as 8 ÷ 2 × 3 carry on from the
		// last result.
		leftOperand = result; // 将运算结果赋值给左操作数
		operator = 0;
		return result;
	}

	View rootView;

	/**
	 * Resets leftOperand, result and pendingState only. operator, rightOperand and currentText
	 * keep their values.
	 */
	final void clear() {
		leftOperand = 0;
		result = 0;
		pendingState = 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculater);
		Button[] button = new Button[10];
		Button[] oButtons = new Button[11];
		oButtons[0] = (Button) this.findViewById(R.id.button01);
		oButtons[1] = (Button) this.findViewById(R.id.button02);
		oButtons[2] = (Button) this.findViewById(R.id.button03);
		oButtons[3] = (Button) this.findViewById(R.id.button04);
		oButtons[4] = (Button) this.findViewById(R.id.button05);
		oButtons[5] = (Button) this.findViewById(R.id.button06);

		oButtons[7] = (Button) this.findViewById(R.id.buttonc);
		oButtons[8] = (Button) this.findViewById(R.id.zheng);
		oButtons[9] = (Button) this.findViewById(R.id.kaifang);
		oButtons[10] = (Button) this.findViewById(R.id.pingfang);

		button[0] = (Button) this.findViewById(R.id.button0);
		button[1] = (Button) this.findViewById(R.id.button1);
		button[2] = (Button) this.findViewById(R.id.button2);
		button[3] = (Button) this.findViewById(R.id.button3);
		button[4] = (Button) this.findViewById(R.id.button4);
		button[5] = (Button) this.findViewById(R.id.button5);
		button[6] = (Button) this.findViewById(R.id.button6);
		button[7] = (Button) this.findViewById(R.id.button7);
		button[8] = (Button) this.findViewById(R.id.button8);
		button[9] = (Button) this.findViewById(R.id.button9);
		display = (EditText) this.findViewById(R.id.textView1);
		display.setText(currentText);

		// Prints at most six decimals and drops trailing zeros. For example, 2.5 prints as "2.5",
		// and 2/3 rounds to "0.666667".
		formatter = new DecimalFormat("0.######"); // 以保留六位小数的形式定义format解析格式;

		// Every listener gets this activity so it can read and update the shared state fields.
		oButtons[7].setOnClickListener(new ClearButtonListener(this));

		oButtons[8].setOnClickListener(new SignToggleListener(this, oButtons));

		oButtons[9].setOnClickListener(new SqrtListener(this));

		oButtons[10].setOnClickListener(new SquareListener(this));

		button[0].setOnClickListener(new ZeroListener(this));

		button[1].setOnClickListener(new Digit1Listener(this));

		button[2].setOnClickListener(new Digit2Listener(this));

		button[3].setOnClickListener(new Digit3Listener(this));

		button[4].setOnClickListener(new Digit4Listener(this));

		button[5].setOnClickListener(new Digit5Listener(this));

		button[6].setOnClickListener(new Digit6Listener(this));

		button[7].setOnClickListener(new Digit7Listener(this));

		button[8].setOnClickListener(new Digit8Listener(this));

		button[9].setOnClickListener(new Digit9Listener(this));

		oButtons[0].setOnClickListener(new AddOperatorListener(this, oButtons));

		oButtons[1]
				.setOnClickListener(new SubtractOperatorListener(this, oButtons));

		oButtons[2].setOnClickListener(new MultiplyOperatorListener(this,
				oButtons));

		oButtons[3]
				.setOnClickListener(new DivideOperatorListener(this, oButtons));

		oButtons[4].setOnClickListener(new EqualsListener(this, oButtons));

		oButtons[5].setOnClickListener(new DecimalPointListener(this));
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

}
