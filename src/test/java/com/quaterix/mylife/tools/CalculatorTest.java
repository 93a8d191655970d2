package com.quaterix.mylife.tools;

import static org.junit.Assert.assertEquals;

import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.find.CalculaterActivity;

import org.junit.Test;

public class CalculatorTest extends ToolSteps {

	@Test
	public void leftToRightAndAPointAfterAnOperator() {
		CalculaterActivity a = start(CalculaterActivity.class);
		// The expected 30 follows from applying operators left to right: 12 and 3 combine before 2
		// joins.
		tap(a, R.id.button1, R.id.button2, R.id.button01, R.id.button3, R.id.button03, R.id.button2, R.id.button05);
		assertEquals("30", text(a, R.id.textView1));
		// A point right after an operator starts a fresh "0.", so 3 with .5 gives 3.5.
		tap(a, R.id.buttonc, R.id.button3, R.id.button01, R.id.button06, R.id.button5, R.id.button05);
		assertEquals("3.5", text(a, R.id.textView1));
		// A point typed after a result starts a new number 0.2 rather than extending 3.5, and 0.2
		// with 4 gives 0.05.
		tap(a, R.id.button06, R.id.button2, R.id.button04, R.id.button4, R.id.button05);
		assertEquals("0.05", text(a, R.id.textView1));
	}

	@Test
	public void functionsActOnTheDisplay() {
		CalculaterActivity a = start(CalculaterActivity.class);
		tap(a, R.id.button9, R.id.kaifang);
		assertEquals("3", text(a, R.id.textView1));
		// Functions act on what is shown: 3 squared is 9, then the sign flips to -9.
		tap(a, R.id.pingfang, R.id.zheng);
		assertEquals("-9", text(a, R.id.textView1));
		tap(a, R.id.button01, R.id.button4, R.id.button05);
		assertEquals("-5", text(a, R.id.textView1));
		tap(a, R.id.buttonc, R.id.button7, R.id.button05);
		assertEquals("7", text(a, R.id.textView1));
		// A digit after a function replaces its result (3) instead of being appended to it.
		tap(a, R.id.buttonc, R.id.button9, R.id.kaifang, R.id.button2);
		assertEquals("2", text(a, R.id.textView1));
	}
}
