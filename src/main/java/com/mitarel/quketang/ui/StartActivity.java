package com.mitarel.quketang.ui;

import android.os.Bundle;

import com.mitarel.quketang.R;

/**
 * The launcher: takes the school's address and the stored token from the settings, then opens
 * the home screen, which has the token checked.
 */
public class StartActivity extends ActionBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        // Done before opening home, which needs the school's address.
        app.initSchool();
        app.mEngine.runNormalPluginWithBundle("IndexTabActivity", mActivity, null);
        // Finished at once so back from the home screen does not return to the launcher.
        finish();
    }
}
