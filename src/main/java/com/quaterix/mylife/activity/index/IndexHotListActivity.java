package com.quaterix.mylife.activity.index;

import android.os.Bundle;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.home.HotListFragment;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 热门专题商家列表
 */
public class IndexHotListActivity extends BaseActivity {
	/**
	 * Taken from the "themeMimg" extra, so it is null when the starting intent does not carry one.
	 */
	String themeImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_hot_list);
		themeImage = getIntent().getStringExtra("themeMimg");
		findViewById(R.id.button_back).setOnClickListener(new IndexHotListBackListener(this));
		findViewById(R.id.btn_share).setOnClickListener(new IndexHotListShareListener(this));
		// After a rotation the system has restored the list already.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.hot_list_container, new HotListFragment("1", getIntent().getStringExtra("ztid"))).commit();
		}
	}

	/**
	 * Final, so no subclass can switch the exit confirmation back on for this screen.
	 */
	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	/**
	 * Static and given the activity explicitly, so listener classes can start the share without
	 * holding the activity's fields.
	 */
	static void showShare(IndexHotListActivity activity) {
		OnekeyShare share = new OnekeyShare();
		share.setShareContentCustomizeCallback(new ShareContentListener(activity, "http://share.example/nApi/app_share.php?cpid="));
		share.show(activity);
	}
}
