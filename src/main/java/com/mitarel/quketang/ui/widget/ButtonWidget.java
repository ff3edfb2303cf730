package com.mitarel.quketang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A form's action button: ready for its action, or not while a request runs.
 */
public class ButtonWidget extends Button {

    public ButtonWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false disables the button, so it cannot be tapped while a request runs; true enables it
     * again.
     */
    public void setActionMode(boolean actionMode) {
        setEnabled(actionMode);
    }
}
