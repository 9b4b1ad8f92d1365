package com.zaldetec.UI;

import com.config.configImage;

public class myEdit extends myView {
	public String getFocus = "";
	public String loseFocus = "";
	public String textChangeEvent = "";

	@Override
	public void readParams(String row, int idOffset) {
		super.readParams(row, idOffset);
		getFocus = configImage.readParam(row, "_获得焦点事件");
		loseFocus = configImage.readParam(row, "_失去焦点事件");
		textChangeEvent = configImage.readParam(row, "_内容改变事件");
	}
}
