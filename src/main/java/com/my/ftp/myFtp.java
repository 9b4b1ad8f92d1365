/*
 * Thin FTP wrapper. Each method creates a new guagua, passes its arguments on unchanged, logs the
 * call to standard output and returns guagua's result string. The exception is folderFiles, which
 * turns guagua's JSON listing into fileStruct objects. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.my.ftp;

import com.my.file.fileStruct;
import com.zaldetec.kaifaban.guagua.guagua;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class myFtp {
	
	
	
	// 新建目录
	public String folderCreate( String folderPath) {
    	guagua gg=new guagua();
		System.out.println("----------myFtp_folderCreate:"+folderPath); 
		return gg.ftpFolderCreate(folderPath);
	}  
	
	// 删除文件
	public String fileRemove(String ftpPath) {
    	guagua gg=new guagua();
		System.out.println("----------myFtp_fileRemove:"+ftpPath); 
		return gg.ftpFileRemove(ftpPath);
	}  
	
	// 重命名文件
	public String fileRename(String oldPath,String newPath) {
    	guagua gg=new guagua();
		System.out.println("----------myFtp_fileRename:"+oldPath+","+newPath); 
		return gg.ftpFileRename(oldPath,newPath);
	}  
	
	// 获取ftp下路径的文件信息列表 [失败返回null]
	public List<fileStruct> folderFiles( String folderPath){
    	guagua gg=new guagua();
    	String fh=gg.ftpFolderFiles(folderPath);
    	System.out.println("----------myFtp_folderFiles:"+fh);
		// A reply beginning with "错误" marks a failure; any other reply is parsed as a JSON array
		// of file objects.
		if(fh.startsWith("错误")){
			return null;
		}else{
			// A raw ArrayList, which is why the class suppresses unchecked warnings.
			List<fileStruct> tmpList = new ArrayList();
	        try {
	        	JSONArray jsonArray = new JSONArray(fh);
				int lengthx = jsonArray.length();
				for (int i = 0; i < lengthx; i++) {
					JSONObject jsonobject = jsonArray.getJSONObject(i);
					fileStruct fs=new fileStruct();
					// A missing key or a JSON null leaves that fileStruct field at its default
					// value.
					if (!jsonobject.isNull("fileName")) {
						fs.fileName = jsonobject.getString("fileName");
					}
					if (!jsonobject.isNull("lastTime")) {
						fs.lastTime = jsonobject.getString("lastTime");
					}
					if (!jsonobject.isNull("size")) {
						fs.size = jsonobject.getLong("size");
					}
					tmpList.add(fs);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			return tmpList;
		}
		
	}
	
	// 上传
	public String fileUpload( String ftpPath,String localPath,Object msgHandle, int mode) {
		System.out.println("----------myFtp_fileUpload:"+ftpPath); 
    	guagua gg=new guagua();
		// msgHandle and mode are passed through as-is; guagua alone gives them meaning.
		String fh= gg.ftpFileUpload( ftpPath,localPath, msgHandle,  mode);
		System.out.println("----------myFtp_fileUpload-fh:"+fh);
		return fh;
	}
	
	// 下载
	public String fileDown( String ftpPath,String localPath,Object msgHandle, int mode) {
		System.out.println("----------myFtp_fileDown:"+ftpPath); 
    	guagua gg=new guagua();
		String fh= gg.ftpFileDown( ftpPath,localPath, msgHandle,  mode);
		System.out.println("----------myFtp_fileDown-fh:"+fh);
		return fh;
	}
	


}
