package com.my.popuplayout;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class layout_corner {

	//圆角背景,保留原背景色
	public static void setCornerRadius(View view, float radiusDp) {
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(view.getBackground() instanceof ColorDrawable
				? ((ColorDrawable) view.getBackground()).getColor() : Color.WHITE);
		bg.setCornerRadius(radiusDp * view.getResources().getDisplayMetrics().density);
		view.setBackgroundDrawable(bg);
	}
}
