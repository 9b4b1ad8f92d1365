package com.config;

import android.text.TextUtils;

/**
 * 界面配置行的读写: 一行由 "名称:值" 字段以 "┊" 连接而成, 常以 "@" 结尾.
 */
public class configImage {

	private static final String SEP = "┊";

	//读取字段值,不存在时返回""
	public static String readParam(String row, String tag) {
		for (String field : row.split(SEP)) {
			if (field.startsWith(tag + ":"))
				return field.substring(tag.length() + 1);
		}
		return "";
	}

	//设置字段值,不存在时添加(在结尾的"@"之前)
	public static String SetParam(String row, String tag, String value) {
		String[] fields = row.split(SEP, -1);
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].startsWith(tag + ":")) {
				fields[i] = tag + ":" + value;
				return TextUtils.join(SEP, fields);
			}
		}
		String field = tag + ":" + value;
		if (row.equals(""))
			return field;
		if (row.endsWith(SEP + "@"))
			return row.substring(0, row.length() - 1) + field + SEP + "@";
		return row + SEP + field;
	}
}
