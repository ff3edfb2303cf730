/*
 * About screen built from about_me_layout. It takes over the toolbar in its own view, hides the
 * menu, and shows the "title" argument and the build's version name.
 */
package com.mitarel.quketang.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mitarel.BuildConfig;
import com.mitarel.quketang.R;

/**
 * About the app: its name and version, and a few words on the school.
 */
public class AboutMeFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContainerView(R.layout.about_me_layout);
    }

    @Override
    protected void initView(View view) {
        mActivity.initToolBarTakeView(view);
        mActivity.setBackIcon(R.drawable.qu_nav_icon_back);
        mActivity.setInVisibleMenu();
        // The arguments bundle must be present, as FragmentPageActivity provides from the intent
        // extras; without it this line throws.
        mTitle = getArguments().getString("title");
        mActivity.setTitle(mTitle);
        TextView version = (TextView) view.findViewById(R.id.about_version_code);
        version.setText("版本 " + BuildConfig.VERSION_NAME);
    }
}
