/*
 * Schedules userLogin.login on the main looper after delayMs milliseconds, so it can be requested
 * from any thread.
 */
package com.zaldetec.child;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.my.init.userLogin;

//延时后刷新账号信息
public class login_tokey {

	public static void login(Activity activity, long delayMs) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				userLogin.login();
			}
		}, delayMs);
	}
}
