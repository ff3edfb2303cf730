package com.mitarel.quketang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of a page in a ViewPager (ViewPagerBaseFragment.getListView).
 */
public class EduSohoListView extends ListView {

    /**
     * It has only the attribute-set constructor, so it comes from layouts.
     */
    public EduSohoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
