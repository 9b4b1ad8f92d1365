package com.zaldetec.UI;

import android.view.View;
import android.widget.AdapterView;

//列表框选择改变事件
public class myEventListSelChange implements AdapterView.OnItemClickListener {

	private final myUI myui;

	public myEventListSelChange(myUI myui) {
		this.myui = myui;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		int i = myui.indexOfView(parent);
		if (i < 0)
			return;
		myui.setSel(i, position);
		myList pro = (myList) myui.viewPro[i];
		if (pro.selEvent.length() > 0)
			myEventRun.run(pro.selEvent, pro.id);
	}
}
