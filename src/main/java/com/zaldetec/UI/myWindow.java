/*
 * Extends the common control row with a window's style number, group-frame color and load-event
 * name, after the shared fields are parsed by myView.readParams.
 */
package com.zaldetec.UI;

import com.config.configImage;

public class myWindow extends myView {
	public int style = 0;
	public String frameColor = "";
	public String loadEvent = "";

	@Override
	public void readParams(String row, int idOffset) {
		super.readParams(row, idOffset);
		style = readInt(row, "_窗体风格");
		frameColor = configImage.readParam(row, "_组框边框颜色");
		loadEvent = configImage.readParam(row, "_加载事件");
	}
}
