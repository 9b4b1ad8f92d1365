package com.my.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * 文件操作(UTF-8). "加密"(pass)文件是受保护的界面文件: 这里只认出它, 不解读.
 */
public class MyFileHoop {

	private static byte[] readBytes(String path) throws IOException {
		File f = new File(path);
		byte[] data = new byte[(int) f.length()];
		InputStream in = new FileInputStream(f);
		try {
			int n = 0;
			while (n < data.length) {
				int r = in.read(data, n, data.length - n);
				if (r < 0)
					break;
				n += r;
			}
		} finally {
			in.close();
		}
		return data;
	}

	//读取文本,文件不存在返回""
	public static String readFile(String path) {
		if (!new File(path).isFile())
			return "";
		try {
			return new String(readBytes(path), StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	//写入文本,自动创建文件夹
	public static boolean writeFile(String path, String text, boolean append) {
		File f = new File(path);
		if (f.getParentFile() != null)
			f.getParentFile().mkdirs();
		try {
			OutputStream out = new FileOutputStream(f, append);
			try {
				out.write(text.getBytes(StandardCharsets.UTF_8));
			} finally {
				out.close();
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean isExists(String path) {
		return new File(path).exists();
	}

	public static boolean createFolder(String path) {
		return new File(path).mkdirs();
	}

	public static boolean delFile(String path) {
		return new File(path).delete();
	}

	public static boolean copyFile(String src, String dst) {
		try {
			InputStream in = new FileInputStream(src);
			try {
				return copyStream(in, dst);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	//把流写入文件,自动创建文件夹
	public static boolean copyStream(InputStream in, String dst) throws IOException {
		File f = new File(dst);
		if (f.getParentFile() != null)
			f.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(f);
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
		} finally {
			out.close();
		}
		return true;
	}

	//读取文件中的整数,没有时返回0
	public static long readLong(String path) {
		String s = readFile(path).trim();
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	//读取 key=value 行中key的值,没有时返回""
	public static String readObject(String path, String key) {
		for (String line : readFile(path).split("\r?\n")) {
			int i = line.indexOf("=");
			if (i != -1 && line.substring(0, i).equals(key))
				return line.substring(i + 1);
		}
		return "";
	}

	public static String filePathToFileName(String path) {
		return path.substring(path.lastIndexOf("/") + 1);
	}

	public static String filePathToFolderPath(String path) {
		int i = path.lastIndexOf("/");
		return i == -1 ? "" : path.substring(0, i);
	}

	//文件内容不是文本时为加密文件
	public static boolean isPass(String path) {
		if (!new File(path).isFile())
			return false;
		try {
			byte[] data = readBytes(path);
			for (byte b : data)
				if (b == 0)
					return true;
			StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(data));
			return false;
		} catch (CharacterCodingException e) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	//读取界面文件: 明文返回内容, 加密文件返回""
	public static String readPassFile(String path) {
		if (isPass(path))
			return "";
		return readFile(path);
	}

	public static boolean writePassFile(String path, String text, boolean append) {
		return writeFile(path, text, append);
	}
}
