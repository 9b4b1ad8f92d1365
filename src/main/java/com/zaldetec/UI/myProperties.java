package com.zaldetec.UI;

import android.content.Context;
import android.os.Message;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zaldetec.kaifaban.guagua.ccalljava.CCallUI;

//按CCallUI的消息改变控件: what为类型, arg1为控件id, arg2为值, obj为文字
public class myProperties {

	private final Message msg;
	private final myUI myui;

	public myProperties(Message msg, myUI myui, Context ctx) {
		this.msg = msg;
		this.myui = myui;
	}

	public void setPro() {
		int i = myui.indexOf(msg.arg1);
		if (i < 0)
			return;
		if (msg.what == CCallUI.SET_CHECK)
			((CompoundButton) myui.views[i]).setChecked(msg.arg2 == 1);
		else if (msg.what == CCallUI.SET_TEXT)
			((TextView) myui.views[i]).setText((String) msg.obj);
		else if (msg.what == CCallUI.SET_SEL)
			myui.setSel(i, msg.arg2);
	}
}
