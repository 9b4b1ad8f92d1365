/*
 * Compiles a tiny JNI library with gcc while the test runs. It then checks that cpp reports a
 * missing library path through mErr and, once the library is loaded, passes main calls to the
 * native function.
 */
package com.nmlzhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldetec.cpp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** A small JNI library built here for this machine, loaded and called through cpp. */
public class NativeTest {

	/**
	 * C source for Java_com_zaldetec_cpp_main, the JNI name bound to cpp.main(String). It copies
	 * at most 255 UTF-8 bytes of the argument in reverse order, so "abc" comes back as "cba".
	 */
	private static final String SOURCE = "#include <jni.h>\n#include <string.h>\n"
			+ "JNIEXPORT jstring JNICALL Java_com_zaldetec_cpp_main(JNIEnv *env, jobject self, jstring ic) {\n"
			+ "  const char *s = (*env)->GetStringUTFChars(env, ic, 0);\n  char out[256];\n  size_t n = strlen(s);\n"
			+ "  if (n > 255) n = 255;\n  for (size_t i = 0; i < n; i++) out[i] = s[n - 1 - i];\n  out[n] = 0;\n"
			+ "  (*env)->ReleaseStringUTFChars(env, ic, s);\n  return (*env)->NewStringUTF(env, out);\n}\n";

	@Test
	public void loadsAndCallsTheLibrary() throws Exception {
		File dir = new File("target/native").getAbsoluteFile();
		dir.mkdirs();
		File c = new File(dir, "reverse.c"), so = new File(dir, "libreverse.so");
		Files.write(c.toPath(), SOURCE.getBytes(StandardCharsets.UTF_8));
		// jni.h sits in the JDK's include folder and jni_md.h in its linux subfolder, so this
		// needs a JDK, gcc and Linux.
		String inc = System.getProperty("java.home") + "/include";
		Process gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", "-I" + inc, "-I" + inc + "/linux", "-o", so.getPath(),
				c.getPath()).inheritIO().start();
		assertEquals(0, gcc.waitFor());

		cpp lib = new cpp();
		assertFalse(lib.init(dir + "/none.so"));
		assertEquals("so文件路径不存在!", lib.mErr);
		assertTrue(lib.init(so.getPath()));
		assertEquals("cba", lib.main("abc"));
	}
}
