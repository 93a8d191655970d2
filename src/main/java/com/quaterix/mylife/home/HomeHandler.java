/*
 * Turns numeric messages posted by the fragment's request listeners into UI updates on the
 * handler's thread. 272 reloads after a pull refresh, 100 and 200 bind theme lists, and 1 pages
 * the category grid. 2 shows the liked-products list, 3 shows a network-failure toast, and 5 fills
 * the four theme tiles from the banner response. Data comes from static lists on HomeFragment and
 * from fields the listeners set just before posting, so each list or field must be filled before
 * its message is sent.
 */
package com.quaterix.mylife.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quaterix.mylife.R;
import com.quaterix.mylife.adapter.FindGridAdapter;
import com.quaterix.mylife.adapter.HotListAdapter;
import com.quaterix.mylife.adapter.ShopLoveAdapter;
import com.quaterix.mylife.adapter.ViewPagerAdapter;
import com.quaterix.mylife.adapter.ZtGridAdapter;
import com.quaterix.mylife.util.DotIndicator;

import java.util.ArrayList;
import java.util.List;

//主线程接收数据
final class HomeHandler extends Handler {
	final HomeFragment fragment;

	HomeHandler(HomeFragment homeFragment){
		this.fragment = homeFragment;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		int i;
		switch (msg.what) {
			case 272:
				// Rebuilds the keywords and reloads data before ending the pull-to-refresh state.
				fragment.buildFirstThreeKeywords();
				fragment.loadData();
				fragment.refreshScrollView.onRefreshComplete();
				break;
			case 100:
				//热门专题数据
				fragment.hotListAdapter = new HotListAdapter(fragment.getActivity(), HomeFragment.themeItems);
				fragment.hotZoneListView.setAdapter(fragment.hotListAdapter);
				break;
			case 200:
				ZtGridAdapter loveAdapter = new ZtGridAdapter(fragment.getActivity(), HomeFragment.themeEntries);
				fragment.loveGrid.setAdapter(loveAdapter);
				break;
			case 1:
				int size = HomeFragment.classifyList.size();
				// Takes the ceiling of size/8 to get eight categories per page. For example, 19
				// items give pageIndex 3 (8, 8 and 3), 16 give exactly 2, and 0 gives no pages.
				fragment.pageIndex = size % 8 > 0 ? (size / 8 + 1) : (size / 8);
				fragment.dotIndicator = new DotIndicator(fragment.getActivity(), fragment.dotIndicatorLayout, fragment.pageIndex);
				List<View> list = new ArrayList<View>();
				for (i = 0; i < fragment.pageIndex; i++) {
					final View view = fragment.layoutInflater.inflate(R.layout.home_gridview, null);
					// After the loop, categoryGrid refers to the grid of the last page inflated.
					fragment.categoryGrid = (GridView) view.findViewById(R.id.gridview1);
					FindGridAdapter adapter;
					// Every page but the last takes a full slice of eight. The last takes the
					// remainder up to size, so subList never runs past the end.
					if (i < fragment.pageIndex - 1) {
						adapter = new FindGridAdapter(fragment.getActivity(), HomeFragment.classifyList.subList(i * 8, i * 8 + 8));
					}else{
						adapter = new FindGridAdapter(fragment.getActivity(), HomeFragment.classifyList.subList(i * 8, HomeFragment.classifyList.size()));
					}
					fragment.categoryGrid.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					list.add(view);
				}
				fragment.categoryPagerAdapter = new ViewPagerAdapter(list);
				fragment.bannerPager.setAdapter(fragment.categoryPagerAdapter);
				fragment.bannerPager.setCurrentItem(0);
				break;
			case 2:
				// An empty list hides the product list. Otherwise the adapter is created on the
				// first non-empty message, and later messages only call notifyDataSetChanged on
				// it.
				if (HomeFragment.loveList.size() == 0) {
					fragment.productListView.setVisibility(View.GONE);
				} else {
					fragment.productListView.setVisibility(View.VISIBLE);
					if (fragment.shopLoveAdapter == null) {
						fragment.shopLoveAdapter = new ShopLoveAdapter(fragment.getActivity(), HomeFragment.loveList);
						fragment.productListView.setAdapter(fragment.shopLoveAdapter);
						new StringBuilder("有数据加载----------").append(HomeFragment.loveList.size());
					} else {
						fragment.shopLoveAdapter.notifyDataSetChanged();
					}
				}
				break;
			case 3://网络访问失败
				Toast.makeText(fragment.getActivity(), "加载失败！请检查网络", Toast.LENGTH_SHORT).show();
				break;
			case 5:
				//刷新消息红点
				if(fragment.newType.equals("0")){
					fragment.messageRedDot.setVisibility(View.GONE);
				}
				else{
					fragment.messageRedDot.setVisibility(View.VISIBLE);//显示小红点
				}

				//倒计时
				fragment.themeMaxCountdown.setEndTime(System.currentTimeMillis()+Long.parseLong(fragment.themeMaxData.get("zt_time"))*1000);

				fragment.themeMaxTitle.setText(fragment.themeMaxData.get("zt_info"));
				fragment.themeMaxPrice.setText("￥"+fragment.themeMaxData.get("zt_pic"));
				fragment.themeMaxName.setText(fragment.themeMaxData.get("name"));
				// Tiles 2 to 4 load their zt_s_img image asynchronously through the shared
				// ImageLoader instance.
				ImageLoader.getInstance().displayImage(fragment.theme2Data.get("zt_s_img"), fragment.theme2Image);
				fragment.theme2Name.setText(fragment.theme2Data.get("name"));
				fragment.theme2Title.setText(fragment.theme2Data.get("zt_info"));
				ImageLoader.getInstance().displayImage(fragment.theme3Data.get("zt_s_img"), fragment.theme3Image);
				fragment.theme3Name.setText(fragment.theme3Data.get("name"));
				ImageLoader.getInstance().displayImage(fragment.theme4Data.get("zt_s_img"), fragment.theme4Image);
				fragment.theme4Name.setText(fragment.theme4Data.get("name"));

				//点击监听
				fragment.themeMaxLayout.setOnClickListener(fragment);
				// All four tiles share the fragment as their click listener, so its onClick has to
				// tell them apart by view.
				fragment.theme2Layout.setOnClickListener(fragment);
				fragment.theme3Layout.setOnClickListener(fragment);
				fragment.theme4Layout.setOnClickListener(fragment);
				break;
			default:
				break;
		}
		super.handleMessage(msg);
	}
}
