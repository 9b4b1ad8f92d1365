/*
 * Downloads a URL's body as text through one shared OkHttp client, but only when Ones.activity
 * reports a connected network, and looks up a level for an all-digit id through guagua. readHttp
 * is the entry point: it calls getRequest only after isNetworkAvailable succeeds. It returns an
 * empty string when offline or when the request throws IOException, so callers cannot tell a
 * failure from an empty body.
 */
package com.my.http;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.Mimevex.Ones;
import com.zaldetec.Util.Util;
import com.zaldetec.kaifaban.guagua.guagua;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@SuppressLint("UseValueOf")
public class httpRead {
	/**
	 * A single client is shared by every call, so OkHttp can reuse its connection pool and threads
	 * instead of creating them per request.
	 */
	private static final OkHttpClient client = new OkHttpClient();
	
	public static String readHttp(String url){
		String get="";
		if(isNetworkAvailable(Ones.activity)){
        	  try {
  				get=getRequest(url);
  			  } catch (IOException e) {
  				e.printStackTrace();
  			}
        }
		return get;
	}
	
	public static String getRequest(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // execute() blocks until the response arrives, so this must not run on the Android main
        // thread.
        Response response = client.newCall(request).execute();
        // An error status still returns its body as text rather than throwing; only transport
        // failures throw.
        return response.body().string();
    }
	
	public static int checkStudent(String qq){
		guagua gg=new guagua();
  	  int studentLevel=0;
  	  // Only all-digit input reaches getStudent; anything else returns level 0.
  	  if(Util.isAllNum(qq)){
  		  studentLevel = gg.getStudent(new Long(qq).longValue());
  	  }
		return studentLevel;
	}
	/**
	 * 判断当前设备网络连接状态。
	 * 
	 * 注意事项： 需要在AndroidMainfest.xml中加入网络状态读取权限
	 * <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" /> 
	 * @param context 程序上下文
	 * @return boolean 网络连接是否正常
	 */
	public static boolean isNetworkAvailable(Activity context) {
		boolean isNetworkAvailable=false;
		ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(cm!=null){
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (info != null && info.length > 0) {
				// The loop stops at the first network whose state is CONNECTED, and any other
				// state, such as CONNECTING, leaves the result false.
				for (int i = 0; i < info.length; i++) {
					System.out.println(i+"==="+"状态"+"==="+info[i].getState());
					System.out.println(i+"==="+"类型"+"==="+info[i].getTypeName());
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						isNetworkAvailable=true;
						break;
					}
				}
			}
		}
		return isNetworkAvailable;
	}
}
