package com.zaldetec.UI;

import android.view.View;
import android.widget.AdapterView;

//组合框选择改变事件
public class myEventComboSelChange implements AdapterView.OnItemSelectedListener {

	private final myUI myui;

	public myEventComboSelChange(myUI myui) {
		this.myui = myui;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
		int i = myui.indexOfView(parent);
		if (i < 0 || ((myCombo) myui.viewPro[i]).sel == position)
			return;
		myui.setSel(i, position);
		myCombo pro = (myCombo) myui.viewPro[i];
		if (pro.selEvent.length() > 0)
			myEventRun.run(pro.selEvent, pro.id);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
