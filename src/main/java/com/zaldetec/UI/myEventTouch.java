package com.zaldetec.UI;

import android.view.MotionEvent;
import android.view.View;

//按下、弹起、移动事件
public class myEventTouch implements View.OnTouchListener {

	private final myUI myui;

	public myEventTouch(myUI myui) {
		this.myui = myui;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int i = myui.indexOfView(v);
		if (i < 0)
			return false;
		myView pro = myui.viewPro[i];
		String name = "";
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			name = pro.downEvent;
		else if (event.getAction() == MotionEvent.ACTION_UP)
			name = pro.upEvent;
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
			name = pro.moveEvent;
		if (name.length() > 0)
			myEventRun.run(name, pro.id);
		return false;
	}
}
