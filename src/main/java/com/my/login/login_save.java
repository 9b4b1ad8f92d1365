package com.my.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldetec.Util.Util;

/**
 * 登录信息的保存. 登录由平台的账号服务完成, 程序本身不写入ID.
 */
public class login_save {

	private static final String NAME = "login_save";

	public static SharedPreferences get(Context ctx) {
		return ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	//用户ID, 0为未登录
	public static int getID(Context ctx) {
		return get(ctx).getInt("id", 0);
	}

	public static String getPhoneNum(Context ctx) {
		return get(ctx).getString("phone", "");
	}

	public static int getPeasNum(Context ctx) {
		String s = get(ctx).getString("peas", "0");
		return Util.isAllNum(s) ? Integer.parseInt(s) : 0;
	}

	public static void setPeasNum(Context ctx, String s) {
		get(ctx).edit().putString("peas", s).commit();
	}

	public static void setPeasMax(Context ctx, String s) {
		get(ctx).edit().putString("peasMax", s).commit();
	}
}
