/*
 * Hosts one plugin fragment, named by the "fragment" extra, and copies every intent extra into its
 * arguments through PluginFragmentCallback. After a restore it adds nothing, because the fragment
 * manager puts the old fragment back. If the plugin engine returns no fragment, the screen closes.
 */
package com.mitarel.quketang.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mitarel.quketang.R;
import com.mitarel.quketang.core.listener.PluginFragmentCallback;

/**
 * Shows the fragment that the "fragment" extra names; the other extras are its arguments.
 */
public class FragmentPageActivity extends ActionBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_page_layout);
        // A second add here would stack another copy over the fragment that was restored.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = app.mEngine.runPluginWithFragment(getIntent().getStringExtra("fragment"), mActivity,
                new PluginFragmentCallback() {
                    @Override
                    public void setArguments(Bundle bundle) {
                        if (getIntent().getExtras() != null) {
                            bundle.putAll(getIntent().getExtras());
                        }
                    }
                });
        // If no fragment came back, the screen closes instead of staying empty.
        if (fragment == null) {
            finish();
            return;
        }
        mFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit();
    }
}
