package com.my.file;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class srcCopyToData {

	//应用私有文件夹,以"/"结尾
	public static String getAppPrivateDir(Context ctx) {
		return ctx.getFilesDir().getAbsolutePath() + "/";
	}

	//复制assets中的文件
	public static boolean copyFilesFassets(Context ctx, String assetName, String destPath) {
		try {
			InputStream in = ctx.getAssets().open(assetName);
			try {
				return MyFileHoop.copyStream(in, destPath);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
