/*
 * Hosts the course index as a ViewPager of two course lists with a sliding tab strip above it.
 * initView builds the pager and then binds the strip to it; the strip needs mViewPager to be set
 * already, so that order has to stay. The tab count and titles come from
 * Const.INDEX_FRAGMENT_TITLE, and pages are created by position.
 */
package com.mitarel.quketang.ui.fragment.course;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.mitarel.quketang.R;
import com.mitarel.quketang.ui.fragment.BaseFragment;
import com.mitarel.quketang.util.Const;

import com.astuetz.PagerSlidingTabStrip;

public class IndexTabFragment extends BaseFragment {

    private ViewPager mViewPager;
    private PagerSlidingTabStrip mPagerSlidingTabStrip;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContainerView(R.layout.index_tab_layout);
	}

    private void initPagerSlidingTabStrip(View rootView) {
        mPagerSlidingTabStrip = (PagerSlidingTabStrip)rootView.findViewById(R.id.main_index_tabs);
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setIndicatorColorResource(R.color.action_bar_title);//设置指示器颜色
        mPagerSlidingTabStrip.setIndicatorColor(getResources().getColor(R.color.action_bar_title));
    }
	
    private void initViewPager(View rootView) {
        mViewPager = (ViewPager)rootView.findViewById(R.id.index_pager);

        // Converts a 4 dp gap between pages into pixels for the current screen density.
        int pageMargin=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mViewPager.setPageMargin(pageMargin);
        // The offscreen limit is the length of Const.INDEX_FRAGMENT, so with that many pages all
        // tabs stay alive once created.
        mViewPager.setOffscreenPageLimit(Const.INDEX_FRAGMENT.length);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return Const.INDEX_FRAGMENT_TITLE.length;
            }

            @Override
            public Fragment getItem(int position) {
                BaseFragment f = null;
                // Position 0 is the premium course list and 1 is the open course list; any other
                // position falls back to the premium list.
                switch (position) {
                    case 0:
                        f=new PremiumCourseFragment();
                        break;
                    case 1:
                        f = new OpenCourseFragment();
                        break;

                    default:
                        f=new PremiumCourseFragment();
                        break;
                }
                return f;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are indexed by position, so this array must have at least as many entries
                // as getCount returns, which it does because getCount uses the same array's
                // length.
                return Const.INDEX_FRAGMENT_TITLE[position];
            }
        };
        mViewPager.setAdapter(adapter);
    }

	@Override
	protected void initView(View view) {
		super.initView(view);
        initViewPager(view);
        initPagerSlidingTabStrip(view);
	}
}
