package com.my.activityLayout;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

//无标题的弹出对话框
public class ShowPopupLayout extends Dialog {

	public ShowPopupLayout(Context context, View view) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(view);
	}
}
