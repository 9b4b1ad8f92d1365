/*
 * The full-screen content view of the large floating window, drawn on black. It selects the tab
 * pages that contain a given control by walking up the parent chain of the myView entries kept in
 * FloatingShow.bigWindow.myui. A tap anywhere on it can close the large window, depending on the
 * mode passed in. setMyViewRect places child views by scaling PC layout coordinates with
 * myUIParam.pcToPhoneZoom.
 */
package com.zaldetec.Floating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nmlzhx.R;
import com.zaldetec.UI.myTab;
import com.zaldetec.UI.myUIParam;
import com.zaldetec.UI.myView;

	// 悬浮窗内容界面
	@SuppressLint({ "HandlerLeak", "ViewConstructor" })
	public class FloatingGuide extends LinearLayout
	{
		private Context mContext=null;
		public FrameLayout mView;
		
		public static Rect mShowRect=new Rect();
		
		public static boolean closeTouchTip=false;
		
		public static int screenWidth=0;
		public static int screenHeight=0;

		public boolean text4Show=false;
		
		public static int mGuideIndex=0;
		
		// Display mode given by the creator; only mode 3 makes a tap close the window.
		private int mZT=0;
		
		// Writes the screen size into the static fields, so every instance and every static reader
		// sees the latest size.
		public FloatingGuide (Context context,int screenWidth,int screenHeight,int guideIndex,int selIndex,int zt)
		{
			super(context);
			mContext = context;
			
			mZT=zt;
			
			this.screenWidth=screenWidth;
			this.screenHeight=screenHeight;
			LayoutInflater.from(context).inflate(R.layout.guagua_floating_interface, this);
			mView=(FrameLayout)findViewById(R.id.big_window_layout);
			mView.getLayoutParams().width=screenWidth;
			mView.getLayoutParams().height=screenHeight;
			mView.setBackgroundColor(Color.BLACK);
		}
		
		// Linear search by control id; returns null when there is no big window or no match.
		private myView getControlsMyView(int id)
		{ 
			if(FloatingShow.bigWindow!=null)
			{ 
				for(int i=0;i<FloatingShow.bigWindow.myui.views.length;i++)
				{ 
					myView mv=FloatingShow.bigWindow.myui.viewPro[i];
					if(mv.id==id)
						return mv;
				}
			}
			return null;
		}
		
		// Makes the control with this id visible. If its parent is a myTab, that tab's selection
		// is set to the control's parentGroup, its header colours and pages are refreshed, and the
		// search recurses on the tab so outer tabs switch too. Controls with parentId 0 are top
		// level and change nothing.
		public void selControlsID(int id)
		{ 
			if(FloatingShow.bigWindow!=null)
			{ 
				for(int i=0;i<FloatingShow.bigWindow.myui.views.length;i++)
				{ 
					myView mv=FloatingShow.bigWindow.myui.viewPro[i];
					if(mv.id==id&&mv.parentId!=0)
					{ 
						myView mmv=getControlsMyView(mv.parentId);
						if(mmv instanceof myTab)
						{  
							myTab m2=(myTab)mmv;
							m2.sel=mv.parentGroup;
							
							FloatingShow.bigWindow.myui.setTabItemBackColor(m2.id,m2.sel);
							FloatingShow.bigWindow.myui.tabShow();
							
							// 逐级选中外层tab
							if(mmv.parentId!=0)
							{ 
								selControlsID(mmv.id);
							}
						}
						else if(mmv!=null)
						{ 
							// 组框等非tab父控件: 向上找到所在的tab页
							selControlsID(mmv.id);
						}
					}
				}
			}
		}
		
		private float xInScreen=0;
		private float yInScreen=0;
		private float xDownInScreen=0;
		private float yDownInScreen=0;
		
		@Override
		public boolean onTouchEvent(MotionEvent event) 
		{ 
			switch(event.getAction())
			{ 
				case MotionEvent.ACTION_DOWN:
				{
					xDownInScreen=event.getRawX();
					yDownInScreen=event.getRawY();
					xInScreen=event.getRawX();
					yInScreen=event.getRawY();
					break;
				}
				case MotionEvent.ACTION_MOVE:
				{
					xInScreen=event.getRawX();
					yInScreen=event.getRawY();
					break;
				}
				case MotionEvent.ACTION_UP:
				{
					// Counts as a tap only if the finger moved less than 3 px on both axes between
					// down and up.
					if(Math.abs(xDownInScreen-xInScreen)<3&&Math.abs(yDownInScreen-yInScreen)<3)
					{ 
						if(mZT==3)
						{ 
							FloatingShow.removeFloatingOutsideWindow(mContext);
							FloatingShow.hideBigWindow(); 
						}
					}
					break;
				}
				default:
					break;
			}
			// Consumes every event so that this view also receives the MOVE and UP that follow a
			// DOWN.
			return true;
		}
		
		// Example: with a zoom of 2.5, a PC rectangle of (10, 20, 100, 40) becomes 250 x 100 px at
		// margins (25, 50). The cast requires a parent whose layout params carry margins.
		public void setMyViewRect(View v,int x,int y,int w,int h)
		{ 
			ViewGroup.LayoutParams param=v.getLayoutParams();
			param.height=(int)((h)*myUIParam.pcToPhoneZoom);
			param.width =(int)((w)*myUIParam.pcToPhoneZoom); 
			((ViewGroup.MarginLayoutParams) param).setMargins((int)(x*myUIParam.pcToPhoneZoom),(int)(y*myUIParam.pcToPhoneZoom),0,0);
			v.setLayoutParams(param); 
		}

		@Override
		protected void onConfigurationChanged(Configuration newConfig)
		{ 
			super.onConfigurationChanged(newConfig);

		}		
		
	}
