/*
 * An EditText that adds only the constructor used when it is inflated from a layout.
 */
package com.mitarel.quketang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's text field.
 */
public class QuEditText extends EditText {

    public QuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
