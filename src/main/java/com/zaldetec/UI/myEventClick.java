package com.zaldetec.UI;

import android.view.View;
import android.widget.RadioButton;

//单击事件
public class myEventClick implements View.OnClickListener {

	private final myUI myui;

	public myEventClick(myUI myui) {
		this.myui = myui;
	}

	@Override
	public void onClick(View v) {
		int i = myui.indexOfView(v);
		if (i < 0)
			return;
		myView pro = myui.viewPro[i];
		int type = myui.viewType[i];
		if (type == 11 && v != myui.views[i]) {
			//TAB页标题: 选中该页
			myui.setSel(i, (Integer) v.getTag());
			if (((myTab) pro).selEvent.length() > 0)
				myEventRun.run(((myTab) pro).selEvent, pro.id);
			return;
		}
		if (type == 3) {
			//单选框: 取消同一父控件同一页中的其它单选框
			for (int j = 0; j < myui.views.length; j++) {
				myView other = myui.viewPro[j];
				if (j != i && myui.viewType[j] == 3 && other.parentId == pro.parentId && other.parentGroup == pro.parentGroup)
					((RadioButton) myui.views[j]).setChecked(false);
			}
		}
		//系统按钮图片(id小于3005)没有事件也交给引擎
		if (pro.clickEvent.length() > 0 || (type == 9 && pro.id < 3005))
			myEventRun.run(pro.clickEvent, pro.id);
	}
}
