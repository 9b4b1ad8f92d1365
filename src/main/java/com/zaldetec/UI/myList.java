package com.zaldetec.UI;

import com.config.configImage;

//列表框: 行(_第N行)与选择项
public class myList extends myView {
	public String[] items = new String[0];
	public int sel = 0;
	public String selEvent = "";

	@Override
	public void readParams(String row, int idOffset) {
		super.readParams(row, idOffset);
		items = new String[Math.max(0, readInt(row, "_总个数"))];
		for (int i = 0; i < items.length; i++)
			items[i] = configImage.readParam(row, "_第" + (i + 1) + itemTag());
		sel = readInt(row, "_目前选择项");
		selEvent = configImage.readParam(row, "_选择改变事件");
	}

	String itemTag() {
		return "行";
	}
}
