/*
 * Runs an in-app download-and-install panel. initView binds the panel inside Ones.activity,
 * downClick clears any earlier copy and starts FileDownloader on down_url, and the progress
 * button's listener alternates between pauseClick and goOnClick. setDownProgress and setDownOk
 * receive progress and the finished path. While guaguaView is set they update the panel; otherwise
 * they update adsDownButton. On completion they pass the APK to the system installer through
 * install.
 */
package com.my.init;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Mimevex.Ones;
import com.my.button.downButton;
import com.my.file.MyFileHoop;
import com.nmlzhx.R;
import com.zaldetec.child.MainActivity;

import java.io.File;

import org.wlf.filedownloader.FileDownloader;

public class initGuaGuaDown {

	public static String adsDownUrl = null;
	public static downButton adsDownButton=null;
	
	/**
	 * pauseClick and goOnClick replace each other as the button's listener, so successive taps
	 * alternate between pausing and resuming the same URL.
	 */
	private static class pauseClick implements downButton.OnProgressButtonClickListener {
		@Override
		public void onClickListener() {
			FileDownloader.pause(down_url);
			downButton but_down=(downButton) guaguaView.findViewById(R.id.down_but);
			but_down.setOnProgressButtonClickListener(new goOnClick());
			but_down.setText("[已暂停]点击继续下载");
			but_down.setInvalidate();
		}
	}
	
	private static class goOnClick implements downButton.OnProgressButtonClickListener {
		@Override
		public void onClickListener() {
			FileDownloader.start(down_url);
			downButton but_down=(downButton) guaguaView.findViewById(R.id.down_but);
			but_down.setOnProgressButtonClickListener(new pauseClick());
		}
	}
	
	/**
	 * Set by initView. The click listeners use it without a null check, so initView must run
	 * first.
	 */
	static RelativeLayout guaguaView = null;
	
	public static void initView(){
		guaguaView = (RelativeLayout) Ones.activity.findViewById(R.id.my_main_guagua);
	
		// The panel starts hidden. Tapping its backdrop hides it again, while dialogClick swallows
		// taps on the dialog area.
		guaguaView.setVisibility(View.GONE);
		
		guaguaView.setOnClickListener(new hideGuaGuaClick());
		
		RelativeLayout dialogLayout=(RelativeLayout) guaguaView.findViewById(R.id.layout1);
		dialogLayout.setOnClickListener(new dialogClick());
		
		Button but1=(Button) guaguaView.findViewById(R.id.button1);
		but1.setOnClickListener(new downClick());
	}
	
	private static class downClick implements OnClickListener{
		@Override
		public void onClick(View v) {
			// Removes the earlier copied APK and clears FileDownloader's task for down_url before
			// starting, so a tap starts that download over.
			MyFileHoop.delFile(Ones.downFilePaht+"/zaldetec.apk");
			
			FileDownloader.delete(down_url, true, null);
  	    	FileDownloader.release();
  	    	FileDownloader.start(down_url);
  	    	
  	    	Button but1=(Button) guaguaView.findViewById(R.id.button1);
  	    	// The start button stays hidden during the download; setDownOk shows it again.
  	    	but1.setVisibility(View.GONE);
  	    	
  	    	TextView tv3=(TextView) guaguaView.findViewById(R.id.textView3);
  	    	tv3.setOnClickListener(null);
  	    	
  	    	downButton but_down=(downButton) guaguaView.findViewById(R.id.down_but);
  	    	but_down.setOnProgressButtonClickListener(new pauseClick());
  	    	but_down.setMax(100);
  	    	but_down.setTextSize(60);
		}
	}
	
	// 拦截对话框区域的点击，避免触发外层的隐藏
	private static class dialogClick implements OnClickListener{
		@Override
		public void onClick(View v) {
		}
	}
	
	private static class hideGuaGuaClick implements OnClickListener{
		@Override
		public void onClick(View v) {
			RelativeLayout guaView= (RelativeLayout) Ones.activity.findViewById(R.id.my_main_guagua);
			guaView.setVisibility(View.GONE);
		}
	}
	
	static String down_url="https://downloads.example/app/app.apk";
	
	/**
	 * jd is a percentage matching setMax(100) in downClick; it sets both the label and the bar
	 * position.
	 */
	public static void setDownProgress(int jd){
		if(guaguaView!=null){
			downButton but_down=(downButton) guaguaView.findViewById(R.id.down_but);
			but_down.setText(jd+"%");
			but_down.setProgress(jd);
		}else if(adsDownButton!=null){
			adsDownButton.setText(jd+"%");
			adsDownButton.setProgress(jd);
		}
	}
	
	public static void setDownOk(String filePath){
		
		if(guaguaView!=null){
			Button but1=(Button) guaguaView.findViewById(R.id.button1);
	    	but1.setVisibility(View.VISIBLE);
	    	
			System.out.println("下载文件路径:"+filePath);
			
			// The finished file is copied to the fixed zaldetec.apk path, which install then
			// opens; only after that is the downloader's record removed.
			MyFileHoop.copyFile(filePath, Ones.downFilePaht+"/zaldetec.apk");
			
			install(Ones.downFilePaht+"/zaldetec.apk");
			FileDownloader.delete(down_url, true, null);
		
	    	FileDownloader.release();
		}else if(adsDownButton!=null){
			// The ads branch installs from the fixed ads.apk path rather than filePath, then
			// clears MainActivity.adsDown.
			install(Ones.downFilePaht+"/ads.apk");
			if(adsDownUrl!=null){
				FileDownloader.delete(adsDownUrl, true, null);
			}
			FileDownloader.release();
		    MainActivity.adsDown=false;
		}
	}
	
	public static void install(String appPath) {
	    File apkFile = new File(appPath);
	    Intent intent = new Intent(Intent.ACTION_VIEW);
	    Uri uri;
	    // From Android N a file URI cannot be passed to another app, so a FileProvider content URI
	    // with a read grant is used. Its authority comes from R.string.provider_name and must
	    // match the manifest's provider.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
	    	
	    	System.out.println("---------context:"+Ones.context);
	    	
	    	uri = FileProvider.getUriForFile(Ones.context,Ones.context.getString(R.string.provider_name), apkFile);
	        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	    } else {
	        uri = Uri.fromFile(apkFile);
	    }
	    // The APK MIME type routes the intent to the system package installer.
	    intent.setDataAndType(uri, "application/vnd.android.package-archive");
	    Ones.activity.startActivity(intent);
	}
}
