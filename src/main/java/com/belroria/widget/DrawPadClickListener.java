/*
 * Forwards clicks on the pad's content layout to the pad's WhiteBoardListener after a debug log;
 * with no listener set, a click is only logged.
 */
package com.belroria.widget;

import android.view.View;

import com.belroria.player.common.util.LogUtils;

/**
 * DrawPad点击监听
 *
 */
class DrawPadClickListener implements View.OnClickListener {

	final DrawPadView pad;

    DrawPadClickListener(DrawPadView pad) {
        this.pad = pad;
    }

	@Override
	public void onClick(View view) {
		LogUtils.debug("drawLayout","setOnClickListener(View view, MotionEvent motionEvent)");
		if(pad.whiteBoardListener!=null){
			pad.whiteBoardListener.onBoardClicked(view);
		}
	}
}
