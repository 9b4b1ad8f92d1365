/*
 * Routes UI updates from the script engine as Handler messages: what is the action code, arg1 the
 * control id, arg2 the value and obj the text. Ids of 10000 and above go to loadScript's handler
 * for the main screen. All other ids go to a main-thread handler that applies them to the floating
 * big window through myProperties.
 */
package com.zaldetec.kaifaban.guagua.ccalljava;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Mimevex.Ones;
import com.my.init.loadScript;
import com.zaldetec.Floating.FloatingShow;
import com.zaldetec.UI.myProperties;

/**
 * 脚本引擎对界面的调用: 控件id不小于10000的属于主界面, 其余属于悬浮窗.
 */
public class CCallUI {

	public static final int SET_CHECK = 1;
	public static final int SET_TEXT = 2;
	public static final int SET_SEL = 3;

	private static final Handler floatingHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Runs on the main thread, so views can be changed directly, and it needs
			// FloatingShow.bigWindow to exist when a message arrives.
			new myProperties(msg, FloatingShow.bigWindow.myui, Ones.context).setPro();
		}
	};

	public static void SetCheck(int win, int id, int sel) {
		send(SET_CHECK, id, sel, null);
	}

	public static void SetWindowText(int win, int id, String text) {
		send(SET_TEXT, id, 0, text);
	}

	public static void SetCurSel(int win, int id, int sel) {
		send(SET_SEL, id, sel, null);
	}

	private static void send(int what, int id, int value, String text) {
		// For example, id 10005 goes to the main screen and id 5 to the floating window.
		Handler h = id >= 10000 ? loadScript.msgHandler : floatingHandler;
		h.sendMessage(h.obtainMessage(what, id, value, text));
	}
}
