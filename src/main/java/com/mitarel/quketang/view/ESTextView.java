/*
 * A TextView that adds only the constructor used when it is inflated from a layout.
 */
package com.mitarel.quketang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view.
 */
public class ESTextView extends TextView {

    public ESTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
