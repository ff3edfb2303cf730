/*
 * Supplies the bitmap the pad shows as its whiteboard background.
 */
package com.belroria.widget;

import android.graphics.Bitmap;

import com.belroria.player.model.type.BoardBackground;

public interface WhiteBoardSwitchListener {

	 Bitmap getBackgroundBitmap(BoardBackground boardPic);
}
