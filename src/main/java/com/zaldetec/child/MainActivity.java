/*
 * Fills the global Ones state, then prepares the script, the floating-window config, the settings
 * screen, the update-download panel, login and auto-start, in that order. Running starts either
 * from the start button or when the countdown posted to mHandler reaches zero. Both paths save
 * settings and then show the floating window.
 */
package com.zaldetec.child;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.Mimevex.Ones;
import com.my.init.initAutoRun;
import com.my.init.initGuaGuaDown;
import com.my.init.loadScript;
import com.my.init.saveViewSetting;
import com.my.init.userLogin;
import com.zaldetec.Floating.FloatingCreate;

import org.wlf.filedownloader.FileDownloader;

//主界面: 解包脚本, 按脚本的主窗口生成设置界面
public class MainActivity extends Activity {

	public static boolean adsDown = false;

	@SuppressLint("HandlerLeak")
	private final Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.arg1 == R.string.guagua_timer_run) {
				//自启动倒计时, 到0时运行
				Button start = (Button) findViewById(R.id.but_start);
				// With arg2 3 the button reads "3" followed by the timer text. At 0 or below the
				// text resets and run() starts.
				if (msg.arg2 > 0) {
					start.setText(msg.arg2 + getString(R.string.guagua_timer_run));
				} else {
					start.setText(R.string.start);
					run();
				}
			} else if (msg.arg1 == R.string.guagua_main_touser) {
				Toast.makeText(MainActivity.this, R.string.guagua_main_touser, Toast.LENGTH_LONG).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the init steps below so static helpers that read Ones.context, such as
		// Util's, work during them.
		Ones.activity = this;
		Ones.context = this;
		Ones.msgHandler = mHandler;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Ones.devWidth = dm.widthPixels;
		Ones.devHeight = dm.heightPixels;
		setContentView(R.layout.activity_main);

		// The script is extracted first so the floating config and the main screen loaded next can
		// read it.
		getScript.extractScript();
		new FloatingCreate(this).init();
		loadScript.initLoad(this);

		initGuaGuaDown.initView();
		FileDownloader.init(Ones.downFilePaht);
		// Forwards the download percent and the finished file path to the update panel.
		FileDownloader.registerListener(new FileDownloader.OnDownloadListener() {
			public void onProgress(String url, int percent) {
				initGuaGuaDown.setDownProgress(percent);
			}

			public void onFinished(String url, String filePath) {
				initGuaGuaDown.setDownOk(filePath);
			}
		});

		findViewById(R.id.but_start).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A manual press stops the pending auto-run countdown and puts back the plain
				// start text.
				initAutoRun.timerRun = false;
				((Button) v).setText(R.string.start);
				run();
			}
		});

		userLogin.login();
		initAutoRun.auto();
	}

	//运行: 保存设置, 显示悬浮窗
	private void run() {
		saveViewSetting.save();
		new FloatingCreate(this).createFloating();
	}
}
