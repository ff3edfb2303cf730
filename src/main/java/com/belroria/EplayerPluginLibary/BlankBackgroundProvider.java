/*
 * Supplies the whiteboard with a blank page bitmap for the requested colour type, decoding a
 * drawable through the owning activity's application context on every call. Black, green and white
 * each map to their own drawable, and any other value falls back to the green one.
 */
package com.belroria.EplayerPluginLibary;

import android.graphics.Bitmap;

import com.belroria.player.core.util.BitmapUtils;
import com.belroria.player.model.type.DrawPadColorType;
import com.belroria.widget.WhiteBoardSwitchListener;

class BlankBackgroundProvider implements WhiteBoardSwitchListener {
    final EplayerPluginPadActivity activity;

    BlankBackgroundProvider(final EplayerPluginPadActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Bitmap getBlankBackground(DrawPadColorType colorType) {

        if (colorType == DrawPadColorType.DrawPadColorTypeBlack) {
            return BitmapUtils.decodeResource(
                    activity.getApplicationContext(),
                    PluginDrawableIds.blank_bg_black);

        } else if (colorType == DrawPadColorType.DrawPadColorTypeGreen) {
            return BitmapUtils.decodeResource(
                    activity.getApplicationContext(),
                    PluginDrawableIds.blank_bg_green);
        } else if (colorType == DrawPadColorType.DrawPadColorTypeWhite) {
            return BitmapUtils.decodeResource(
                    activity.getApplicationContext(),
                    PluginDrawableIds.blank_bg_white);
        } else {
            return BitmapUtils.decodeResource(
                    activity.getApplicationContext(),
                    PluginDrawableIds.blank_bg_green);
        }
    }
}
