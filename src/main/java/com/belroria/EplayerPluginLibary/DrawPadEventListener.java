/*
 * Reacts to whiteboard events on behalf of the activity. A failed image load hides the image
 * loading indicator and shows an alert dialog. A tap on the draw pad either hides the visible
 * control bar or toggles fullscreen, depending on the activity's fullscreen mode. The item-changed
 * callback does nothing.
 */
package com.belroria.EplayerPluginLibary;

import android.view.View;

import com.belroria.EplayerPluginLibary.util.LogUtil;
import com.belroria.EplayerPluginLibary.widget.FullscreenMode;
import com.belroria.player.model.PlayerConfig;
import com.belroria.widget.WhiteBoardListener;

class DrawPadEventListener implements WhiteBoardListener
{
	final EplayerPluginActivity activity;

	DrawPadEventListener(EplayerPluginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDrawPadItemChanged(PlayerConfig drawpadItem)
	{


	}

	@Override
	public void onLoadImageFailed()
	{
		// Exceptions from hiding the loader or showing the dialog are printed and swallowed, so
		// this callback never throws back into the whiteboard.
		try
		{

			activity.hideImageLoading();
			activity.showAlertDialog("提示", "您的网络太糟糕，无法加载图片，请重试或者切换到稳定网络！");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	@Override
	public void onDrawPadClicked(View drawPadView)
	{
		LogUtil.debugWithTag(EplayerPluginActivity.TAG, "drawPadView onclick");

		// A tap in any other fullscreen mode, such as FULLSCREEN_VIDEOVIEW, is ignored.
		if (activity.fullscreenMode == FullscreenMode.NORMAL || activity.fullscreenMode == FullscreenMode.FULLSCREEN_DRAWPADVIEW)
		{
			// In draw-pad fullscreen with the control bar showing, a tap only hides the bar. A tap
			// with the bar hidden, or any tap in NORMAL mode, toggles fullscreen instead.
			if (activity.fullscreenMode == FullscreenMode.FULLSCREEN_DRAWPADVIEW && activity.playerControlBar != null && activity.playerControlBar.getVisibility() == View.VISIBLE)
			{
				activity.playerControlBar.setVisibility(View.INVISIBLE);

			}
			else
			{
				activity.toggleFullscreen();
			}
		}
	}
}
