/*
 * Shows translation outcomes on the handler's thread. Code 1 fills the result texts from fields
 * the response listener set, codes 2 and 4 hide the result layout behind a message, and code 3
 * only refreshes. Every case calls refreshLayout.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 翻译结果处理器
 * 
 */
final class TranslationResultHandler extends Handler {
	final TranslationActivity activity;

	TranslationResultHandler(TranslationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.mainLayout.setVisibility(View.VISIBLE);
			activity.noResultText.setVisibility(View.GONE);
			activity.basicText.setText(activity.translation);
			activity.contentText.setText(activity.query);
			activity.webText.setText(activity.webResult);
			activity.refreshLayout();
			// lastQuery records the input, trimmed, as it is when the result is shown, which can
			// differ from the request's text if the user typed in the meantime.
			activity.lastQuery = activity.inputEdit.getText().toString().trim();
			break;
		case 2:
			activity.mainLayout.setVisibility(View.GONE);
			activity.noResultText.setVisibility(View.VISIBLE);
			activity.noResultText.setText("无法进行有效的翻译！");
			activity.refreshLayout();
			break;
		case 3:
			activity.refreshLayout();
			break;
		case 4:
			activity.mainLayout.setVisibility(View.GONE);
			activity.noResultText.setVisibility(View.VISIBLE);
			activity.noResultText.setText("要翻译的文本过长！");
			activity.refreshLayout();
			break;
		}
	}
}
