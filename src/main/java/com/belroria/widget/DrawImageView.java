/*
 * ImageView subclass that adds nothing; the pad uses it for its background, document and
 * placeholder layers.
 */
package com.belroria.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * 画板使用的ImageView
 *
 */
public class DrawImageView extends ImageView {

    public DrawImageView(Context context) {
        super(context);
    }
}
