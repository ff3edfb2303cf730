/*
 * Reacts to whiteboard events for the pad activity. An image load failure shows a network warning,
 * and a tap toggles the draw pad controls depending on the screen mode. A finished slide download
 * is handed to the page adapter on the UI thread through PptLoadTask.
 */
package com.belroria.EplayerPluginLibary;

import android.view.View;

import com.belroria.EplayerPluginLibary.util.LogUtil;
import com.belroria.EplayerPluginLibary.widget.ScreenMode;
import com.belroria.player.model.message.PageInfo;
import com.belroria.widget.WhiteBoardListener;

class PadDrawPadListener implements WhiteBoardListener {
    final EplayerPluginPadActivity activity;

    PadDrawPadListener(final EplayerPluginPadActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onImageLoadFailed() {
        // Any exception from the loading or dialog calls is printed and swallowed, so this
        // callback never throws back into the whiteboard.
        try {
            activity.dismissLoading();
            activity.showMessage("提示",
                    "您的网络太糟糕，无法加载图片，请重试或者切换到稳定网络！");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDrawPadClick(View view) {
        LogUtil.debugWithTag(EplayerPluginPadActivity.TAG, "drawPadView onclick");
        // Taps in any other screen mode are ignored.
        if (activity.screenMode == ScreenMode.NORMAL ||
                activity.screenMode == ScreenMode.FULLSCREEN_DRAWPADVIEW) {
            // In full-screen draw pad mode, a tap while the control bar is visible only hides it,
            // and the next tap reaches toggleDrawPadControls.
            if (activity.screenMode == ScreenMode.FULLSCREEN_DRAWPADVIEW &&
                    activity.controlBar != null &&
                    activity.controlBar.getVisibility() == View.VISIBLE) {
                activity.controlBar.setVisibility(View.INVISIBLE);
            } else {
                activity.toggleDrawPadControls();
            }
        }
    }

    @Override
    public void onAllPptDownloaded(final PageInfo drawPadLoadedEvent) {
        // Without a page adapter, the downloaded page is only logged and is not added anywhere.
        if (activity.pageAdapter != null) {
            activity.runOnUiThread(new PptLoadTask(this, drawPadLoadedEvent));
        } else {
            LogUtil.debug("--------onDownLoadAllPPT-----");
        }
    }
}
