/*
 * Points all storage paths into target/app-start before launching MainActivity, then idles the
 * main looper so posted setup work runs. It lists each main-screen control from loadScript.myui
 * with its class, id, text, bounds and visibility, and prints the page header texts. It then
 * renders the decor view into a PNG.
 */
package com.nmlzhx;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Mimevex.Ones;
import com.my.init.loadScript;
import com.zaldetec.child.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start example: MainActivity launched under Robolectric (the host) with the shipped
 * script. It prints what the main screen shows and writes target/main-screen.png.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		String sd = new File("target/app-start/sdcard").getAbsolutePath();
		// The paths must be set before the activity is built, because onCreate extracts the script
		// and sets up downloads from them.
		Ones.sdFilePath = sd;
		Ones.scriptRootPath = sd + "/packaging";
		Ones.downFilePaht = sd + "/download";
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs whatever onCreate posted to the main looper before any view is read.
		ShadowLooper.idleMainLooper();

		System.out.println("== main screen of " + Ones.gcName);
		// views and viewPro are parallel arrays: the same index describes the same control.
		for (int i = 0; i < loadScript.myui.views.length; i++) {
			View v = loadScript.myui.views[i];
			System.out.println(v.getClass().getSimpleName() + " id=" + loadScript.myui.viewPro[i].id
					+ (v instanceof TextView ? " text=" + ((TextView) v).getText() : "")
					+ " at " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight()
					+ (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
		}
		ViewGroup body = (ViewGroup) main.findViewById(R.id.my_main_body);
		for (int i = 0; i < body.getChildCount(); i++)
			if (body.getChildAt(i).getClass() == TextView.class)
				System.out.println("page header: " + ((TextView) body.getChildAt(i)).getText());

		View root = main.getWindow().getDecorView();
		// The NATIVE graphics mode set on the class is what makes the draw produce real pixels;
		// the bitmap takes the decor view's laid-out size.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		FileOutputStream out = new FileOutputStream("target/main-screen.png");
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screenshot: target/main-screen.png");
	}
}
