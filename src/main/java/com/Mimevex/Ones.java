package com.Mimevex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Every field is static and mutable, so the whole process shares one copy. The lint suppression
 * covers the hard-coded "/sdcard" defaults below.
 */
@SuppressLint("SdCardPath")
public class Ones {
    public static final String mUrl = "http://www.appsite.example";//官网地址
    public static final int toastID = 2000;//T吐司消息ID
    
    public static boolean isLogin = false;//是否已登入账号

    //启动加载
    public static int lbe_version = 1;//类型版本
    public static int va_version = 1;//类型版本
    public static boolean welcome = true;//启动欢迎

    public static String helpPath = "";//帮助文档

    public static Activity activity = null;//主activity

    public static Context context = null;//主context

    /**
     * confingInterface2 builds its output path from this field.
     */
    public static String sdFilePath = "/sdcard";//sd中的路径,默认为/sdcard

    /**
     * This is a separate literal, not derived from sdFilePath. Changing sdFilePath leaves this at
     * "/sdcard/packaging".
     */
    public static String scriptRootPath = "/sdcard/packaging";//脚本存放的根目录

    public static String downFilePaht = "/sdcard";//下载更新的文件存放目录

    public static String gcName = "";// 公测名

    public static String debugGCName = "";// 调试名

    public static String scriptVersion = "";

    public static String scriptResolution = "";// 脚本需要游戏分辨率（分辨率序号）

    public static String packageName = "";// 包名

    public static String appName = "";// app名

    //主ui消息，Handler
    public static Handler msgHandler = null;

    /**
     * Null, not an empty string, is the idle state.
     */
    public static String toastMsg = null;//被T吐司的消息，默认为空

    public static boolean toastMsgReturn = false;//消息处理完毕

    public static int floatingType = WindowManager.LayoutParams.TYPE_PHONE;//对话框类型

    public static int floatingWindowDisable = 0;//悬浮窗禁用

    public static int MainfloatingShowType = 1;//悬浮主界面显示类型

    public static boolean dev_root = true;//安卓系统内置命令"su"可用

    public static boolean no_root = false;//无Root权限

    public static boolean apkRoot = false;//ROOT权限是否为软件

    public static int screenWidth = 0;//屏幕宽

    public static int screenHeight = 0;//屏幕高

    /**
     * Example: 480 px spanning 320 dp gives 160 * 480 / 320 = 240.
     */
    public static int screenPPI = DisplayMetrics.DENSITY_DEFAULT;//（存文件dpi）dpi = 160 * px / dp

    public static int curScreenPPI = DisplayMetrics.DENSITY_DEFAULT;

    public static int screencap = 0;//截图缓冲方式

    public static int screenZoomWidth = 0;//屏幕缩放宽

    public static int screenZoomHeight = 0;//屏幕缩放高

    public static int gameWidth = 0;//（考虑横屏模式）

    public static int gameHeight = 0;//（考虑横屏模式）

    public static int devWidth = 0;//（存文件）

    public static int devHeight = 0;//（存文件）

    public static int screenPixel = 4;//查看屏幕颜色缓冲区大小

    public static int screenZoom_top = 0;//屏幕缩放上

    public static int screenZoom_bottom = 0;//缩放下

    public static int screenZoom_left = 0;//缩放左

    public static int screenZoom_right = 0;//缩放右

    public static String ftp_addr = "";

    public static String ftp_name = "";

    public static String ftp_pass = "";

    public static String redis_addr = "";

    /**
     * 6379 is the standard Redis port.
     */
    public static int redis_prot = 6379;

    public static String redis_pass = "";

    public static boolean emulator = false;

    public static String packName = "";

    public static String windowName = "";

    public static int startOrClose = 0;

    public static String clipboardText = "";

    public static int serverProt = 1002;//默认服务器端口

    public static String mQQMd5 = "";//QQ资料MD5值
    
    public static int isStudent = 0;//是否学生验证状态

    public static int mVip = 0;//是否为会员
    
    public static int mScreenOrient = 1;//主程序屏幕方向
    
    public static boolean myFtp = true;//使用自定义的ftp
    
    public static double mJd = 0;// 经度
    
    public static double mWd = 0;// 纬度
    
    public static int mJavaRun = 0 ;//java调用
    
    public static String mJavaReturn = "";//java调用返回
    
    public static int noUpdate = 0; //版本更新
}
