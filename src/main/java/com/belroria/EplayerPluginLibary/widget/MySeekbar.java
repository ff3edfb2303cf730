/*
 * A SeekBar that passes its new width to an optional SelectionListener each time its size changes.
 */
package com.belroria.EplayerPluginLibary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class MySeekbar extends SeekBar {
	SelectionListener listener;

	public MySeekbar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MySeekbar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MySeekbar(Context context) {
		super(context);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The listener is null until setListener is called, so size changes before then are not
		// reported.
		if (listener != null) {
			listener.onSelected(w);
		}
	}

	public void setListener(SelectionListener listener) {
		this.listener = listener;
	}
}
