/*
 * Loads a native library from a file path and exposes its native main entry point, which can be
 * called only after init returns true. A direct load is tried first; if it throws, the file is
 * copied into the app's private libs directory under the same name and loaded from there. mErr is
 * set only when the path does not exist.
 */
package com.zaldetec;

import android.content.Context;

import com.Mimevex.Ones;
import com.my.file.MyFileHoop;

import java.io.File;

	// 加载native库底层函数
	public class cpp
	{ 
		public String mErr="";
		public native String main(String ic);
		public boolean init(String soLibPath)
		{ 
			mErr="";
			if(MyFileHoop.isExists(soLibPath)==false)
			{ 
				mErr="so文件路径不存在!";
				return false;
			}
			
			String fname=MyFileHoop.filePathToFileName(soLibPath);
			
			{  try{ System.out.println("--------------------load1:"+soLibPath);  System.load(soLibPath); }
			    catch(Throwable e)
				{  
					System.out.println("--------------------load_err1:"+e.getMessage());  
					
					try
					{ 
						// 直接加载失败时复制到应用私有目录再加载
						File file=Ones.context.getDir("libs",Context.MODE_PRIVATE);
						MyFileHoop.copyFile(soLibPath,file.getAbsolutePath()+"/"+fname);
						System.load(file.getAbsolutePath()+"/"+fname);
					}
					catch(Throwable e2)
					{ 
						System.out.println("--------------------load_err2:"+e2.getMessage());  
						return false; 
					}
				}
			}
			return true;
		}
	}
