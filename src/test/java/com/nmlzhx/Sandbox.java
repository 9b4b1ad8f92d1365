/*
 * Gives each test a fresh sdcard folder under target/sandbox and points the shared Ones paths at
 * it. It also clears the login and floating-window state, so tests never see each other's
 * leftovers. record and printed swap System.out for a buffer and back, and must be called in that
 * order.
 */
package com.nmlzhx;

import static org.junit.Assert.assertTrue;

import com.Mimevex.Ones;
import com.zaldetec.Floating.FloatingShow;
import com.zaldetec.child.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: a fresh sdcard folder under target/, the app's shared statics reset, and stdout read back. */
public class Sandbox {

	private static ByteArrayOutputStream out;
	private static PrintStream console;

	public static String reset(String name) {
		File root = new File("target/sandbox/" + name).getAbsoluteFile();
		// Deleted first so that files from an earlier run never leak in; the folder itself is not
		// recreated here.
		delete(root);
		Ones.sdFilePath = root + "/sdcard";
		Ones.scriptRootPath = Ones.sdFilePath + "/packaging";
		Ones.downFilePaht = Ones.sdFilePath + "/download";
		Ones.isLogin = false;
		FloatingShow.smallWindow = null;
		FloatingShow.bigWindow = null;
		return Ones.sdFilePath;
	}

	public static MainActivity start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		return main;
	}

	/** Runs the main looper until done holds, for up to five seconds, and asserts it. */
	public static void waitUntil(BooleanSupplier done) throws InterruptedException {
		// 250 rounds of 20 ms make the five seconds. The looper is idled each round so that work
		// posted from background threads gets to run.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Starts recording what the app prints. */
	public static void record() {
		console = System.out;
		out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
	}

	/** What was printed since record(), and recording stops. */
	public static String printed() {
		System.setOut(console);
		return out.toString();
	}

	static void delete(File f) {
		// listFiles gives null for a plain file or a missing path, which ends the recursion.
		// Children go first because a non-empty folder cannot be deleted.
		File[] children = f.listFiles();
		if (children != null)
			for (File c : children)
				delete(c);
		f.delete();
	}
}
