package com.zaldetec.Floating;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.my.file.MyFileHoop;
import com.zaldetec.UI.myEventClick;
import com.zaldetec.UI.myUI;
import com.zaldetec.UI.myUIParam;

//大悬浮窗: 脚本的主窗体文件(控件id不加偏移)
public class FloatingBig extends FrameLayout {

	public myUI myui;

	public FloatingBig(Context context) {
		super(context);
		myui = new myUI(this, context);
		myui.createUI(myUIParam.viewMainPath, 0, MyFileHoop.isPass(myUIParam.viewMainPath), false);
		myui.tabShow();
		//单击: 有单击事件的控件、单选框、系统按钮图片、TAB页标题与组框标题
		myEventClick click = new myEventClick(myui);
		for (int i = 0; i < myui.views.length; i++) {
			int type = myui.viewType[i];
			if (type != 1 && (myui.viewPro[i].clickEvent.length() > 0 || type == 3 || (type == 9 && myui.viewPro[i].id < 3005)))
				myui.views[i].setOnClickListener(click);
		}
		for (View ex : myui.viewExs)
			ex.setOnClickListener(click);
	}
}
