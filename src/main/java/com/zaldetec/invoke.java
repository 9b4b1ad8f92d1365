/*
 * Runs a plugin packaged as an apk or dex file. It loads com.zaldetec.plugin through a
 * DexClassLoader, with optimised output in the app's private dex directory, and calls its static
 * Main(Context, String). It returns the String that Main returns. On a missing context, a missing
 * file or a reflection failure it returns null, with a message in mErr.
 */
package com.zaldetec;

import android.content.Context;

import com.Mimevex.Ones;
import com.my.file.MyFileHoop;
import com.zaldetec.Util.Util;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

	// 调用其它apk中的方法
	public class  invoke 
	{ 
		private Context mContext=null;

		public String mErr="";
		public String call(String apkPath,String ic)
		{ 
			mErr="";
			
			String rtn=null;
			
			mContext=Ones.context;
			
			System.out.println("----------调用java类:"+apkPath);
			
			if(mContext==null)
			{ 
				mErr="错误:无法获取到当前进程上下文!";
				return null; 
			}
			
			if(!MyFileHoop.isExists(apkPath))
			{ 
				mErr="错误:无法找到apk文件:"+apkPath;
				return null;	
			}
			String md=null;
			
			// 低版本系统要求文件以.apk结尾,复制一份改名
			if(Util.getAndroidVersion()<50)
			{ 
				if(!apkPath.endsWith(".apk"))
				{ 
					int c1=apkPath.lastIndexOf("/");
					String s4=apkPath.substring(c1+1); 
					int cc=s4.lastIndexOf(".");
					System.out.println("------version:"+c1+","+cc);
					if(c1!=-1)
					{ 
						if(cc!=-1)
						{ 
							md=apkPath.substring(0,c1+1)+s4.substring(0,cc)+".apk";
							MyFileHoop.copyFile(apkPath,md);
						}
						else
						{ 
							md=apkPath+".apk";
							MyFileHoop.copyFile(apkPath,md);
						}
					}
				}
			}
			
			try 
			{
				DexClassLoader dexLoader = null;
				{
					File file=mContext.getDir("dex",Context.MODE_PRIVATE);
					if(md==null)
					{ 
						dexLoader=new DexClassLoader(apkPath, file.getAbsolutePath(), null,mContext.getClassLoader());
					}
					else
					{ 
						dexLoader=new DexClassLoader(md,file.getAbsolutePath(),null,mContext.getClassLoader());
					}
				}
				
				{
					Class<?> pluginClass = dexLoader.loadClass("com.zaldetec.plugin");
					
					// Main must take exactly (Context, String) and is called with a null receiver,
					// so it must be static.
					Method m = pluginClass.getDeclaredMethod("Main",new Class[] {android.content.Context.class,String.class});
					
					rtn=(String)m.invoke(null,mContext,ic) ;
					
					System.out.println("-----------:"+rtn); 
				}
				
			} catch (ClassNotFoundException e) 
			{
				mErr="错误:apk文件无法找到类com.zaldetec.plugin";
				e.printStackTrace();
			} catch (NoSuchMethodException e) 
			{
				mErr="错误:com.zaldetec.plugin类中未实现Main(Context context,String params)方法";
				e.printStackTrace();
			} catch (IllegalAccessException e) 
			{
				mErr="错误:调用Main方法异常1!";
				e.printStackTrace();
			} catch (InvocationTargetException e) 
			{
				mErr="错误:调用Main方法异常2!";
				e.printStackTrace();
			}
			return rtn;
		}
	}
