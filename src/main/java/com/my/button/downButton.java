package com.my.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

//带下载进度的按钮: 已完成部分画在文字后面
public class downButton extends Button {

	public interface OnProgressButtonClickListener {
		void onClickListener();
	}

	private int mMax = 100;
	private int mProgress = 0;
	private final Paint mPaint = new Paint();

	public downButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(Color.rgb(102, 187, 106));
	}

	public void setOnProgressButtonClickListener(final OnProgressButtonClickListener l) {
		setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				l.onClickListener();
			}
		});
	}

	public void setMax(int max) {
		mMax = max;
	}

	public void setProgress(int progress) {
		mProgress = progress;
		invalidate();
	}

	public void setInvalidate() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mMax > 0)
			canvas.drawRect(0, 0, getWidth() * mProgress / mMax, getHeight(), mPaint);
		super.onDraw(canvas);
	}
}
