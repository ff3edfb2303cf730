/*
 * Returning true consumes each touch that reaches the ScrollView before its own handling runs, so
 * drags don't scroll it.
 */
package com.belroria.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * DrawPad触摸拦截
 *
 */
class DrawPadTouchBlocker implements View.OnTouchListener {
    final DrawPadView pad;

    DrawPadTouchBlocker(DrawPadView pad) {
        this.pad = pad;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
