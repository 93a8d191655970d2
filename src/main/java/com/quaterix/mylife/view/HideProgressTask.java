/*
 * Hides the browser progress bar shortly after a page finishes. The background thread only sleeps
 * 400 ms. onPostExecute then runs on the UI thread, hides the bar and tells the owning container
 * the load is finished.
 */
package com.quaterix.mylife.view;

import android.os.AsyncTask;
import android.view.View;

import com.quaterix.mylife.activity.browser.BrowserViewActivity;

final class HideProgressTask extends
		AsyncTask<String, String, String> {
	HideProgressTask(BrowserChromeClient browserchromeclient) {
		owner = browserchromeclient;
	}

	@Override
	protected final String doInBackground(String[] aurlString) {
		return pause();
	}

	@Override
	protected final void onPostExecute(String s) {
		((BrowserViewActivity) (owner.owner.activity)).progressBar
				.setVisibility(View.INVISIBLE);
		WebViewContainer.onLoadFinished(owner.owner);
	}

	/**
	 * An interrupt only cuts the delay short, and the result is null either way.
	 */
	private static String pause() {
		try {
			Thread.sleep(400L);
		} catch (final InterruptedException interruptedexception) {
			interruptedexception.printStackTrace();
		}
		return null;
	}

	final BrowserChromeClient owner;
}
