/*
 * ImageView with a public, mutable long sequence field that callers can use to tag the view; it
 * starts at 0, and every constructor only passes its arguments to ImageView.
 */
package com.belroria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 带有序列号的ImageView
 *
 */
public class ImageViewExt extends ImageView{
	
	public long sequence;

    public ImageViewExt(Context context) {
        super(context);
    }

    public ImageViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
