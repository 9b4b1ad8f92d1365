package com.zaldetec.UI;

import com.zaldetec.kaifaban.guagua.guagua;

//把事件交给脚本引擎
public class myEventRun {

	public static void run(String event, int id) {
		new guagua().runEvent(event, id);
	}
}
