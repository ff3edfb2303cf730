/*
 * A ProgressBar that sizes itself to the pixel width and height of the loading01 drawable and
 * centres itself in its parent, using LayoutParams of the class that matches the parent layout.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belroria.EplayerPluginLibary.PluginDrawableIds;

public class MyProgressBar extends ProgressBar {
	public MyProgressBar(Context context) {
		super(context);
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 按加载图片尺寸居中布局，1为LinearLayout，2为FrameLayout
	 */
	public void applyCenteredLayout(int arg) {
		// The bitmap is decoded only to read its size. Mode 1 builds LinearLayout params and mode
		// 2 builds FrameLayout params, both centred. Any other value leaves the current layout
		// params untouched.
		Bitmap bm = BitmapFactory.decodeResource(getResources(),
				PluginDrawableIds.loading01);
		int h = bm.getHeight();
		int w = bm.getWidth();
		LinearLayout.LayoutParams params = null;
		switch (arg) {
		case 1:
			params = new LinearLayout.LayoutParams(w, h);
			params.gravity = Gravity.CENTER;
			this.setLayoutParams(params);
			break;
		case 2:
			FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(w,
					h);
			params2.gravity = Gravity.CENTER;
			this.setLayoutParams(params2);
			break;
		default:
			break;
		}
	}
}
