package com.my.popuplayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.activityLayout.ShowPopupLayout;
import com.zaldetec.Util.Util;

//带标题、内容与确定/取消按钮的对话框
public class layout_list_yesno {

	private ShowPopupLayout mDialog = null;

	public void show(Context ctx, String title, View contentView, String yesText, View.OnClickListener yesClick,
			String noText, View.OnClickListener noClick, Object third, int w, int h) {
		LinearLayout body = new LinearLayout(ctx);
		body.setOrientation(LinearLayout.VERTICAL);

		TextView tvTitle = new TextView(ctx);
		tvTitle.setText(title);
		tvTitle.setGravity(Gravity.CENTER);
		body.addView(tvTitle);
		body.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		LinearLayout buttons = new LinearLayout(ctx);
		Button no = new Button(ctx);
		no.setText(noText);
		no.setOnClickListener(noClick != null ? noClick : new View.OnClickListener() {
			public void onClick(View v) {
				close();
			}
		});
		Button yes = new Button(ctx);
		yes.setText(yesText);
		yes.setOnClickListener(yesClick);
		buttons.addView(no, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(yes, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		body.addView(buttons);
		layout_corner.setCornerRadius(body, 5.0f);

		mDialog = new ShowPopupLayout(ctx, body);
		mDialog.show();
		mDialog.getWindow().setLayout(Util.dp2px(ctx, w), Util.dp2px(ctx, h));
	}

	public void close() {
		if (mDialog != null)
			mDialog.dismiss();
	}
}
