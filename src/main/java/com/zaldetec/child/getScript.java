/*
 * Prepares the script project on storage. extractScript copies script.txt from assets into a
 * private folder and reads the project name, version, resolution and app name into Ones. It then
 * decides whether script.zip must be unpacked into the project folder. Unpacking is skipped only
 * when the APK file's modification time matches the one saved after the last unpack, developer
 * info is present, and the main-window UI file exists. After unpacking, it records the version and
 * the new APK time so that the next start can skip.
 */
package com.zaldetec.child;

import android.annotation.SuppressLint;

import com.Mimevex.Ones;
import com.my.file.MyFileHoop;
import com.my.file.srcCopyToData;
import com.my.tool.log.Log;
import com.my.zip.upFileZip;
import com.zaldetec.Util.Util;

import java.io.File;

@SuppressLint("UseValueOf")
public class getScript
{
	//=======================================================================================================================================
	
	public static void extractScript()
	{
		MyFileHoop.createFolder(Ones.sdFilePath+"/工程文件");
		MyFileHoop.createFolder(Ones.scriptRootPath+"/工程文件");
		
		String exePath = srcCopyToData.getAppPrivateDir(Ones.context)+"1";
		MyFileHoop.createFolder(exePath);
		
		//复制脚本配置文件
		srcCopyToData.copyFilesFassets(Ones.context, "script.txt", exePath+"/script.txt");
		//读取脚本的配置信息
		Ones.gcName = MyFileHoop.readObject(exePath+"/script.txt", "gcName");
		Ones.scriptVersion = MyFileHoop.readObject(exePath+"/script.txt", "banben");
		Ones.scriptResolution = MyFileHoop.readObject(exePath+"/script.txt", "fenbianlv");
		
		Ones.packageName = Ones.activity.getPackageName();
		Ones.appName = MyFileHoop.readObject(exePath+"/script.txt", "appName");
		
		if(Ones.packageName != null)//保存包名
		{
        	MyFileHoop.writeFile(Ones.sdFilePath+"/appPackageName.txt", Ones.packageName, false);
		}
				
		Log.writePrompt("当前脚本名:"+Ones.gcName+",版本:"+Ones.scriptVersion+",分辨率:"+Ones.scriptResolution);
		
		//判断是否要重新解包
		{
			String adminName = Util.getScriptAdmin(Ones.gcName);
			
			//安装包时间与记录不一致时重新解包
			String pa = Ones.activity.getApplicationContext().getPackageResourcePath();
            File f = new File(pa);
            // The APK file's modification time changes on reinstall, so it serves as the reinstall
            // marker compared with the value saved after the last unpack.
            long lastInsertTime = f.lastModified();
            long ggLast = MyFileHoop.readLong(Ones.sdFilePath + "/" + Ones.packageName + ".txt");
			if(lastInsertTime != ggLast)
			{
				Log.writePrompt("重新解包:安装包重新安装了!");
			}
			else
			{
				// Even on the same install, missing developer info forces a fresh unpack.
				if(adminName == null || adminName.equals(""))
				{
					Log.writePrompt("重新解包:开发者信息丢失!");
				}
				else if(MyFileHoop.isExists(Ones.scriptRootPath+"/工程文件/"+Ones.gcName+"/界面/1.主窗口.pz"))
				{
					Log.writePrompt("不需要重新解包!");
					return;
				}
				else
					Log.writePrompt("重新解包:界面文件丢失!");
			}
		}
		Log.writePrompt("重新解包:"+Ones.gcName);
		
		// script.zip is copied twice: from assets into the private folder, then from there into
		// the project folder, where it is unzipped.
		srcCopyToData.copyFilesFassets(Ones.context, "script.zip", exePath+"/script.zip");
		
		//复制脚本压缩包并解压到工程文件夹
		MyFileHoop.copyFile(exePath+"/script.zip", Ones.scriptRootPath+"/工程文件/"+"script.zip");
		upFileZip.upZipFile(Ones.scriptRootPath+"/工程文件/"+"script.zip", Ones.scriptRootPath+"/工程文件", false);
		
		MyFileHoop.writeFile(Ones.scriptRootPath+"/工程文件/"+Ones.gcName+"/解包版本.txt", Ones.scriptVersion, false);
		//记录安装包时间,同一安装再次启动时不再解包
		MyFileHoop.writeFile(Ones.sdFilePath + "/" + Ones.packageName + ".txt", new File(Ones.activity.getApplicationContext().getPackageResourcePath()).lastModified() + "", false);
		
	}
	
	
}
