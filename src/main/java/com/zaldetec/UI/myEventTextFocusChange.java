package com.zaldetec.UI;

import android.view.View;

//编辑框获得、失去焦点事件
public class myEventTextFocusChange implements View.OnFocusChangeListener {

	private final myUI myui;

	public myEventTextFocusChange(myUI myui) {
		this.myui = myui;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int i = myui.indexOfView(v);
		if (i < 0)
			return;
		myEdit pro = (myEdit) myui.viewPro[i];
		String name = hasFocus ? pro.getFocus : pro.loseFocus;
		if (name.length() > 0)
			myEventRun.run(name, pro.id);
	}
}
