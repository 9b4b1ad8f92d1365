package com.zaldetec.UI;

import com.config.configImage;
import com.config.confingInterface2;

//TAB容器: 每页(_第N容器)一个标题
public class myTab extends myList {
	public int count = 0;
	public String selItemColor = "";
	public String selFontColor = "";

	@Override
	public void readParams(String row, int idOffset) {
		super.readParams(row, idOffset);
		count = items.length;
		selItemColor = configImage.readParam(row, "_选中背景色");
		selFontColor = configImage.readParam(row, "_选中字体色");
	}

	@Override
	String itemTag() {
		return "容器";
	}

	public int getPagingHeight(int g) {
		return height;
	}

	public int getPagingTop(int g) {
		return g * height;
	}

	//主界面滚动位置y所在的页, 最大为count
	public int getPagingIndex(int y) {
		int i = 0;
		while (i < count && y >= (int) ((getPagingTop(i + 1) + (i + 1) * confingInterface2.mGroupSpacing) * myUIParam.pcToPhoneZoom))
			i++;
		return i;
	}
}
