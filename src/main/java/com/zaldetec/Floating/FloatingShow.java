package com.zaldetec.Floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.Mimevex.Ones;
import com.nmlzhx.R;
import com.zaldetec.UI.myUIParam;
import com.zaldetec.child.UISynchronous;

//悬浮窗的显示与移除
public class FloatingShow {

	public static View smallWindow = null;

	public static FloatingBig bigWindow = null;

	private static FloatingGuide outsideWindow = null;

	private static FloatingHelpMain helpWindow = null;

	//小悬浮窗, 点击显示大悬浮窗
	public static void createSmallWindow(final Context ctx) {
		smallWindow = LayoutInflater.from(ctx).inflate(R.layout.guagua_floating_view, new FrameLayout(ctx), false);
		smallWindow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showBigWindow(ctx);
			}
		});
		ViewGroup.LayoutParams lp = smallWindow.getLayoutParams();
		wm(ctx).addView(smallWindow, params(myUIParam.minFloatingInitX, myUIParam.minFloatingInitY, lp.width, lp.height));
	}

	//大悬浮窗显示脚本窗体, 其下为点击即关闭的外部窗口, 并同步主界面的设置
	private static void showBigWindow(Context ctx) {
		if (bigWindow == null)
			bigWindow = new FloatingBig(ctx);
		if (bigWindow.getParent() != null)
			return;
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		outsideWindow = new FloatingGuide(ctx, dm.widthPixels, dm.heightPixels, 0, 0, 3);
		wm(ctx).addView(outsideWindow, params(0, 0, dm.widthPixels, dm.heightPixels));
		ViewGroup.LayoutParams lp = bigWindow.getLayoutParams();
		WindowManager.LayoutParams p = params(0, 0, lp.width, lp.height);
		p.gravity = Gravity.CENTER;
		wm(ctx).addView(bigWindow, p);
		UISynchronous.start();
	}

	public static void hideSmallWindow() {
		if (smallWindow != null) {
			wm(smallWindow.getContext()).removeView(smallWindow);
			smallWindow = null;
		}
	}

	public static void hideBigWindow() {
		if (bigWindow != null && bigWindow.getParent() != null) {
			wm(bigWindow.getContext()).removeView(bigWindow);
			removeFloatingOutsideWindow(bigWindow.getContext());
		}
	}

	public static void removeFloatingOutsideWindow(Context ctx) {
		if (outsideWindow != null) {
			wm(ctx).removeView(outsideWindow);
			outsideWindow = null;
		}
	}

	//帮助窗口: helpId为100时显示Ones.helpPath中的图片
	public static void createHelpMainWindow(Context ctx, int helpId) {
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		helpWindow = new FloatingHelpMain(ctx, dm.widthPixels, dm.heightPixels, helpId);
		wm(ctx).addView(helpWindow, params(0, 0, dm.widthPixels, dm.heightPixels));
	}

	public static void removeHelpMainWindow(Context ctx) {
		if (helpWindow != null) {
			wm(ctx).removeView(helpWindow);
			helpWindow = null;
		}
	}

	private static WindowManager wm(Context ctx) {
		return (WindowManager) ctx.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	}

	private static WindowManager.LayoutParams params(int x, int y, int w, int h) {
		WindowManager.LayoutParams p = new WindowManager.LayoutParams(w, h, Ones.floatingType,
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.RGBA_8888);
		p.gravity = Gravity.LEFT | Gravity.TOP;
		p.x = x;
		p.y = y;
		return p;
	}
}
