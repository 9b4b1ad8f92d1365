/*
 * Holds one control's position, parent, colors, font and event-handler names, parsed from a single
 * config row. Subclasses such as myWindow call readParams first and then read their extra tags.
 * Integer fields fall back to 0 when a tag is missing or not numeric. String fields keep whatever
 * configImage.readParam returns.
 */
package com.zaldetec.UI;

import com.config.configImage;
import com.zaldetec.Util.Util;

//界面控件的参数(一行配置)
public class myView {
	public int id = 0;
	public int x = 0;
	public int y = 0;
	public int width = 0;
	public int height = 0;
	public int parentId = 0;
	public int parentGroup = 0;
	public String textColor = "";
	public String backColor = "";
	public int fontSize = 0;
	public boolean fontBold = false;
	public String clickEvent = "";
	public String downEvent = "";
	public String upEvent = "";
	public String moveEvent = "";

	//读取一行配置, id与非0的父id加上idOffset
	public void readParams(String row, int idOffset) {
		id = readInt(row, "_路径") + idOffset;
		// A parent of 0 means top level and is left unshifted so it never becomes a real id. For
		// example, idOffset 10000 turns id 5 with parent 3 into 10005 and 10003, while parent 0
		// stays 0.
		parentId = readInt(row, "_父窗体");
		if (parentId != 0)
			parentId += idOffset;
		parentGroup = readInt(row, "_所属容器分组");
		x = readInt(row, "_起点X");
		y = readInt(row, "_起点Y");
		width = readInt(row, "_宽");
		height = readInt(row, "_高");
		textColor = configImage.readParam(row, "_字体色");
		backColor = configImage.readParam(row, "_背景色");
		fontSize = readInt(row, "_字体大小");
		// Only the exact text "1" counts as bold; "true" or "01" do not.
		fontBold = configImage.readParam(row, "_字体加粗").equals("1");
		clickEvent = configImage.readParam(row, "_单击事件");
		downEvent = configImage.readParam(row, "_按下事件");
		upEvent = configImage.readParam(row, "_弹起事件");
		moveEvent = configImage.readParam(row, "_移动事件");
	}

	//读取整数字段,非数字为0
	static int readInt(String row, String tag) {
		String s = configImage.readParam(row, tag);
		// isNum allows a leading minus, so "-5" gives -5, while "" or "5.0" give 0.
		return Util.isNum(s) ? Integer.parseInt(s) : 0;
	}
}
