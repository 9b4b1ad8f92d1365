package com.my.init;

import com.Mimevex.Ones;
import com.my.tool.log.Log;

//当前用户信息
public class initUser {

	//代理卡号(JSON数组)
	public static String mAgentCard = "[]";

	public static String mUserIco = "";

	public static String mNickName = "";

	public static String mScriptEndDate = "";

	public static void loginSucceed(String ico, String nick) {
		Ones.isLogin = true;
		mUserIco = ico;
		mNickName = nick;
	}

	public static void setScriptEndDate(String date) {
		mScriptEndDate = date;
		Log.writePrompt("脚本到期时间:" + date);
	}
}
