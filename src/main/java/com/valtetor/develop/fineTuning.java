/*
 * Shows two small tuning dialogs for the current project: a global image-match similarity offset
 * and a random click offset. Each dialog reads its saved value from the project's 用户配置 folder and
 * maps it onto a SeekBar. A listener turns the bar position back into the value, and the OK
 * handler writes the value, or deletes the file when it is 0, before calling guagua. Everything is
 * kept in static fields shared by the show methods and their listeners, so only one dialog's state
 * exists at a time.
 */
package com.valtetor.develop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Mimevex.Ones;
import com.my.file.MyFileHoop;
import com.my.popuplayout.layout_list_yesno;
import com.nmlzhx.R;
import com.zaldetec.Util.Util;
import com.zaldetec.kaifaban.guagua.guagua;

public class fineTuning {
	/**
	 * Set by each show method and read later by the listeners; opening a dialog overwrites the
	 * previous one's layout and context.
	 */
	private static Context mContext;
	static layout_list_yesno mProLayout;
	static layout_list_yesno mClickLayout;
	static RelativeLayout listLayout;
	static int mPro=0;
	static int mPyl=0;
	
	
    // 找图近似度调整界面
	@SuppressLint("UseValueOf")
	public static void setPro(Context context){
		mContext=context;
		listLayout=(RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.guagua_develop_pro, null);
		TextView tv3=(TextView) listLayout.findViewById(R.id.textView3);
		TextView tv4=(TextView) listLayout.findViewById(R.id.textView4);
		TextView tv5=(TextView) listLayout.findViewById(R.id.textView5);
		tv4.setText("<-卡住不动[往左拖动]");
		tv5.setText("屏幕乱点[往右拖动]->");
		
        SeekBar sb1=(SeekBar) listLayout.findViewById(R.id.seekBar1);
        
        String jsd=MyFileHoop.readFile(Ones.scriptRootPath+"/工程文件/"+Ones.gcName+"/用户配置/全局近似度.txt");
		// An empty user-level value falls back to the project-level file.
		if (jsd.equals("")) {
	        jsd=MyFileHoop.readFile(Ones.scriptRootPath+"/工程文件/"+Ones.gcName+"/全局近似度.txt");
		}
		// A non-numeric value shows the default 0.
		mPro=0;
		if (Util.isNum(jsd)) {
			mPro=new Integer(jsd);
		}
		tv3.setText("找图调整["+mPro+"]");
		// Maps the offset onto the bar: 0 gives progress 50, and -15 gives 50 + (int)(-50.0) = 0.
		sb1.setProgress(50+(int)(mPro*3.3333f));
        sb1.setOnSeekBarChangeListener(new proSeekBarChange());
        
		mProLayout=new layout_list_yesno();
		mProLayout.show(mContext, "找图近似度调整", listLayout, "确定", new proOkSelClick(), "取消",null,null,360,210);
	}
	
	private static class proOkSelClick implements android.view.View.OnClickListener{
		public void onClick(View view){
			// 0 is the default, so the file is removed rather than saved with 0.
			if (mPro==0) {
				MyFileHoop.delFile(Ones.scriptRootPath+"/工程文件/"+Ones.gcName+"/用户配置/全局近似度.txt");
			}else{
				MyFileHoop.writeFile(Ones.scriptRootPath+"/工程文件/"+Ones.gcName+"/用户配置/全局近似度.txt", mPro+"", false);
			}
			guagua gg=new guagua();
			gg.setUserJinSiDu();
			mProLayout.close();
		}
	}
	
	private static class proSeekBarChange implements SeekBar.OnSeekBarChangeListener{
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
			// Setting progress here fires this listener again, so the bar never stays at 0.
			if (seekBar.getProgress()<1) {seekBar.setProgress(1);}
			TextView tv3=(TextView) listLayout.findViewById(R.id.textView3);
			// Inverse mapping: progress 50 gives (int)15.0 - 15 = 0, and the lowest allowed
			// progress 1 gives (int)0.3 - 15 = -15.
			mPro=((int)(seekBar.getProgress()/ 3.3333f))-15;
			tv3.setText("找图调整["+mPro+"]");
			
		}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {}
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {}
	}
	
    // 点击坐标调整界面
	@SuppressLint("UseValueOf")
	public static void setClickPX(Context context){
		mContext=context;
		listLayout=(RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.guagua_develop_click, null);
		TextView tv1=(TextView) listLayout.findViewById(R.id.textView1);
        SeekBar sb1=(SeekBar) listLayout.findViewById(R.id.seekBar1);
        
        String pyl=MyFileHoop.readFile(Ones.scriptRootPath+"/工程文件/"+Ones.gcName+"/用户配置/点击随机偏移.txt");
		mPyl=0;
		if (Util.isNum(pyl)) {
			mPyl=new Integer(pyl);
		}
		tv1.setText("点击位置随机偏移["+mPyl+"]");
		// Two bar steps per unit: an offset of 3 is shown at progress 6.
		sb1.setProgress(mPyl*2);
        sb1.setOnSeekBarChangeListener(new clickSeekBarChange());
        
		mClickLayout=new layout_list_yesno();
		mClickLayout.show(mContext, "点击位置随机偏移调整", listLayout, "确定", new clickOkSelClick(), "取消",null,null,360,180);
	}
	
	private static class clickOkSelClick implements android.view.View.OnClickListener{
		public void onClick(View view){
			// As with the similarity value, 0 means no saved file.
			if (mPyl==0) {
				MyFileHoop.delFile(Ones.scriptRootPath+"/工程文件/"+Ones.gcName+"/用户配置/点击随机偏移.txt");
			}else{
				MyFileHoop.writeFile(Ones.scriptRootPath+"/工程文件/"+Ones.gcName+"/用户配置/点击随机偏移.txt", mPyl+"", false);
			}
			guagua gg=new guagua();
			gg.setUserRandomClick();
			mClickLayout.close();
		}
	}	
	
	private static class clickSeekBarChange implements SeekBar.OnSeekBarChangeListener{
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
			if (seekBar.getProgress()<1) {seekBar.setProgress(1);}
			TextView tv1=(TextView) listLayout.findViewById(R.id.textView1);
			// Integer division, so progress 1 (the clamped minimum) still yields 0 and progress 7
			// yields 3.
			mPyl=seekBar.getProgress() / 2;
			tv1.setText("点击位置随机偏移["+mPyl+"]");
			
		}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {}
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {}
	}

}
