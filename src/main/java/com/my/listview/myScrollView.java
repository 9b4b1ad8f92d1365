package com.my.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

//可监听滑动的ScrollView
public class myScrollView extends ScrollView {

	public interface OnScrollChangedListener {
		void onScrollChanged(int x, int y, int oldX, int oldY);
	}

	private OnScrollChangedListener mListener = null;

	public myScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollChangedListener l) {
		mListener = l;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		super.onScrollChanged(x, y, oldX, oldY);
		if (mListener != null)
			mListener.onScrollChanged(x, y, oldX, oldY);
	}
}
