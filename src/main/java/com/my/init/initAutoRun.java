/*
 * Reads the current project's autorun file. When it says "yes" or holds a number, the file is
 * deleted, so the autorun fires once, and a background countdown starts that posts the remaining
 * seconds to Ones.msgHandler each second. timerRun is the shared stop switch: setting it false
 * elsewhere ends the loop and suppresses the final zero message.
 */
package com.my.init;

import android.annotation.SuppressLint;
import android.os.Message;

import com.Mimevex.Ones;
import com.my.file.MyFileHoop;
import com.nmlzhx.R;
import com.zaldetec.Util.Util;

public class initAutoRun {

	public static boolean timerRun=true;
	public static int mdjs=15;
	
	@SuppressLint("UseValueOf")
	public static void auto(){
		String qd = MyFileHoop.readFile(Ones.scriptRootPath + "/工程文件/"
				+ Ones.gcName + "/自启动运行.txt");
		System.out.println("11111111111:自启动运行-"+qd);
		timerRun=true;
		// 文件内容为数字时作为倒计时秒数
		if (Util.isAllNum(qd)) {
			mdjs = new Integer(qd);
			// Numbers outside 0 to 30000 fall back to 15. For example, "20" posts 20 down to 1 and
			// then 0.
			if (mdjs < 0 || mdjs > 30000) {
				mdjs = 15;
			}
			qd = "yes";
		}
		
		if (qd.equals("yes")) {
			MyFileHoop.delFile(Ones.scriptRootPath + "/工程文件/"
					+ Ones.gcName + "/自启动运行.txt");
			thread_run td = new thread_run();
			Thread th = new Thread(td);
			th.start();
		}
	}
	
	private static final class thread_run extends Thread{
		@Override
		public void run() {
			for (int i = 0; i < mdjs; i++) {
				if (timerRun){
					
					Message msg = Ones.msgHandler.obtainMessage();
					msg.arg1 = R.string.guagua_timer_run;
					msg.arg2 = mdjs - i;
					Ones.msgHandler.sendMessage(msg);
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}else {
					break;
				}
			}
			if (timerRun){
				Message msg = Ones.msgHandler.obtainMessage();
				msg.arg1 = R.string.guagua_timer_run;
				msg.arg2 = 0;
				Ones.msgHandler.sendMessage(msg);
			}
		}
	}
}
