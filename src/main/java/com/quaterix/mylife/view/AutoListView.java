/*
 * ListView with a pull-to-refresh header and an auto-load footer. initView inflates both, measures
 * the header and hides it with a negative top padding equal to its height. onTouchEvent tracks a
 * drag that begins while position 0 is the first visible item, widens that padding and moves
 * headerState through its four states; a release past the threshold shows the spinner and calls
 * OnRefreshListener until refreshComplete(). When scrolling stops at the footer,
 * OnLoadMoreListener fires once until loadComplete(), and setFooterState decides from a count
 * whether more loads are allowed.
 */
package com.quaterix.mylife.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.util.KeyboardUtil;

public class AutoListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * Header states: REFRESH is hidden and idle, PULL_TO_REFRESH is dragging below the release
	 * distance, RELEASE_TO_REFRESH is past it, REFRESHING waits for refreshComplete().
	 */
	private static final int REFRESH = 0;

	private static final int PULL_TO_REFRESH = 1;

	private static final int RELEASE_TO_REFRESH = 2;

	private static final int REFRESHING = 3;

	private boolean autoLoadEnabled = true;

	private View footerView;

	private TextView loadFullView;

	private TextView noDataView;

	private TextView moreView;

	private ProgressBar loadingView;

	/**
	 * True from the moment a load is triggered until loadComplete() clears it.
	 */
	private boolean loadingMore;

	/**
	 * Set by setFooterState; while it is true, reaching the footer triggers no load.
	 */
	private boolean noMoreData;

	/**
	 * Count that setFooterState compares against: exactly this many means more pages may follow.
	 */
	private int loadThreshold = 20;

	/**
	 * Updated by onScroll; a drag arms only when this is 0, the header's position.
	 */
	private int firstVisibleItem;

	private int scrollState;

	private int headerState;

	private LayoutInflater inflater;

	private View headerView;

	private ImageView arrowView;

	private TextView tipView;

	private TextView lastUpdateView;

	private ProgressBar refreshingView;

	private RotateAnimation flipUpAnimation;

	private RotateAnimation flipDownAnimation;

	/**
	 * Y of the ACTION_DOWN that armed the drag; each move measures its distance from here.
	 */
	private int startY;

	/**
	 * The header's own top padding from the layout, restored while REFRESHING so the header shows
	 * in full.
	 */
	private int headerPaddingTop;

	/**
	 * Height measured before the header is attached, used both for hiding it and for the release
	 * threshold.
	 */
	private int headerHeight;

	private boolean touchDown;

	private OnRefreshListener refreshListener;

	private OnLoadMoreListener loadMoreListener;

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	public AutoListView(Context context) {
		super(context);
		initView(context);
	}

	public AutoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public AutoListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public final void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public final void setOnLoadMoreListener(OnLoadMoreListener listener) {
		this.autoLoadEnabled = true;
		this.loadMoreListener = listener;
	}

	private void initView(Context context) {
		// The arrow turns 180 degrees about its centre in 100 ms; fillAfter keeps the final angle
		// until the next state clears it.
		flipUpAnimation = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(100);
		flipUpAnimation.setFillAfter(true);
		flipDownAnimation = new RotateAnimation(- 180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(100);
		flipDownAnimation.setFillAfter(true);

		inflater = LayoutInflater.from(context);

		footerView = inflater.inflate(R.layout.listview_footer, null);
		loadFullView = (TextView) footerView.findViewById(R.id.loadFull);
		noDataView = (TextView) footerView.findViewById(R.id.noData);
		moreView = (TextView) footerView.findViewById(R.id.more);
		loadingView = (ProgressBar) footerView.findViewById(R.id.loading);

		headerView = inflater.inflate(R.layout.pull_to_refresh_header, null);
		arrowView = (ImageView) headerView.findViewById(R.id.arrow);
		tipView = (TextView) headerView.findViewById(R.id.tip);
		lastUpdateView = (TextView) headerView.findViewById(R.id.lastUpdate);
		refreshingView = (ProgressBar) headerView.findViewById(R.id.refreshing);

		headerPaddingTop = headerView.getPaddingTop();
		// The header is not laid out yet, so it is measured by hand to learn its height before it
		// is hidden.
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		setHeaderPadding(- headerHeight);

		addHeaderView(headerView);
		addFooterView(footerView);
		setOnScrollListener(this);
	}


	/**
	 * 重置头部刷新日期
	 */
	public final void refreshComplete() {
		KeyboardUtil.getCurrentTime();
		// Formats the lastUpdateTime string with KeyboardUtil.getCurrentTime(), then hides the
		// header again through the REFRESH state.
		lastUpdateView.setText(getContext().getString(R.string.lastUpdateTime, KeyboardUtil.getCurrentTime()));
		headerState = REFRESH;
		updateHeaderState();
	}

	/**
	 * 重置加载更多
	 */
	public final void loadComplete() {
		loadingMore = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;

		if (autoLoadEnabled && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			try {
				// The footer is the last row, so its position equals the last visible one only
				// when the list is scrolled to the end; any exception here is dropped.
				if (!loadingMore && view.getLastVisiblePosition() == view.getPositionForView(footerView) && !noMoreData) {
					if (loadMoreListener != null) {
						loadMoreListener.onLoadMore();
					}
					// Set even with no listener, which blocks further loads until
					// loadComplete().
					loadingMore = true;
				}
			} catch (Exception e) {
				// do nothing
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (headerState == PULL_TO_REFRESH) {
					headerState = REFRESH;
					updateHeaderState();
				} else if (headerState == RELEASE_TO_REFRESH) {
					headerState = REFRESHING;
					updateHeaderState();

					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
				}
				touchDown = false;
				break;
			case MotionEvent.ACTION_DOWN:
				// A press further down the list does not arm a pull, so normal scrolling is not
				// affected.
				if (firstVisibleItem == 0) {
					touchDown = true;
					startY = (int) event.getY();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (touchDown) {
					int tmpY = (int) event.getY();
					int space = tmpY - startY;
					// Example: headerHeight 60 and a 100 px drag give space 100 and topPadding 40;
					// 100 exceeds the 80 px threshold, so the state becomes RELEASE_TO_REFRESH.
					int topPadding = space - headerHeight;
					switch (headerState) {
						case REFRESH:
							// The first downward move only switches the state; the padding starts
							// following the finger on the next move.
							if (space > 0) {
								headerState = PULL_TO_REFRESH;
								updateHeaderState();
							}
							break;
						case PULL_TO_REFRESH:
							setHeaderPadding(topPadding);
							// Passing the threshold needs more than headerHeight + 20 of drag and
							// also a touch scroll in progress.
							if (scrollState == SCROLL_STATE_TOUCH_SCROLL && space > headerHeight + 20) {
								headerState = RELEASE_TO_REFRESH;
								updateHeaderState();
							}
							break;
						case RELEASE_TO_REFRESH:
							setHeaderPadding(topPadding);
							// Dragging back under the threshold returns to PULL_TO_REFRESH, and
							// back above the start point hides the header; from headerHeight + 20
							// upward the state stays.
							if (space > 0 && space < headerHeight + 20) {
								headerState = PULL_TO_REFRESH;
								updateHeaderState();
							} else if (space <= 0) {
								headerState = REFRESH;
								updateHeaderState();
							}
							break;
					}
				}
				break;
		}

		// The event always reaches ListView as well, so the list keeps scrolling during a pull.
		return super.onTouchEvent(event);
	}

	private void setHeaderPadding(int topPadding) {
		headerView.setPadding(headerView.getPaddingLeft(), topPadding,
							  headerView.getPaddingRight(), headerView.getPaddingBottom());
		headerView.invalidate();
	}

	/**
	 * 设置脚部显示状态
	 */
	public final void setFooterState(int state) {
		// Example with loadThreshold 20: 0 shows the no-data text, 12 shows the loaded-all text,
		// and 20 shows the loading views and allows more loads; any other count changes nothing.
		if (state == 0) {
			noMoreData = true;
			loadFullView.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			moreView.setVisibility(View.GONE);
			noDataView.setVisibility(View.VISIBLE);
		} else if (state > 0 && state < loadThreshold ) {
			noMoreData = true;
			loadFullView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
			moreView.setVisibility(View.GONE);
			noDataView.setVisibility(View.GONE);
		} else if(state == loadThreshold) {
			noMoreData = false;
			loadFullView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			moreView.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.GONE);
		}
	}

	private void updateHeaderState() {
		switch (headerState) {
			case REFRESH:
				// Hiding resets the text and the arrow but leaves hidden the views that REFRESHING
				// hid; PULL_TO_REFRESH makes them visible again.
				setHeaderPadding(- headerHeight);
				tipView.setText(R.string.pull_to_refresh);
				refreshingView.setVisibility(View.GONE);
				arrowView.clearAnimation();
				arrowView.setImageResource(R.drawable.pull_to_refresh_arrow);
				break;
			case PULL_TO_REFRESH:
				arrowView.setVisibility(View.VISIBLE);
				tipView.setVisibility(View.VISIBLE);
				lastUpdateView.setVisibility(View.VISIBLE);
				refreshingView.setVisibility(View.GONE);
				tipView.setText(R.string.pull_to_refresh);
				arrowView.clearAnimation();
				arrowView.setAnimation(flipDownAnimation);
				break;
			case RELEASE_TO_REFRESH:
				arrowView.setVisibility(View.VISIBLE);
				tipView.setVisibility(View.VISIBLE);
				lastUpdateView.setVisibility(View.VISIBLE);
				refreshingView.setVisibility(View.GONE);
				tipView.setText(R.string.pull_to_refresh);
				tipView.setText(R.string.release_to_refresh);
				arrowView.clearAnimation();
				arrowView.setAnimation(flipUpAnimation);
				break;
			case REFRESHING:
				// Restores the layout padding so the whole header, now showing only the spinner,
				// stays visible until refreshComplete().
				setHeaderPadding(headerPaddingTop);
				refreshingView.setVisibility(View.VISIBLE);
				arrowView.clearAnimation();
				arrowView.setVisibility(View.GONE);
				tipView.setVisibility(View.GONE);
				lastUpdateView.setVisibility(View.GONE);
				break;
		}
	}

	private void measureView(View child) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// Width is measured against an unspecified parent; height is exact for a fixed layout
		// height and otherwise unspecified, so the content decides it.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int lpHeight = params.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
														  MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
														  MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}
}
