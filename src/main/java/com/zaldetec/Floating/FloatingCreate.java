/*
 * Builds the small floating window and loads the overlay's layout settings before it is shown.
 * createFloating runs only when FloatingShow has no small window yet: init first inflates the view
 * to learn its size and derive the PC-to-phone zoom, then reads a line-based key=value config file
 * into the shared myUIParam fields. getPoint, getSize and getColor turn each config value into a
 * number. setViewMainPath picks which main-window file the large window will use.
 */
package com.zaldetec.Floating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.Mimevex.Ones;
import com.my.file.MyFileHoop;
import com.my.tool.log.Log;
import com.nmlzhx.R;
import com.zaldetec.UI.myUIParam;
import com.zaldetec.Util.Util;

import java.io.File;

	// 悬浮窗创建
	@SuppressLint("UseValueOf") 
	public class FloatingCreate extends LinearLayout 
	{
		/**
		 * Half the inflated small window's layout width; getPoint subtracts it when placing the
		 * window at the right edge or centre. It stays 0 until setViewZoom has run.
		 */
		private int minFloatingWidth=0;
		private int minFloatingHeight=0;
		private Context mContext;
		public FloatingCreate(Context context) 
		{
			super(context);
			mContext=context;
		}
		
		/**
		 * Turns a position value into pixels: a numeric string is used as is; 上 and 左 give 0; 下
		 * and 右 give the screen size minus half the small window's size; 中 centres on the axis
		 * chosen by isX; anything else gives -1. Example: screen width 1080 and minFloatingWidth
		 * 60 give 右 = 1020 and 中 (isX) = 510.
		 */
		public int getPoint(String ic,boolean isX)
		{ 
		    WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		    
		    int mScreenWidth = manager.getDefaultDisplay().getWidth();
		    int mScreenHeight = manager.getDefaultDisplay().getHeight();
			
			if(Util.isAllNum(ic))
				return new Integer(ic);
			else if(ic.equals("上")||ic.equals("左"))
				return 0;
			else if(ic.equals("下"))
				return mScreenHeight-minFloatingHeight;
			else if(ic.equals("右"))
				return mScreenWidth-minFloatingWidth;
			else if(ic.equals("中"))
			{ 
				if(isX==true)
					return (mScreenWidth-minFloatingWidth)/2;
				else
					return (mScreenHeight-minFloatingHeight)/2;
			}
			return -1;
		}
		/**
		 * Returns -1 for a non-numeric value, so init's "> 0" checks skip bad or empty sizes.
		 */
		public int getSize(String ic)
		{ 
			if(Util.isAllNum(ic))
				return new Integer(ic);
			else
				return -1;
		}
		public int getColor(String ic)
		{ 
			return Util.getColor(ic);
		}
		private void setViewZoom()
		{ 
			LayoutInflater.from(mContext).inflate(R.layout.guagua_floating_view, this);
			
		    View smallInterView = findViewById(R.id.small_window_layout);
		    
		    // Uses the declared layout size, halved, rather than the measured size, because the
		    // view has not been laid out yet.
		    minFloatingWidth = smallInterView.getLayoutParams().width/2;
		    minFloatingHeight = smallInterView.getLayoutParams().height/2;
			
			// Simplifies to 5 * minFloatingWidth / 128; for example, a width of 64 gives 5 / (4 /
			// 2) = 2.5. FloatingGuide.setMyViewRect multiplies every PC coordinate by this factor.
			myUIParam.pcToPhoneZoom=5f/(4f/(minFloatingWidth/32f));
			
			System.out.println("pcToPhone比例:"+myUIParam.pcToPhoneZoom);
	        
		}
		/**
		 * The project's own main-window file takes priority. The configured value ic, relative to
		 * scriptRootPath, is used only when that file is missing. If neither path is a file,
		 * viewMainPath keeps the default that init set.
		 */
		private void setViewMainPath(String ic)
		{ 
			String path=Ones.scriptRootPath+"/工程文件/"+Ones.gcName+"/界面/"+"1.主窗口.pz";
			
			Log.writePrompt("界面文件夹-工程文件夹路径:"+path);
			
			File mf=new File(path);
			if(mf.isFile())
			{ 
				Log.writePrompt("工程文件夹路径有文件!");
				myUIParam.viewMainPath=path; 
			}
			else
			{ 
				Log.writePrompt("界面文件夹-使用了通用的配置!");
				
				path=Ones.scriptRootPath+ic; 
				mf=new File(path);
				if(mf.isFile())
				{ 
					myUIParam.viewMainPath=path;
				}
			}
		}
		
		public void init()
		{ 
			// Must run before the config is parsed, because getPoint's edge and centre positions
			// read minFloatingWidth and minFloatingHeight, which this call sets.
			setViewZoom();

			// Sets the default main path up front, so it stands even if the config has no
			// main-path key.
			myUIParam.viewMainPath=Ones.scriptRootPath+"/工程文件/"+Ones.gcName+"/界面/"+"1.主窗口.pz";
			
			Log.writePrompt("界面文件夹-工程文件夹路径:"+myUIParam.viewMainPath);
			
			String sPath=Ones.scriptRootPath+"/工程文件/界面/配置/悬浮窗配置.txt";
			
			String data=MyFileHoop.readFile(sPath);
			
			// The config must use CRLF line endings; with bare LF line breaks the file is one long
			// line, splits on "=" into more than two parts, and nothing is applied.
			String[] s2=data.split("\r\n");
			for(int i=0;i<s2.length;i++)
			{ 
				String[] s3=s2[i].split("=");
				
				// Lines without exactly one "=" are ignored, and so is a value that itself
				// contains "=".
				if(s3.length==2)
				{ 
					String ic=s3[0]; 
					String iv=s3[1];
					
					// Anything from the first "{" onward is dropped; for example, "40{comment}"
					// becomes "40".
					if(iv.indexOf("{")!=-1)
						iv=iv.substring(0,iv.indexOf("{"));
					
					if(ic.equals("小悬浮窗初始位置X"))
						myUIParam.minFloatingInitX=getPoint(iv,true);
					else if(ic.equals("小悬浮窗初始位置Y"))
						myUIParam.minFloatingInitY=getPoint(iv,false);
					
					else if(ic.equals("组合框高度"))
					{ 
						if(getSize(iv)>0)
							myUIParam.comboHeight=getSize(iv);
					}
					else if(ic.equals("tab控件标题栏的高度"))
					{ 
						if(getSize(iv)>0)
							myUIParam.tabTitleHeight=getSize(iv);
					}
					else if(ic.equals("编辑框中文字大小"))
					{ 
						if(getSize(iv)>0)
							myUIParam.editTextHeight=getSize(iv);
					}
					else if(ic.equals("单选框和复选框字体大小"))
					{ 
						if(getSize(iv)>0)
							myUIParam.radioFontSize=getSize(iv);
					}
					else if(ic.equals("tab控件标题栏选中背景色"))
					{ 
						// A colour of 0 from Util.getColor is treated as "not set", so the default
						// colour is kept.
						if(getColor(iv)!=0)
							myUIParam.tabTitleSelColor=getColor(iv);
					}
					else if(ic.equals("tab控件标题栏未选中背景色"))
					{ 
						if(getColor(iv)!=0)
							myUIParam.tabTitleNoSelColor=getColor(iv);
					}
					else if(ic.equals("列表框中选择行颜色"))
					{ 
						if(getColor(iv)!=0)
							myUIParam.listSelItemColor=getColor(iv);
					}
					else if(ic.equals("列表框背景颜色"))
					{ 
						if(getColor(iv)!=0)
							myUIParam.listBackColor=getColor(iv);
					}
					else if(ic.equals("组框边线颜色"))
					{ 
						if(getColor(iv)!=0)
							myUIParam.groupColor=getColor(iv);
					}
					else if(ic.equals("字体颜色"))
					{ 
						if(getColor(iv)!=0)
							myUIParam.textColor=getColor(iv);
					}
					
					else if(ic.equals("大悬浮窗主界面文件路径"))
					{ 
						setViewMainPath(iv);
					}
				}
			}
			
		}
		/**
		 * Returns true also when the small window already exists, without re-reading the config.
		 */
		public boolean createFloating()
		{ 
			try
			{ 
				if(FloatingShow.smallWindow==null)
				{ 
					init();
					FloatingShow.createSmallWindow(mContext);  
				}
			    return true;
			}
			catch (Throwable e)
			{ 
		        Util.toastMsg("本设备必须开启悬浮窗权限\n"+"请开启悬浮窗权限!",-3000);
		        try { Thread.sleep(3000); } catch (InterruptedException e1) { e1.printStackTrace(); }
		        return false;
			}
		}
	}
