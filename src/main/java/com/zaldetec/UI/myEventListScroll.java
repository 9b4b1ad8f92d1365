package com.zaldetec.UI;

import android.widget.AbsListView;

//列表滚动时不让外层的滚动视图抢走触摸
public class myEventListScroll implements AbsListView.OnScrollListener {

	public myEventListScroll(myUI myui) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		view.getParent().requestDisallowInterceptTouchEvent(scrollState != SCROLL_STATE_IDLE);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
