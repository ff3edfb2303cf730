package com.mitarel.quketang.ui.fragment.course;

import com.mitarel.quketang.ui.fragment.BaseFragment;
import com.mitarel.quketang.ui.widget.EduSohoListView;

/**
 * ViewPager中页面Fragment的父类
 */
public abstract class ViewPagerBaseFragment extends BaseFragment {

    /**
     * 获取页面的ListView
     */
    public abstract EduSohoListView getListView();
}
