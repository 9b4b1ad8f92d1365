package com.my.tool.log;

public class Log {

	public static void writePrompt(String text) {
		System.out.println(text);
	}
}
