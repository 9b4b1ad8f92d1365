package com.my.file;

//ftp文件信息
public class fileStruct {
	public String fileName = "";
	public String lastTime = "";
	public long size = 0;
}
