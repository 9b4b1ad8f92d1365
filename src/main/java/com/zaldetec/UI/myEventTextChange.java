package com.zaldetec.UI;

import android.text.Editable;
import android.text.TextWatcher;

//编辑框内容改变事件
public class myEventTextChange implements TextWatcher {

	private final myUI myui;
	private final int mId;

	public myEventTextChange(myUI myui, int id) {
		this.myui = myui;
		mId = id;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int i = myui.indexOf(mId);
		if (i >= 0)
			myEventRun.run(((myEdit) myui.viewPro[i]).textChangeEvent, mId);
	}
}
