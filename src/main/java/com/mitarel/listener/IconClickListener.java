/*
 * A click opens the profile through the plug-in engine rather than by naming an activity class. It
 * starts the screen registered as "FragmentPageActivity", with extras that name the fragment to
 * show and the screen's title.
 */
package com.mitarel.listener;

import android.content.Intent;
import android.view.View;

import com.mitarel.quketang.core.listener.PluginRunCallback;
import com.mitarel.quketang.ui.ActionBarBaseActivity;

/**
 * Opens the signed-in user's profile for editing.
 */
public class IconClickListener implements View.OnClickListener {
    private final ActionBarBaseActivity mActivity;

    public IconClickListener(ActionBarBaseActivity activity, Object data) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The callback fills the intent before it is started; if that name is in neither plug-in
        // list, nothing opens.
        mActivity.app.mEngine.runNormalPlugin("FragmentPageActivity", mActivity, new PluginRunCallback() {
            @Override
            public void setIntentData(Intent startIntent) {
                startIntent.putExtra("fragment", "ProfileFragment");
                startIntent.putExtra("title", "个人资料");
            }
        });
    }
}
