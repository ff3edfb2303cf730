/*
 * Supplies the whiteboard with a blank background bitmap for the requested draw-pad colour,
 * reading one of the plugin's drawable resources through the application context.
 */
package com.belroria.EplayerPluginLibary;

import android.graphics.Bitmap;

import com.belroria.core.common.util.BitmapUtil;
import com.belroria.core.model.type.DrawPadColorType;
import com.belroria.widget.WhiteBoardSwitchListener;

class PhoneBlankBackgroundProvider implements WhiteBoardSwitchListener
{
	final EplayerPluginActivity activity;

	PhoneBlankBackgroundProvider(EplayerPluginActivity activity)
	{
		this.activity = activity;
	}

    @Override
    public Bitmap getBlankBackground(DrawPadColorType colorTyp)
    {
        // Black, green and white each map to their own drawable. Any other value, including null,
        // falls through to the green background, so every call reads one of the three resources.
        if (colorTyp == DrawPadColorType.DrawPadColorTypeBlack)
            return BitmapUtil.readBitmap(activity.getApplicationContext(), PluginDrawableIds.blank_bg_black);
        else if (colorTyp == DrawPadColorType.DrawPadColorTypeGreen)
            return BitmapUtil.readBitmap(activity.getApplicationContext(), PluginDrawableIds.blank_bg_green);
        else if (colorTyp == DrawPadColorType.DrawPadColorTypeWhite)
            return BitmapUtil.readBitmap(activity.getApplicationContext(), PluginDrawableIds.blank_bg_white);
        else
            return BitmapUtil.readBitmap(activity.getApplicationContext(), PluginDrawableIds.blank_bg_green);
    }
}
