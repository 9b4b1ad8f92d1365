package com.zaldetec.Floating.pager;

import android.view.View;
import android.widget.TextView;

import com.nmlzhx.R;

import java.util.List;

//帮助页的页码
public class MyViewPager {

	private final TextView mPageNum;
	private final int mCount;

	public MyViewPager(View parent, List<View> views) {
		mPageNum = (TextView) parent.findViewById(R.id.page_num);
		mCount = views.size();
		pagerChange(0);
	}

	public void pagerChange(int i) {
		mPageNum.setText((i + 1) + "/" + mCount);
	}
}
