/*
 * A briefly shown activity that hides both floating windows and finishes itself after 500 ms. When
 * launched with the extra user set to "admin", it first asks Ones.msgHandler to show the admin
 * message screen.
 */
package com.zaldetec.child;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.Mimevex.Ones;
import com.zaldetec.Floating.FloatingShow;

//弹出消息界面

public class notificationActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
        System.out.println("111111111111111111111111111aaab");
		//隐藏悬浮窗
		FloatingShow.hideSmallWindow();
        FloatingShow.hideBigWindow();
        
        //显示管理员消息界面
        if(getIntent() != null && getIntent().getExtras() != null)
        {
        	// Only the exact value "admin" triggers the message; a missing extra or any other
        	// value just shows the layout and closes.
        	String type = getIntent().getExtras().getString("user");
        	if(type != null && type.equals("admin"))
        	{
        		Message msg = Ones.msgHandler.obtainMessage();
            	// arg1 carries a string resource id for Ones.msgHandler to act on.
            	msg.arg1 = R.string.guagua_main_touser;
            	Ones.msgHandler.sendMessage(msg);
        	}
        }
        setContentView(R.layout.my_notification);
        
        // The Handler is bound to this thread's looper, so finish runs on the UI thread after 500
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
            	notificationActivity.this.finish();
            }
        }, 500L);
	}
	
}
