/*
 * Passes a non-empty string response to the fragment's theme parser. Null or empty text is
 * dropped, and a NumberFormatException from parsing is printed rather than propagated.
 */
package com.quaterix.mylife.home;

import com.android.volley.Response;

final class NewsResponseListener implements Response.Listener{
	final HomeFragment fragment;

	NewsResponseListener(HomeFragment homeFragment){
		this.fragment = homeFragment;
	}

	@Override
	public final void onResponse(Object response) {
		String res = (String) response;
		if (res == null || res.equals(""))
			return;

		try {
			fragment.parseThemeJson(res.toString());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
}
