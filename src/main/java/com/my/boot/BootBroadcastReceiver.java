/*
 * Handles the boot-completed broadcast. It writes a flag file under the SD path and copies
 * script.txt from assets into the app's private directory. It then reads the project name from
 * that copy, deletes the project's earlier auto-run marker, and only when the project's boot-start
 * file reads "yes" writes a new marker and starts MainActivity.
 */
package com.my.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Mimevex.Ones;
import com.my.file.MyFileHoop;
import com.my.file.srcCopyToData;
import com.zaldetec.child.MainActivity;

public class BootBroadcastReceiver extends BroadcastReceiver {
 static final String action_boot="android.intent.action.BOOT_COMPLETED";  
    @Override
    public void onReceive(Context context, Intent intent) {                     //监听广播
        if (intent.getAction().equals(action_boot))               //判断是否开机启动的广播
        {
        	String sdPath=Ones.sdFilePath;
        	MyFileHoop.writeFile(sdPath+"/工程文件/用户配置/开机自启.pz", "1", false);
        	// The project name is read from the copied script.txt below, so the copy has to finish
        	// before the read.
        	String exePath=srcCopyToData.getAppPrivateDir(context);
        	// 复制script到手机内部
        	srcCopyToData.copyFilesFassets(context, "script.txt",exePath
        			+ "/script.txt"); 
        	// 读取工程名
        	String gcName=MyFileHoop.readObject(exePath + "/script.txt",
        			"gcName");
        	// Deleted before the check, so the marker exists only when this boot actually launches
        	// the activity.
        	MyFileHoop.delFile(Ones.scriptRootPath + "/工程文件/"+gcName+"/自启动运行.txt");
	        if (MyFileHoop.readFile(Ones.scriptRootPath + "/工程文件/"+gcName+"/开机自启动.txt").equals("yes")) {
	        	MyFileHoop.writeFile(Ones.scriptRootPath + "/工程文件/"+gcName+"/自启动运行.txt", "yes", false);
	        	Intent bootStartIntent=new Intent(context,	MainActivity.class);  
	        	// A receiver's context is not an Activity, so the launch needs its own task.
	        	bootStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);      
	        	context.startActivity(bootStartIntent);
	        }
        }
    }
}
