package com.config;

import android.annotation.SuppressLint;

import com.Mimevex.Ones;
import com.my.file.MyFileHoop;
import com.zaldetec.UI.myTab;
import com.zaldetec.UI.myView;
import com.zaldetec.UI.myWindow;
import com.zaldetec.Util.Util;

import java.util.ArrayList;
import java.util.List;

/*
将旧界面配置转换为新界面配置:
	_TAB容器的每一页转换为一个组框,页内控件并入主界面
	_窗体转换为组框
 */
public class confingInterface2 {
	
	public static int window_style1 = 6;//滑块窗体风格1
	//读取配置后的数据
	public static String[] mSS = null;
	public static myWindow mWin = null;
	public static myTab mTab = null;
	
	public static List<String> mPageList = null;//保存的名称
	
	public static int mGroupSpacing = 5;//间隔上下距离
	
	private static int mTabTopHeight = 0;//最顶上距离高
	
	private static List<String> mTabViewList = null;//所有子控件信息
	
	/**
	 * Converts the config at filePath and returns the path of the converted file. The static state
	 * is reset first because it outlives each call and the helpers read it.
	 */
	public static String getNewInterfaceFile(String filePath){
		mTabViewList = new ArrayList<String>();
		mPageList = new ArrayList<String>();
		String temp = null;
		mWin = null;
		mTab = null;
		String newFilePath;
		String s1 = MyFileHoop.readPassFile(filePath);
		// Output always goes to this one fixed file. The first write truncates it and later writes
		// append, so the header goes first. The header is the window row plus four system buttons,
		// or five with the close button.
		newFilePath = Ones.sdFilePath + "/工程文件/newInterface.pz";
		//读取配置
		mSS = s1.split("\r\n");
		//先写入一行默认的
		if(isCloseBut()){
			//含关闭按钮
			MyFileHoop.writeFile(newFilePath, temp = getDefaultConfig(2), false);
		}else{
			MyFileHoop.writeFile(newFilePath, temp = getDefaultConfig(1), false);
		}
		//判断是否只有一行
		if(s1.indexOf("\r\n") == -1){
			//只有窗体.把窗体添加为组框
			String w1 = getDefaultConfig(0);
			// A single-line config has no controls. mSS then has one entry, so isCloseBut is
			// false. createWindowToGroup writes a fixed 240x240 group and does not read mWin.
			mWin = new myWindow();
			mWin.readParams(w1, 0);
			temp = createWindowToGroup();
			MyFileHoop.writeFile(newFilePath, temp, true);
		}else{
			int tabId = getTabID();
			int mCount = mTab==null?0:mTab.count;
			// tabId is non-zero only when getTabID found a tab row, so mTab is non-null here.
			if(tabId != 0){
				//有TAB
				mTabTopHeight = 0 - mTab.y;//有TAB记录顶高
				for(int i = 0;i < mCount;i++){
					//逐页添加
					mPageList.add(mTab.items[i]);
					// Pages must be written before getNoTab. It skips controls already in
					// mTabViewList and names its group from the size of mPageList.
					temp = getTabPage(tabId,i);
					MyFileHoop.writeFile(newFilePath, temp, true);
				}
				//写入无容器的
				temp = getNoTab();
				MyFileHoop.writeFile(newFilePath, temp, true);
			}else{
				//无TAB
				temp = getNoTab();
				MyFileHoop.writeFile(newFilePath, temp, true);
			}
		}
		return newFilePath;
	}
	//获取TABID
	private static int getTabID() {
		// Returns 0 when no tab row exists, and only the first tab row counts. Also sets mWin as a
		// side effect.
		int mTabId = 0;//默认ID
		final String mTag = "_ID类型";
		//首行为窗体时读取窗体参数,否则使用默认配置
		if(configImage.readParam(mSS[0], mTag).equals("_窗体")){
			mWin = new myWindow();
			mWin.readParams(mSS[0], 0);
		}else{
			String w1 = getDefaultConfig(0);
			mWin = new myWindow();
			mWin.readParams(w1, 0);
		}
		for(int i = 0;i < mSS.length;i++){
			if(configImage.readParam(mSS[i], mTag).equals("_TAB容器")){
				mTab = new myTab();
				mTab.readParams(mSS[i], 0);
				mTabId = mTab.id;
				break;
			}
		}
		return mTabId;
	}

	//获取分组子控件
	@SuppressLint("UseValueOf")
	private static String getTabPage(int id, int group) {
		String temp = null;//保存最后添加
		final String mTag1 = "_所属容器分组";
		final String mTag2 = "_父窗体";
		final String mTag4 = "_起点Y";
		//添加子控件
		temp = tabToGroup(id,group);//先添加主界面组
		for(int i = 0;i < mSS.length;i++){
			String s1 = configImage.readParam(mSS[i], mTag2);
			String s2 = configImage.readParam(mSS[i], mTag1);
			// Rows whose parent or group field is missing or non-numeric are skipped before
			// parsing.
			if(!Util.isAllNum(s1) || !Util.isAllNum(s2)){
				continue;
			}
			int mId = new Integer(s1);
			int mGro = new Integer(s2);
			String mS = "";//接收保存
			int y = 0;
			if(mId == id && mGro == group){
				//添加自己的子控件
				myView mView = new myView();
				mView.readParams(mSS[i], 0);
				mS = mSS[i];
				y = mView.y + mTab.getPagingTop(group) + group*mGroupSpacing + mTabTopHeight;
				mS = configImage.SetParam(mS, mTag4, y+"");
				//改为主界面
				mS = configImage.SetParam(mS, mTag2, "0");
				// Direct children of this page are reparented to the main interface (0) and
				// shifted by the same offset as their group frame.
				temp += mS + "\r\n";
				mTabViewList.add(mS);
			}else if(mId != id && mId != 0 && getTabGroup(mId) == group){
				//添加所有下级控件
				myView mView = new myView();
				// Deeper descendants keep their own parent and only get the Y shift. getTabGroup
				// walks up to find their page.
				mView.readParams(mSS[i], 0);
				//获取是否同样分组,向上查找
				mS = mSS[i];
				y = mView.y + mTab.getPagingTop(group) + group*mGroupSpacing + mTabTopHeight;
				mS = configImage.SetParam(mS, mTag4, y+"");
				temp += mS + "\r\n";
				mTabViewList.add(mS);
			}
		}
		return temp;
	}
	
	private static String getNoTab(){
		// Rows 0–4 are the window and the four system buttons. An image at index 5 is taken as the
		// close button and is skipped too. The input must start with the same rows
		// getDefaultConfig writes.
		int mStartNum = 5;//跳过窗体与默认的系统按钮行
		// windowToGroup reads mPageList before this method adds to it, so both pick the same
		// title.
		String mText = windowToGroup();//窗体
		String mAllChild = "";
		int y = 0;
		if(isCloseBut()){
			mStartNum = 6;
		}
		for(int i = mStartNum;i < mSS.length;i++){
			myView mView = new myView();
			String mS = "";
			mView.readParams(mSS[i], 0);
			//判断是否存在TAB中
			if(!isTabView(mView.id)){
				mS = mSS[i];
				//需要计算数量页
				if(mTab != null){
					// Remaining controls go below the last page, using page index mTab.count.
					y = mView.y + mTab.getPagingTop(mTab.count) + mTab.count*mGroupSpacing + mTabTopHeight;
					mS = configImage.SetParam(mS, "_起点Y", y+"");
				}
				mAllChild += mS + "\r\n";
			}
		}
		// With no remaining controls the window group is dropped too, so no empty frame is
		// written.
		if(mAllChild.equals("")){
			//没有更多
			mText = "";
		}else{
			if(mPageList.size() == 0){
				mPageList.add("主界面");
			}else{
				mPageList.add("其它");
			}
			mText += mAllChild;//添加进去
		}
		return mText;
	}
	
	private static boolean isCloseBut() {
		// Any image at index 5 counts as the close button. Fewer than six rows means none.
		if(mSS.length > 5 && configImage.readParam(mSS[5], "_ID类型").equals("_图像")){
			return true;
		}
		return false;
	}
	//检查是否在TAB结构里面
	private static boolean isTabView(int id) {
		if(mTab != null && mTab.id == id){
			return true;
		}
		for(int i = 0;i < mTabViewList.size();i++){
			// This matches on the start of the row text, so the row must begin with its _路径 field.
			if(mTabViewList.get(i).startsWith("_路径:"+id+"┊")){
				return true;
			}
		}
		return false;
	}
	//获取tab第几组
	private static int getTabGroup(int viewId) {
		// Returns the page index of the nearest ancestor whose parent is the tab, and -1 when the
		// chain reaches the main window (0) or the id is absent, which matches no page. Needs mTab
		// non-null.
		for(int i = 0;i < mSS.length;i++){
			//查找该控件
			if(!configImage.readParam(mSS[i], "_路径").equals(viewId+"")){
				continue;
			}
			myView mView = new myView();
			mView.readParams(mSS[i], 0);
			//判断父是否为tab
			if(mView.parentId != mTab.id && mView.parentId != 0){
				//向上查找
				return getTabGroup(mView.parentId);
			}else if(mView.parentId == 0){
				return -1;
			}else{
				return mView.parentGroup;
			}
		}
		return -1;
	}
	//窗体到组
	private static String windowToGroup() {
		String temp = "";
		if(!configImage.readParam(mSS[0], "_ID类型").equals("_窗体")){
			return "";
		}
		//设置组
		final String wenSeColor = mWin.textColor;
		final String beiSeColor = "";
		
		int y = 0;
		//需要加入TAB偏移
		if(mTab != null){
			y = mTab.y + mTab.getPagingTop(mTab.count) + mTab.count*mGroupSpacing + mTabTopHeight;
		}
		//获取名称
		String title = "";
		if(mPageList.size() == 0){
			title = "主界面";
		}else{
			title = "其它";
		}
		//组
		temp = configImage.SetParam(temp, "_路径", (mWin.id+10000)+"");
		temp = configImage.SetParam(temp, "_ID类型", "_组框");
		temp = configImage.SetParam(temp, "_起点X", mWin.x+"");
		temp = configImage.SetParam(temp, "_起点Y", y+"");
		temp = configImage.SetParam(temp, "_宽", (mWin.width+1)+"");
		temp = configImage.SetParam(temp, "_高", (mWin.height+1)+"");
		//添加父和分组和可见状态
		temp = configImage.SetParam(temp, "_内容", title);
		temp = configImage.SetParam(temp, "_父窗体", "0");
		temp = configImage.SetParam(temp, "_所属容器分组", "0");
		// Windows with style 6 become hidden groups.
		if(mWin.style == window_style1){
			//需要隐藏
			temp = configImage.SetParam(temp, "_可见状态", "0");
		}else{
			temp = configImage.SetParam(temp, "_可见状态", "1");
		}
		temp = configImage.SetParam(temp, "_禁用状态", "0");
		temp = configImage.SetParam(temp, "_字体色", wenSeColor);
		temp = configImage.SetParam(temp, "_背景色", beiSeColor);
		temp = configImage.SetParam(temp, "_字体大小", mWin.fontSize+"");
		if(mWin.fontBold){
			temp = configImage.SetParam(temp, "_字体加粗", "1");
		}else{
			temp = configImage.SetParam(temp, "_字体加粗", "0");
		}
		//边框色
		temp = configImage.SetParam(temp, "_组框边框颜色", mWin.frameColor);
		return temp + "\r\n";
	}
	//将tab分组组合成组框
	private static String tabToGroup(int id,int group) {
		String temp = "";
		final String wenSeColor = mWin.textColor;
		final String beiSeColor = "";
		// x and y shift by one when positive and the width grows by 2, so the frame surrounds the
		// tab. Zero is never made negative.
		int x = mTab.x;
		if(x>0)x--;
		int y = mTab.y + mTab.getPagingTop(group) + group*mGroupSpacing + mTabTopHeight;
		if(y>0)y--;
		//加入组
		temp = configImage.SetParam(temp, "_路径", (mTab.id+10000+group)+"");
		temp = configImage.SetParam(temp, "_ID类型", "_组框");
		temp = configImage.SetParam(temp, "_起点X", x+"");
		temp = configImage.SetParam(temp, "_起点Y", y+"");
		temp = configImage.SetParam(temp, "_宽", (mTab.width+2)+"");
		temp = configImage.SetParam(temp, "_高", mTab.getPagingHeight(group)+"");
		temp = configImage.SetParam(temp, "_内容", mTab.items[group]);
		//添加父和分组和可见状态
		temp = configImage.SetParam(temp, "_父窗体", "0");
		temp = configImage.SetParam(temp, "_所属容器分组", "0");
		if(mWin.style == window_style1){
			//需要隐藏
			temp = configImage.SetParam(temp, "_可见状态", "0");
		}else{
			temp = configImage.SetParam(temp, "_可见状态", "1");
		}
		temp = configImage.SetParam(temp, "_禁用状态", "0");
		temp = configImage.SetParam(temp, "_字体色", wenSeColor);
		temp = configImage.SetParam(temp, "_背景色", beiSeColor);
		temp = configImage.SetParam(temp, "_字体大小", mWin.fontSize+"");
		if(mWin.fontBold){
			temp = configImage.SetParam(temp, "_字体加粗", "1");
		}else{
			temp = configImage.SetParam(temp, "_字体加粗", "0");
		}
		temp = configImage.SetParam(temp, "_组框边框颜色", mWin.frameColor);
		return temp + "\r\n";
	}

	//创建组框模块
	private static String createWindowToGroup() {
		String temp = "";
		//添加主界面组
		String wenSeColor = "RGB(0,0,0)";
		String beiSeColor = "RGB(0,162,232)";
		temp = configImage.SetParam(temp, "_路径", "2999");
		temp = configImage.SetParam(temp, "_ID类型", "_组框");
		temp = configImage.SetParam(temp, "_起点X", "0");
		temp = configImage.SetParam(temp, "_起点Y", "0");
		temp = configImage.SetParam(temp, "_宽", "240");
		temp = configImage.SetParam(temp, "_高", "240");
		temp = configImage.SetParam(temp, "_内容", "主界面");
		//添加父和分组和可见状态
		temp = configImage.SetParam(temp, "_父窗体", "0");
		temp = configImage.SetParam(temp, "_所属容器分组", "0");
		temp = configImage.SetParam(temp, "_可见状态", "1");
		temp = configImage.SetParam(temp, "_禁用状态", "0");
		temp = configImage.SetParam(temp, "_字体色", wenSeColor);
		temp = configImage.SetParam(temp, "_背景色", beiSeColor);
		temp = configImage.SetParam(temp, "_字体大小", "16");
		temp = configImage.SetParam(temp, "_组框边框颜色", "RGB(231,231,231)");
		return temp + "\r\n";
	}

	private static String getDefaultConfig(int type) {
		String mS1 = "";
		String mText = configImage.readParam(mSS[0], "_ID类型");
		myWindow mWin1 = new myWindow();
		mWin1.readParams(mSS[0], 0);
		// Fallback window row used when the first row is not a window.
		final String mTab1 = "_路径:_窗体┊_ID类型:_窗体┊_起点X:0┊_起点Y:0┊_宽:240┊_高:240┊_内容:┊_父窗体:0┊_所属容器分组:0┊_可见状态:1┊_禁用状态:0┊_字体色:┊_背景色:RGB(255,255,255)┊_字体大小:12┊_窗体背景图片:RGB(255,255,255)┊@";
		if(mText.equals("_窗体")){
			mS1 = configImage.SetParam(mSS[0], "_窗体背景图片", "RGB(255,255,255)");
			mS1 = configImage.SetParam(mS1, "_背景色", "RGB(255,255,255)");
		}else{
			mS1 = mTab1;
		}
		// Type 0 returns the window row alone, with no trailing line break. Types 1 and 2 end
		// every row with "\r\n".
		if(type==0)return mS1;
		//默认为窗体,否则加入系统按钮,以及是否有关闭按钮
		final String mTag1 = "_路径:3000┊_ID类型:_图像┊_起点X:212┊_起点Y:4┊_宽:25┊_高:25┊_内容:┊_父窗体:0┊_所属容器分组:0┊_可见状态:0┊_禁用状态:0┊_字体色:┊_背景色:res/min0.png┊_字体大小:12┊@";
		final String mTag2 = "_路径:3001┊_ID类型:_图像┊_起点X:6┊_起点Y:6┊_宽:41┊_高:21┊_内容:┊_父窗体:0┊_所属容器分组:0┊_可见状态:0┊_禁用状态:0┊_字体色:┊_背景色:res/run0.png┊_字体大小:12┊@";
		final String mTag3 = "_路径:3002┊_ID类型:_图像┊_起点X:53┊_起点Y:6┊_宽:41┊_高:21┊_内容:┊_父窗体:0┊_所属容器分组:0┊_可见状态:0┊_禁用状态:0┊_字体色:┊_背景色:res/pause0.png┊_字体大小:12┊@";
		final String mTag4 = "_路径:3003┊_ID类型:_图像┊_起点X:100┊_起点Y:6┊_宽:41┊_高:21┊_内容:┊_父窗体:0┊_所属容器分组:0┊_可见状态:0┊_禁用状态:0┊_字体色:┊_背景色:res/stop0.png┊_字体大小:12┊@";
		if(type == 1){
			//无关闭按钮
			mS1 += "\r\n" + mTag1 + "\r\n" + mTag2 + "\r\n" + mTag3 + "\r\n" + mTag4 + "\r\n";
		}else{
			//含关闭按钮
			final String mTag5 = "_路径:3004┊_ID类型:_图像┊_起点X:163┊_起点Y:4┊_宽:21┊_高:21┊_内容:┊_父窗体:0┊_所属容器分组:0┊_可见状态:0┊_禁用状态:0┊_字体色:┊_背景色:res/close0.png┊_字体大小:12┊@";
			mS1 += "\r\n" + mTag1 + "\r\n" + mTag2 + "\r\n" + mTag3 + "\r\n" + mTag4 + "\r\n"
					+ mTag5 + "\r\n";
		}
		return mS1;
	}
	
}
