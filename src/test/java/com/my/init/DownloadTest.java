/*
 * Robolectric test of the update download. A local HTTP server streams a 300 KB file slowly in 10
 * KB chunks while the test drives the update panel through start, pause, resume and finish. It
 * checks the button and progress text in each state, that the saved file matches byte for byte,
 * and that an install intent with a content URI from the app's provider is started.
 */
package com.my.init;

import static com.nmlzhx.Sandbox.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.Mimevex.Ones;
import com.nmlzhx.R;
import com.nmlzhx.Sandbox;
import com.sun.net.httpserver.HttpServer;
import com.zaldetec.child.MainActivity;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app download from the update panel. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

	@Test
	public void downloadShowsProgressPausesResumesAndInstalls() throws Exception {
		Sandbox.reset("download");
		final byte[] apk = new byte[300 * 1024];
		// Byte values cycle through 0 to 255, so any shifted or missing chunk fails the final
		// array comparison.
		for (int i = 0; i < apk.length; i++)
			apk[i] = (byte) i;
		// Port 0 picks a free port, which is read back to build the download URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/app.apk", exchange -> {
			exchange.sendResponseHeaders(200, apk.length);
			OutputStream out = exchange.getResponseBody();
			try {
				// The file is sent as 30 chunks with 20 ms pauses, about 600 ms in all, which
				// leaves time to pause midway.
				for (int i = 0; i < apk.length; i += 10240) {
					out.write(apk, i, Math.min(10240, apk.length - i));
					out.flush();
					Thread.sleep(20);
				}
			} catch (Exception e) {
				// the client went away (paused)
			}
			exchange.close();
		});
		server.start();
		try {
			initGuaGuaDown.down_url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
			MainActivity main = Sandbox.start();
			main.findViewById(R.id.my_main_guagua).setVisibility(View.VISIBLE);
			View button1 = main.findViewById(R.id.button1);
			TextView down = (TextView) main.findViewById(R.id.down_but);
			button1.performClick();
			assertEquals(View.GONE, button1.getVisibility());
			// Waits for a one- or two-digit percent from 1 to 99, so progress has started but not
			// finished.
			waitUntil(() -> down.getText().toString().matches("[1-9]\\d?%"));
			down.performClick();
			assertEquals("[已暂停]点击继续下载", down.getText().toString());
			// After a wait and a drained main looper the text must still read paused, so no late
			// progress report may overwrite it.
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
			assertEquals("[已暂停]点击继续下载", down.getText().toString());
			down.performClick();
			// the finished report is posted after the last progress
			waitUntil(() -> button1.getVisibility() == View.VISIBLE);
			assertEquals("100%", down.getText().toString());

			assertEquals(View.VISIBLE, button1.getVisibility());
			// The saved file is always named zaldetec.apk under Ones.downFilePaht.
			assertArrayEquals(apk, Files.readAllBytes(Paths.get(Ones.downFilePaht + "/zaldetec.apk")));
			// The install must use a content URI from the app's provider, not a file URI.
			Intent install = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertEquals("content", install.getData().getScheme());
			assertEquals(main.getString(R.string.provider_name), install.getData().getAuthority());
		} finally {
			server.stop(0);
		}
	}
}
