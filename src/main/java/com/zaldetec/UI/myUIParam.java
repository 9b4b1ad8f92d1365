/*
 * Holds shared static display settings (zoom factor, start offsets, control heights, font size and
 * colors) that UI code reads as globals. The values below are only defaults used until they are
 * overwritten.
 */
package com.zaldetec.UI;

import android.graphics.Color;

//界面参数, FloatingCreate.init按悬浮窗配置设置
public class myUIParam {
	/**
	 * ConvertTest sets this to 2 before checking myTab page indices, and since it is static the
	 * value outlives that test.
	 */
	public static float pcToPhoneZoom = 1;
	public static String viewMainPath = "";
	public static int minFloatingInitX = 0;
	public static int minFloatingInitY = 0;
	public static int comboHeight = 24;
	public static int tabTitleHeight = 24;
	public static int editTextHeight = 12;
	public static int radioFontSize = 12;
	public static int tabTitleSelColor = Color.rgb(255, 127, 39);
	public static int tabTitleNoSelColor = Color.rgb(0, 162, 232);
	public static int listSelItemColor = Color.rgb(255, 201, 14);
	public static int listBackColor = Color.WHITE;
	public static int groupColor = Color.GRAY;
	public static int textColor = Color.BLACK;
}
