package com.my.zip;

import com.my.file.MyFileHoop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class upFileZip {

	//解压zipPath到folder, isDelete为真时解压后删除压缩包
	public static boolean upZipFile(String zipPath, String folder, boolean isDelete) {
		try {
			ZipFile zip = new ZipFile(zipPath);
			try {
				Enumeration<? extends ZipEntry> entries = zip.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = entries.nextElement();
					File out = new File(folder, entry.getName());
					if (entry.isDirectory()) {
						out.mkdirs();
						continue;
					}
					InputStream in = zip.getInputStream(entry);
					try {
						MyFileHoop.copyStream(in, out.getPath());
					} finally {
						in.close();
					}
				}
			} finally {
				zip.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		if (isDelete)
			MyFileHoop.delFile(zipPath);
		return true;
	}
}
