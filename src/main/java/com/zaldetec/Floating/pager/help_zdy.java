package com.zaldetec.Floating.pager;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class help_zdy {

	//文件夹中每张图片一页(按文件名排序), tag为图片路径
	public static ArrayList<View> getHelpViews(Context ctx, String folder) {
		ArrayList<View> views = new ArrayList<View>();
		File[] files = new File(folder).listFiles();
		if (files == null)
			return views;
		Arrays.sort(files);
		for (File f : files) {
			if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(png|jpg|jpeg|bmp|gif|webp)")) {
				View v = new View(ctx);
				v.setTag(f.getAbsolutePath());
				views.add(v);
			}
		}
		return views;
	}
}
