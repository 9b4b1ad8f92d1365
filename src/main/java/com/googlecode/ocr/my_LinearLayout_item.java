package com.googlecode.ocr;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

//竖直排列的条目容器
public class my_LinearLayout_item {

	private LinearLayout mLayout;

	public my_LinearLayout_item(Context ctx) {
		mLayout = new LinearLayout(ctx);
		mLayout.setOrientation(LinearLayout.VERTICAL);
	}

	public void addItem(View view) {
		mLayout.addView(view);
	}

	public View getView() {
		return mLayout;
	}

	public int getCount() {
		return mLayout.getChildCount();
	}

	public View getItem(int i) {
		return mLayout.getChildAt(i);
	}
}
