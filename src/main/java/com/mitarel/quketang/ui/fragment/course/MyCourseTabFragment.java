/*
 * Shows a user's courses as a two-tab pager under a toolbar. onAttach reads the user id and the
 * title from the arguments before the view exists. initView then sets up the toolbar, builds the
 * pager and binds the tab strip, and the strip must come after the pager. Each page is created
 * with mUserId, so both tabs list courses for the same user.
 */
package com.mitarel.quketang.ui.fragment.course;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.belroria.EplayerPluginLibary.util.PluginStringUtil;

import com.mitarel.quketang.R;
import com.mitarel.quketang.ui.fragment.BaseFragment;
import com.mitarel.quketang.ui.fragment.UserCourseFragment;
import com.mitarel.quketang.ui.fragment.UserLiveCourseFragment;
import com.mitarel.quketang.ui.fragment.UserOpenCourseFragment;
import com.mitarel.quketang.util.Const;

import com.astuetz.PagerSlidingTabStrip;

public class MyCourseTabFragment extends BaseFragment {

    /**
     * Read from the arguments in onAttach under "course_user_id"; it defaults to 0 when absent,
     * and it is passed to every page the adapter creates.
     */
    public int mUserId;
    public String mTitle;
    private ViewPager mViewPager;
    private PagerSlidingTabStrip mPagerSlidingTabStrip;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContainerView(R.layout.mycourse_tab_layout);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// The arguments bundle must be present when the fragment is attached.
		Bundle bundle = getArguments();
		mUserId = bundle.getInt("course_user_id");
		mTitle = bundle.getString("title");
	}

	@Override
	public String getTitle() {
		return mTitle;
	}
    
    private void initActionBar(View rootView) {
		mActivity.initToolBarTakeView(rootView);
		mActivity.setBackIcon(R.drawable.qu_nav_icon_back);
		mActivity.setInVisibleMenu();
		// An empty or missing title falls back to the my_medal_title string for the toolbar only;
		// getTitle still returns mTitle as given.
		if (!PluginStringUtil.isEmpty(mTitle))
			mActivity.setTitle(mTitle);
		else 
			mActivity.setTitle(this.getResources().getString(R.string.my_medal_title));
	}

    private void initPagerSlidingTabStrip(View rootView) {
        mPagerSlidingTabStrip = (PagerSlidingTabStrip)rootView.findViewById(R.id.mycourse_tabs);
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setIndicatorColorResource(R.color.action_bar_title);//设置指示器颜色
        mPagerSlidingTabStrip.setIndicatorColor(getResources().getColor(R.color.action_bar_title));
    }
	
    private void initViewPager(View rootView) {
        mViewPager = (ViewPager)rootView.findViewById(R.id.index_pager);

        int pageMargin=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mViewPager.setPageMargin(pageMargin);
        // The offscreen limit comes from Const.MY_COURSE_FRAGMENT, while the page count comes from
        // Const.MY_COURSE_TITLE.
        mViewPager.setOffscreenPageLimit(Const.MY_COURSE_FRAGMENT.length);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return Const.MY_COURSE_TITLE.length;
            }

            @Override
            public Fragment getItem(int position) {
                UserCourseFragment f = null;
                // Position 0 is the user's live courses and 1 the user's open courses; other
                // positions fall back to live courses. Each page gets the user id right after
                // construction, before it is returned.
                switch (position) {
                    case 0:
                        f=new UserLiveCourseFragment();
                        ((UserLiveCourseFragment)f).setUserId(mUserId);
                        break;
                    case 1:
                        f = new UserOpenCourseFragment();
                        ((UserOpenCourseFragment)f).setUserId(mUserId);
                        break;

                    default:
                        f=new UserLiveCourseFragment();
                        ((UserLiveCourseFragment)f).setUserId(mUserId);
                        break;
                }
                return f;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return Const.MY_COURSE_TITLE[position];
            }
        };
        mViewPager.setAdapter(adapter);
    }

	@Override
	protected void initView(View view) {
		super.initView(view);
		// The toolbar is set up from the inflated root before the pager and tabs, so the title is
		// in place when the tabs appear.
		initActionBar(view);
        initViewPager(view);
        initPagerSlidingTabStrip(view);
	}
}
