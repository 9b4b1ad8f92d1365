/*
 * Static helpers used across the app: numeric string checks, "RGB(r,g,b)" color parsing,
 * main-thread toasts, dp and version conversions, system services, peas-to-yuan formatting and
 * saved login fields. Many methods go through the global Ones.context, which MainActivity.onCreate
 * sets, so they must only be called after that.
 */
package com.zaldetec.Util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.Mimevex.Ones;
import com.my.file.MyFileHoop;
import com.my.login.login_save;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {

	/**
	 * Matches only the exact form with no spaces inside the parentheses: "RGB(255,0,0)" matches,
	 * "RGB(255, 0, 0)" does not.
	 */
	private static final Pattern RGB = Pattern.compile("RGB\\((\\d+),(\\d+),(\\d+)\\)");

	//非空且全为数字
	public static boolean isAllNum(String s) {
		// Rejects the empty string and any sign, so "-1" is false here while isNum accepts it.
		return s != null && s.matches("\\d+");
	}

	//可带负号的整数
	public static boolean isNum(String s) {
		return s != null && s.matches("-?\\d+");
	}

	//"RGB(r,g,b)"转颜色值,其它返回0
	public static int getColor(String s) {
		// Null becomes empty and outer whitespace is ignored. Components above 255 still match the
		// pattern and are passed to Color.rgb as they are.
		Matcher m = RGB.matcher(s == null ? "" : s.trim());
		if (!m.matches())
			return 0;
		return Color.rgb(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
	}

	public static void toastMsg(String text) {
		toastMsg(text, Toast.LENGTH_SHORT);
	}

	//time为负数时表示毫秒数,可在任意线程调用
	public static void toastMsg(final String text, int time) {
		// A negative time is a length in milliseconds mapped to the two toast lengths: -3000 gives
		// LENGTH_LONG, while -2000 or -500 give LENGTH_SHORT. A non-negative value is passed
		// through as a Toast length constant.
		final int duration = time < 0 ? (-time > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT) : time;
		// The toast is built inside the posted Runnable, on the main thread, which is what lets
		// callers on other threads use this method.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Toast.makeText(Ones.context, text, duration).show();
			}
		});
	}

	public static int dp2px(Context ctx, float dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
		// plus 0.5 gives 5.
		return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
	}

	//系统版本: "4.4.2"为44, "15"为150
	public static int getAndroidVersion() {
		String[] v = Build.VERSION.RELEASE.split("\\.");
		// A part that isn't plain digits counts as 0, so "8.1a" gives 80.
		int major = isAllNum(v[0]) ? Integer.parseInt(v[0]) : 0;
		int minor = v.length > 1 && isAllNum(v[1]) ? Integer.parseInt(v[1]) : 0;
		return major * 10 + minor;
	}

	public static String getMac() {
		WifiManager wifi = (WifiManager) Ones.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}

	public static void setClipboard(String text) {
		ClipboardManager cm = (ClipboardManager) Ones.context.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText("text", text));
	}

	public static void openURL(Context ctx, String url) {
		ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	//豌豆转元: 100豌豆为1元
	public static String peasToMoney(int peas) {
		// The scale of 2 divides by 100 exactly, stripping removes trailing zeros, and plain
		// notation avoids "1E+1". So 150 gives "1.5", 1000 gives "10" and 0 gives "0".
		return BigDecimal.valueOf(peas, 2).stripTrailingZeros().toPlainString();
	}

	public static String peasToMoneyYuan(int peas) {
		return peasToMoney(peas);
	}

	public static String getLoginNickName() {
		// Defaults to "0" when nothing is saved, as getLoginUserIco does, whereas getLoginAccount
		// defaults to "".
		return login_save.get(Ones.context).getString("nickName", "0");
	}

	public static String getLoginUserIco() {
		return login_save.get(Ones.context).getString("userIco", "0");
	}

	public static String getLoginAccount() {
		return login_save.get(Ones.context).getString("account", "");
	}

	public static String getLoginUserID() {
		return login_save.getID(Ones.context) + "";
	}

	//脚本开发者名称
	public static String getScriptAdmin(String gcName) {
		// The path is the developer file inside the named project folder under
		// Ones.scriptRootPath.
		return MyFileHoop.readFile(Ones.scriptRootPath + "/工程文件/" + gcName + "/开发者.txt");
	}
}
