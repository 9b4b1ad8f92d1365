/*
 * Builds the main script screen from its interface file, attaches listeners to the generated
 * controls, sizes the scroll container and the side list, and draws a row of tab titles that
 * scroll the content to each page. initLoad drives this in order: it reads the screen size, has
 * myui build the controls into a private FrameLayout, calls bindingEvent, puts that layout into
 * the scroll view, then calls createTabTitleView and runs the window's load script. Tab clicks and
 * scroll changes share the static myui, mView and tabTitleViews, and both end in selTabGroup
 * recolouring the titles, so initLoad must run before either can fire. msgHandler passes each
 * incoming message to myProperties to apply it to myui.
 */
package com.my.init;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.Mimevex.Ones;
import com.config.confingInterface2;
import com.my.listview.myScrollView;
import com.nmlzhx.R;
import com.zaldetec.UI.myButton;
import com.zaldetec.UI.myCheck;
import com.zaldetec.UI.myEdit;
import com.zaldetec.UI.myEventClick;
import com.zaldetec.UI.myEventComboSelChange;
import com.zaldetec.UI.myEventListScroll;
import com.zaldetec.UI.myEventListSelChange;
import com.zaldetec.UI.myEventRun;
import com.zaldetec.UI.myEventTextChange;
import com.zaldetec.UI.myEventTextFocusChange;
import com.zaldetec.UI.myEventTouch;
import com.zaldetec.UI.myGroup;
import com.zaldetec.UI.myImage;
import com.zaldetec.UI.myLabel;
import com.zaldetec.UI.myProperties;
import com.zaldetec.UI.myRadio;
import com.zaldetec.UI.myTab;
import com.zaldetec.UI.myUI;
import com.zaldetec.UI.myUIParam;
import com.zaldetec.UI.myWindow;
import com.zaldetec.Util.Util;

/**
 * 描述:加载脚本界面
 */
public class loadScript {

	//UI管理器
	public static myUI myui=null;
	//自己创建的一个FrameLayout,其中盛放的是辅助创建的控件
	private static FrameLayout mDiyView=null;

	//屏幕宽度
	private static int screenWidth;
	//屏幕高度
	private static int screenHeight;

	//标签点击View数组
    private static TextView[] tabTitleViews=null;

	//传入内容视图
	private static RelativeLayout mView=null;
	//主窗口指针
	private static myWindow mWindow=null;

	/**
	 * Each message builds a myProperties from the current myui, which stays null until initLoad
	 * has created it, so messages should only be sent after loading.
	 */
	@SuppressLint("HandlerLeak") 
	public static final Handler msgHandler = new Handler() {    
         public void handleMessage(Message msg) {
        	 myProperties mpro=new myProperties(msg,myui,Ones.context);
        	 mpro.setPro();
         }
   	};

    //加载完毕UI后,这里开始初始化
 	public static void initLoad(Activity activity){

 		//初始化屏幕分辨率
 		screenWidth=Ones.devWidth;
 		screenHeight= Ones.devHeight;
 		// Swaps the two so screenWidth is always the shorter side; e.g. a 1920x1080 report gives
 		// width 1080 and height 1920, so the layout is computed for portrait whatever the current
 		// orientation.
 		if(screenWidth>screenHeight){
 			screenWidth=Ones.devHeight;
 			screenHeight= Ones.devWidth;
 		}
 		
 		/*****************************************************************/
		//获取主窗口,并加载控件
 		String path = Ones.scriptRootPath+"/工程文件/"+Ones.gcName+"/界面/1.主窗口.pz";
 
        //主窗口容器
        mView = (RelativeLayout) activity.findViewById(R.id.my_main_body);
        
        //自己创建的一个FrameLayout
        mDiyView=new FrameLayout(Ones.context);
 		//创建UI
 		myui = new myUI(mDiyView,Ones.context);	
 
  		//生成控件并显示在屏幕上
        myui.createUI(confingInterface2.getNewInterfaceFile(path), 10000,false,true);	
        //显示出选项卡
        myui.tabShow();
		/***************************************************************/

        //绑定事件
        bindingEvent();
        
        //计算出容器应该加载到的宽度
        int w=(int)((confingInterface2.mWin.width+2)*myUIParam.pcToPhoneZoom) + Util.dp2px(Ones.context,10);
        
        // w above is the designed window width plus 2, scaled by pcToPhoneZoom, plus 10dp; e.g.
        // width 398 at zoom 2 gives 800 px plus 10dp.
        myScrollView list=(myScrollView)activity.findViewById(R.id.list);		

        FrameLayout frame_layout=(FrameLayout) list.findViewById(R.id.list_frame_layout);
        // When the inner frame is missing only a toast appears, and the sizing, tab titles and
        // window load script below are all skipped.
        if(frame_layout==null){
        	Util.toastMsg("自定义窗体创建失败=null!");
        }else{
        	//将定制的View添加入容器
	        frame_layout.addView(mDiyView);
	     	
			//设置容器宽度
			ViewGroup.LayoutParams mParams=list.getLayoutParams();
			// The scroll container is set to exactly w, and the remaining screenWidth - w is
			// shared out below.
			mParams.width=w;

			list.setLayoutParams(mParams);
	 
			//监听滑动事件
			list.setOnScrollListener(new myScrollChange());
			/***************************************************************/
			//设置右侧列表的宽度
			ListView list1=(ListView)activity.findViewById(R.id.list1);		
			ViewGroup.LayoutParams mParams1=list1.getLayoutParams();
			// The side list takes half of the leftover width plus 5dp; e.g. screen 1080 and w 800
			// give 140 px plus 5dp.
			mParams1.width = (screenWidth-w)/2+ Util.dp2px(Ones.context,5);
			list1.setLayoutParams(mParams1);
			/***************************************************************/

			//加载选项卡
			createTabTitleView(screenWidth);

			//执行主窗口的加载事件
        	if(mWindow!=null){
        		// mWindow is the last window entry found by bindingEvent; its load script runs
        		// only when non-empty, after the tab titles exist.
        		if(mWindow.loadEvent.length()>0)
            		myEventRun.run(mWindow.loadEvent, mWindow.id);
        	}
        }
 	}

	//=============================================================================================
	//绑定事件
	private static void bindingEvent(){

		//遍历UI控件数组
		int n= myui.viewType.length;
		
		// views, viewPro and viewType are parallel arrays indexed by i, and each branch casts
		// viewPro[i] to the property class for that type. Every listener gets myui, not the
		// control, and most are attached only when the matching event script is non-empty.
		for(int i=0;i<n;i++){
			
			if(myui.viewType[i]==1){
				// Overwritten for every type-1 entry, so the last window wins and initLoad uses it
				// for the load script.
				mWindow=(myWindow) myui.viewPro[i];
				if(mWindow.downEvent.length()>0 || mWindow.upEvent.length()>0 || 
						mWindow.moveEvent.length()>0 )
					myui.views[i].setOnTouchListener(new myEventTouch(myui));
				
			}else if(myui.viewType[i]==2){
				myButton mbut=(myButton) myui.viewPro[i];
				if(mbut.clickEvent.length()>0)
					myui.views[i].setOnClickListener(new myEventClick(myui));
				if(mbut.downEvent.length()>0 || mbut.upEvent.length()>0 || 
						mbut.moveEvent.length()>0 )
					myui.views[i].setOnTouchListener(new myEventTouch(myui));

			}else if(myui.viewType[i]==3){
				myRadio radio=(myRadio) myui.viewPro[i];
				// Unlike buttons, radio buttons always get a click listener, even with no click
				// script.
				myui.views[i].setOnClickListener(new myEventClick(myui)); 
				if(radio.downEvent.length()>0 || radio.upEvent.length()>0 || 
						radio.moveEvent.length()>0 )
					myui.views[i].setOnTouchListener(new myEventTouch(myui));
				
			}else if(myui.viewType[i]==4){
				// The focus listener is added when either the gain or the lose script is set; the
				// text listener is given medit.id.
				EditText edit=(EditText) myui.views[i];
				myEdit medit=(myEdit)myui.viewPro[i];
				if(medit.getFocus.length()>0 || medit.loseFocus.length()>0)
					edit.setOnFocusChangeListener(new myEventTextFocusChange(myui));
				if(medit.textChangeEvent.length()>0)
					edit.addTextChangedListener(new myEventTextChange(myui,medit.id));

			}else if(myui.viewType[i]==5){
				ListView list=(ListView) myui.views[i];
				// Lists always get both item-click and scroll listeners, with no check on scripts.
				list.setOnItemClickListener(new myEventListSelChange(myui));
				list.setOnScrollListener(new myEventListScroll(myui));
				
			}else if(myui.viewType[i]==6){
				myGroup mGroup=(myGroup)myui.viewPro[i];
     	        // Groups attach listeners to the extra views rather than views[i]: every one of
     	        // the first mViewExNum entries whose parent id in viewExPIDs equals the group id.
     	        for(int j=0;j<myui.mViewExNum;j++){
     	        	if(myui.viewExPIDs[j] == mGroup.id){
     	        		if(mGroup.clickEvent.length()>0)
     	        			myui.viewExs[j].setOnClickListener(new myEventClick(myui));
     	        		if(mGroup.downEvent.length()>0 || mGroup.upEvent.length()>0 || 
     	    						mGroup.moveEvent.length()>0 )
     	    					myui.viewExs[j].setOnTouchListener( new myEventTouch(myui));
     	        	}
     	        }

			}else if(myui.viewType[i]==7){
				myLabel label=(myLabel)myui.viewPro[i];
				if(label.clickEvent.length()>0)
					myui.views[i].setOnClickListener(new myEventClick(myui));
				if(label.downEvent.length()>0 || label.upEvent.length()>0 || 
						label.moveEvent.length()>0 )
					myui.views[i].setOnTouchListener(new myEventTouch(myui));
				
			}else if(myui.viewType[i]==8){
				myCheck mcheck=(myCheck)myui.viewPro[i];
				if(mcheck.clickEvent.length()>0)
					myui.views[i].setOnClickListener(new myEventClick(myui));
				if(mcheck.downEvent.length()>0 || mcheck.upEvent.length()>0 || 
						mcheck.moveEvent.length()>0 )
					myui.views[i].setOnTouchListener(new myEventTouch(myui));
				
			}else if(myui.viewType[i]==9){
				myImage mimage=(myImage)myui.viewPro[i];
				if(mimage.downEvent.length()>0 || mimage.upEvent.length()>0 || 
						mimage.moveEvent.length()>0 )
					myui.views[i].setOnTouchListener(new myEventTouch(myui));
				
				//有点击事件或id小于3005的图片都响应点击
				if(mimage.clickEvent.length()>0 || (mimage.id<3005)){
					myui.views[i].setOnClickListener(new myEventClick(myui));
				}	
				
			}else if(myui.viewType[i]==10){
				Spinner combo=(Spinner)myui.views[i];
				combo.setOnItemSelectedListener(new myEventComboSelChange(myui));
				
			}else if(myui.viewType[i]==11){
				myTab mTab=(myTab)myui.viewPro[i];
     	        for(int j=0;j<myui.mViewExNum;j++){
     	        	// Each extra view belonging to the tab gets a click listener, whether or not
     	        	// any script exists.
     	        	if(myui.viewExPIDs[j] == mTab.id)
     	        		myui.viewExs[j].setOnClickListener(new myEventClick(myui));
     	        }   
			}
		}
	}

	//生成顶部选项卡
	private static void createTabTitleView(int layoutWidth){
		//共计多少个窗口
		int num = confingInterface2.mPageList.size();
		// With no pages, no titles are made and tabTitleViews keeps its previous value (null on
		// first load), so selTabGroup then returns early.
		if(num != 0){
			// Integer division gives each title an equal share; e.g. 1080 over 4 pages gives 270
			// px, and any remainder is left at the right edge.
			int w = layoutWidth / num;
			
			tabTitleViews = new TextView[num];
			
			// Default colour strings and a 12-point size apply unless mTab supplies a non-empty
			// colour or a non-zero font size.
			String backColor="RGB(0,162,232)";
			String selColor="RGB(255,127,39)";
			String textColor="RGB(0,0,0)";
			String selTextColor="RGB(0,0,0)"; 
			int textSize = 12;
			int sel = 0;
			if(confingInterface2.mTab != null){
				if(!confingInterface2.mTab.backColor.equals("")) 
					backColor=confingInterface2.mTab.backColor;
				if(!confingInterface2.mTab.selItemColor.equals("")) 
					selColor=confingInterface2.mTab.selItemColor;
				if(!confingInterface2.mTab.textColor.equals("")) 
					textColor=confingInterface2.mTab.textColor;
				if(!(confingInterface2.mTab.fontSize == 0)) 
					textSize=confingInterface2.mTab.fontSize;
				if(!confingInterface2.mTab.selFontColor.equals("")) 
					selTextColor=confingInterface2.mTab.selFontColor;
				// If sel matches no index, every title is drawn in the unselected colours.
				sel = confingInterface2.mTab.sel;
			}
			
			for(int i = 0 ; i < num; i++){
				tabTitleViews[i]=new TextView(Ones.context);
				tabTitleViews[i].setText(confingInterface2.mPageList.get(i));
				tabTitleViews[i].setTextColor(Util.getColor(textColor));
				tabTitleViews[i].setTextSize(textSize);
				tabTitleViews[i].setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
				// The tag carries the tab index that tabSelEvent reads back as an Integer.
				tabTitleViews[i].setTag(i);
				
				if(i == sel){
					tabTitleViews[i].setBackgroundColor(Util.getColor(selColor));
					tabTitleViews[i].setTextColor(Util.getColor(selTextColor));
				}else{
					tabTitleViews[i].setBackgroundColor(Util.getColor(backColor));		
					tabTitleViews[i].setTextColor(Util.getColor(textColor));
				}
				
	            // Each title gets its own listener. addView must come before setWindowRect because
	            // it supplies the layout params that setWindowRect edits; the title is then placed
	            // at x = w*i, 53dp down, w-1 wide (a 1 px gap between titles) and 35dp tall.
	            tabTitleViews[i].setOnClickListener(new tabSelEvent());
				
				//将颜色文字加入容器
				mView.addView(tabTitleViews[i]);
				
				//把大小位置写入颜色文字
				setWindowRect(tabTitleViews[i],(w*i),Util.dp2px(Ones.context,53),(w-1),Util.dp2px(Ones.context,35));
			}			
		}
	}
	//选中组群
	private static void selTabGroup(int sel){
		// Uses the same defaults and overrides as createTabTitleView so a recoloured title matches
		// its first drawing; font size is not touched here.
		String backColor="RGB(0,162,232)";
		String selColor="RGB(255,127,39)";
		String textColor="RGB(0,0,0)";
		String selTextColor="RGB(0,0,0)"; 
		 
		if(confingInterface2.mTab != null){
			if(!confingInterface2.mTab.backColor.equals("")) backColor=confingInterface2.mTab.backColor;
			if(!confingInterface2.mTab.selItemColor.equals("")) selColor=confingInterface2.mTab.selItemColor;
			if(!confingInterface2.mTab.textColor.equals("")) textColor=confingInterface2.mTab.textColor;
			if(!confingInterface2.mTab.selFontColor.equals("")) selTextColor=confingInterface2.mTab.selFontColor;
		}

		// Called from both tab clicks and scrolling; before any titles exist it does nothing.
		if(tabTitleViews != null){
			for(int i = 0 ; i < tabTitleViews.length; i++){
				if(i == sel){
					tabTitleViews[i].setBackgroundColor(Util.getColor(selColor));
					tabTitleViews[i].setTextColor(Util.getColor(selTextColor));
				}else{
					tabTitleViews[i].setBackgroundColor(Util.getColor(backColor));		
					tabTitleViews[i].setTextColor(Util.getColor(textColor));
				}
			}
		}else{
			return;
		}
	}
	//选择选项卡
	private static void changeTabSel(int count,int sel){
		int h = 0;
		// Without mTab no scrolling happens, though the titles have already been recoloured by the
		// caller.
		if(confingInterface2.mTab != null){
			myScrollView list=(myScrollView)mView.findViewById(R.id.list);
			// Offset is the page top from mTab plus mGroupSpacing for each earlier page, scaled by
			// pcToPhoneZoom; e.g. top 600, spacing 10, sel 2, zoom 1.5 gives (600+20)*1.5 = 930.
			h = (int) ((confingInterface2.mTab.getPagingTop(sel)+confingInterface2.mGroupSpacing*sel) * myUIParam.pcToPhoneZoom);

			list.scrollTo(0, h);
		}
	}

	//选项卡点击事件
	private static class tabSelEvent implements View.OnClickListener{
		public void onClick( View arg0){
			// The tag set in createTabTitleView is unboxed back to the index; the titles are
			// highlighted first and the content is scrolled afterwards.
			int sel = (Integer) arg0.getTag();
			selTabGroup(sel);
			changeTabSel(confingInterface2.mPageList.size(),sel);
		}
	}

	//===========================================
	//list view滚动事件
    private static class myScrollChange implements  myScrollView.OnScrollChangedListener{
    	public void onScrollChanged(int x, int y, int oldX, int oldY) {
        	
        	if(confingInterface2.mTab != null){
        		// The index from the offset is overridden at the two ends: fully at the top
        		// selects the first title, fully at the bottom selects the last, whatever
        		// getPagingIndex returns.
        		int sel = confingInterface2.mTab.getPagingIndex(y);
        		
        		myScrollView list=(myScrollView)mView.findViewById(R.id.list);
        		if(list.getScrollY()==0){
        			System.out.println("-------------滑动到顶部!");
        			sel = 0;
        		}else if (list.getScrollY() + list.getHeight()-list.getPaddingTop()-list.getPaddingBottom() == list.getChildAt(0).getHeight()){
        			System.out.println("-------------滑动到底部!");
        			sel = confingInterface2.mPageList.size()-1;
        		}
        		selTabGroup(sel);
        	}
    	}
    }

	public static void setWindowRect(View view,int x,int y,int w,int h) 
	{ 
		// The view must already have layout params of a MarginLayoutParams kind; position is
		// expressed as left and top margins.
		ViewGroup.LayoutParams mParams=view.getLayoutParams();
		mParams.height=h;
		mParams.width=w;
		//参数为左上右下
		((ViewGroup.MarginLayoutParams) mParams).setMargins(x, y,0, 0);
		view.setLayoutParams(mParams);
	}

}
