/*
 * Handles the login follow-up for the script user. login treats a stored nickname or icon other
 * than "0" as a signed-in user, updates initUser via loginSucceed and starts the registration
 * thread; register starts that thread with no check. The thread, off the calling thread, registers
 * the user with the guagua client when the script has an admin name, then fetches the end date,
 * point counts and agent card number, saving points in login_save and the rest in initUser.
 */
package com.my.init;

import android.annotation.SuppressLint;

import com.Mimevex.Ones;
import com.my.login.login_save;
import com.zaldetec.Util.Util;
import com.zaldetec.kaifaban.guagua.guagua;

public class userLogin {

	public static void login() {
		String nickName = Util.getLoginNickName();
		String icoUrl = Util.getLoginUserIco();
		// 昵称或头像不为"0"时视为已登录
		if (!nickName.equals("0") || !icoUrl.equals("0")) {
 
			initUser.loginSucceed(icoUrl, nickName);

			thread_reg td = new thread_reg(Util.getLoginAccount(),login_save.getPhoneNum(Ones.context));
			Thread th = new Thread(td);
			th.start();
		}
	}
 
	public static void register() {
		thread_reg td = new thread_reg(Util.getLoginAccount(),login_save.getPhoneNum(Ones.context));
		Thread th = new Thread(td);
		th.start();
	}
 
    @SuppressLint("CommitPrefEdits")
	private final static class thread_reg extends Thread {
        /**
         * Set once by the constructor and read only in run.
         */
        private String mLoginUserName = "";  
        private String mLoginUserPhone = "";
        thread_reg(String userName,String userPhone) {
        	mLoginUserName = userName;
        	mLoginUserPhone = userPhone;
        }

    	public void run() {

    		String qq = "";

    		//创建瓜瓜注册对象
    		guagua gg = new guagua();
    		
    		//***************************************************************/
    		//软件注册
    		String adminName = Util.getScriptAdmin(Ones.gcName);
    		// Registration is skipped when no admin name is found; empty phone, qq or MAC values
    		// are sent as the literal "null".
    		if(adminName!=null && !adminName.equals("")){
    			String phone=mLoginUserPhone;
    			if(phone==null || phone.equals("")) phone="null";
    			if(qq==null || qq.equals("")) qq="null";
    			String mac=Util.getMac();
    			if(mac==null || mac.equals("")) mac="null";
    			
    			//注册用户
    			gg.regGuaGuaUserName(adminName,Ones.gcName,mac,mLoginUserName,phone,qq);
    		}
    		//***************************************************************/
    		//获取到期日期
    		String date = gg.getGuaGuaUseEndDate(adminName,Ones.gcName,mLoginUserName);
    		
    		//***************************************************************/
    		//获取点将，格式为 可用点将=最大点将
    		String peasInfo = gg.getPeasNum(login_save.getID(Ones.context));
        	// The reply is split at the first "="; e.g. "30=100" saves 30 available and 100
        	// maximum, and nothing is saved unless both parts are all digits.
        	if(peasInfo.indexOf("=")!=-1){
        		String pNum = peasInfo.substring(0,peasInfo.indexOf("="));
        		String mNum = peasInfo.substring(peasInfo.indexOf("=")+1);
        		if(Util.isAllNum(pNum) &&  Util.isAllNum(mNum)){
        			
        			//保存点将
        			login_save.setPeasNum(Ones.context, pNum);
        			//保存最大点将
        			login_save.setPeasMax(Ones.context, mNum);
        		}
        	}
    		
    		//***************************************************************/
    		//获取打包的代理卡号
        	String uid = Util.getLoginUserID();
        	// mAgentCard is a static field written from this background thread; the end date
        	// fetched earlier is stored only after this lookup.
        	initUser.mAgentCard = gg.getPackagingAgentCard(uid,adminName,Ones.gcName);
        	System.out.println("--------:mAgentCard="+initUser.mAgentCard);
    		
    		//***************************************************************/
    		//写入到期日期
    		initUser.setScriptEndDate(date);
    	}
    }	
}
