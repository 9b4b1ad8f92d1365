/*
 * Runs the FTP client against an in-memory FTP server and the HTTP reader against a local HTTP
 * server. It checks that each change really lands on the server and that failures come back as
 * null or as an error text. The FTP code finds its server, user and password through the Ones
 * statics, and the HTTP reader needs Ones.activity for its connectivity check. Both are therefore
 * set before any call.
 */
package com.nmlzhx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.Mimevex.Ones;
import com.my.file.MyFileHoop;
import com.my.file.fileStruct;
import com.my.ftp.myFtp;
import com.my.http.httpRead;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** FTP files through the stand-in's FTP client, the HTTP read and the student check. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {

	@Test
	public void ftpFilesReallyChangeOnTheServer() throws Exception {
		String sd = Sandbox.reset("ftp");
		FakeFtpServer server = new FakeFtpServer();
		// Port 0 lets the server take a free port, which is read back below to build the host:port
		// address.
		server.setServerControlPort(0);
		server.addUserAccount(new UserAccount("user", "pass", "/"));
		UnixFakeFileSystem fs = new UnixFakeFileSystem();
		// The fake file system starts empty, so the root must be added before anything can be
		// created under it.
		fs.add(new DirectoryEntry("/"));
		server.setFileSystem(fs);
		server.start();
		try {
			Ones.ftp_addr = "127.0.0.1:" + server.getServerControlPort();
			Ones.ftp_name = "user";
			Ones.ftp_pass = "pass";
			MyFileHoop.writeFile(sd + "/a.txt", "abc", false);
			MyFileHoop.writeFile(sd + "/b.txt", "hello", false);
			myFtp ftp = new myFtp();
			assertEquals("成功", ftp.folderCreate("/up"));
			assertEquals("成功", ftp.fileUpload("/up/a.txt", sd + "/a.txt", null, 0));
			assertEquals("成功", ftp.fileUpload("/up/b.txt", sd + "/b.txt", null, 0));
			List<fileStruct> files = ftp.folderFiles("/up");
			assertEquals(2, files.size());
			// The listing is expected in name order, a.txt then b.txt, with sizes 3 and 5, the
			// byte lengths of "abc" and "hello".
			assertEquals("a.txt", files.get(0).fileName);
			assertEquals(3, files.get(0).size);
			assertEquals(5, files.get(1).size);
			assertEquals("成功", ftp.fileRename("/up/a.txt", "/up/c.txt"));
			assertEquals("成功", ftp.fileDown("/up/c.txt", sd + "/c.txt", null, 0));
			assertArrayEquals("abc".getBytes(), Files.readAllBytes(Paths.get(sd + "/c.txt")));
			assertEquals("成功", ftp.fileRemove("/up/b.txt"));
			assertEquals(1, ftp.folderFiles("/up").size());
			// Checked on the fake file system itself rather than through the client, so the rename
			// is seen from the server side.
			assertTrue(fs.exists("/up/c.txt"));

			// A missing folder, a missing file and a wrong password each fail: listings come back
			// null and the download comes back as text starting with 错误.
			assertNull(ftp.folderFiles("/nothing"));
			assertTrue(ftp.fileDown("/up/none.txt", sd + "/none.txt", null, 0).startsWith("错误"));
			Ones.ftp_pass = "wrong";
			assertNull(ftp.folderFiles("/up"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void httpReadAndStudentCheck() throws Exception {
		Ones.activity = Robolectric.buildActivity(Activity.class).setup().get();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/page", exchange -> {
			byte[] body = "页面内容".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page";
			assertEquals("页面内容", httpRead.readHttp(url));
			ConnectivityManager cm = (ConnectivityManager) Ones.activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			// Every network the shadow knows of is marked disconnected. After that readHttp gives
			// an empty string even though the server is still up.
			for (NetworkInfo info : cm.getAllNetworkInfo())
				shadowOf(cm).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
						info.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
			assertEquals("", httpRead.readHttp(url));
		} finally {
			server.stop(0);
		}
		// All three give 0: a short number, a non-number, and 3000000000, which is above the int
		// range.
		assertEquals(0, httpRead.checkStudent("123"));
		assertEquals(0, httpRead.checkStudent("qq"));
		assertEquals(0, httpRead.checkStudent("3000000000"));
	}
}
