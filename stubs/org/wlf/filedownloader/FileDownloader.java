/*
 * Stand-in for the org.wlf.filedownloader library (not served here): a small working downloader.
 * start(url) downloads over HTTP (okhttp) on a background thread into the folder given to init,
 * and reports progress and the finished file's path on the main thread to the registered listener.
 * pause stops a download; starting it again downloads it again.
 */
package org.wlf.filedownloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

	public interface OnDownloadListener {
		void onProgress(String url, int percent);

		void onFinished(String url, String filePath);
	}

	private static final OkHttpClient client = new OkHttpClient();
	private static final Handler main = new Handler(Looper.getMainLooper());
	private static final Map<String, Thread> running = new HashMap<String, Thread>();
	private static String folder = "";
	private static OnDownloadListener listener = null;

	public static void init(String downloadFolder) {
		folder = downloadFolder;
	}

	public static void registerListener(OnDownloadListener l) {
		listener = l;
	}

	public static synchronized void start(final String url) {
		if (running.containsKey(url))
			return;
		Thread t = new Thread() {
			public void run() {
				download(url, this);
			}
		};
		running.put(url, t);
		t.start();
	}

	/**
	 * Unlike the library, which resumes a paused download from where it stopped, the next start
	 * here fetches the whole file again.
	 */
	public static synchronized void pause(String url) {
		Thread t = running.remove(url);
		if (t != null)
			t.interrupt();
	}

	/**
	 * deleteListener is never called here, whereas the library reports the outcome of a delete to
	 * it.
	 */
	public static void delete(String url, boolean deleteFile, Object deleteListener) {
		pause(url);
		if (deleteFile)
			fileOf(url).delete();
	}

	public static synchronized void release() {
		for (Thread t : running.values())
			t.interrupt();
		running.clear();
	}

	private static File fileOf(String url) {
		return new File(folder, url.substring(url.lastIndexOf('/') + 1));
	}

	private static synchronized boolean isCurrent(String url, Thread t) {
		return running.get(url) == t;
	}

	private static void download(final String url, final Thread self) {
		final File file = fileOf(url);
		boolean done = false;
		try {
			file.getParentFile().mkdirs();
			Response response = client.newCall(new Request.Builder().url(url).build()).execute();
			long total = response.body().contentLength();
			InputStream in = response.body().byteStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buf = new byte[8192];
				long got = 0;
				int last = -1, n;
				while ((n = in.read(buf)) > 0) {
					if (!isCurrent(url, self))
						return;
					out.write(buf, 0, n);
					got += n;
					final int percent = total > 0 ? (int) (got * 100 / total) : 0;
					if (percent != last) {
						last = percent;
						main.post(new Runnable() {
							public void run() {
								if (listener != null && isCurrent(url, self))
									listener.onProgress(url, percent);
							}
						});
					}
				}
				done = true;
			} finally {
				out.close();
				response.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!done) {
			finish(url, self);
			return;
		}
		// A finished download stays current until this post, so the progress posted before it still reports.
		main.post(new Runnable() {
			public void run() {
				if (finish(url, self) && listener != null)
					listener.onFinished(url, file.getAbsolutePath());
			}
		});
	}

	private static synchronized boolean finish(String url, Thread t) {
		return running.remove(url, t);
	}
}
