/*
 * Shows a tab strip above a ViewPager whose pages are plugin fragments named in the launching
 * intent. onCreate sets the layout and calls initView, which reads the extras first and then sets
 * up the toolbar. It builds the pager last, because the adapter needs the title and fragment-name
 * arrays. Each page's fragment comes from the plugin engine and receives a shared argument bundle.
 */
package com.mitarel.quketang.ui.course;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.util.TypedValue;

import com.mitarel.quketang.R;
import com.mitarel.quketang.core.listener.PluginFragmentCallback;
import com.mitarel.quketang.ui.ActionBarBaseActivity;

import com.astuetz.PagerSlidingTabStrip;

public class MyFavoriteTabActivity extends ActionBarBaseActivity {

    /**
     * Intent extra keys: TITLES holds the tab titles, LISTS holds the plugin fragment names at
     * matching indexes, FRAGMENT names the page to open first, MENU is an int, and FRAGMENT_DATA
     * is a Bundle given to every page.
     */
    public static final String TITLES = "titles";
    public static final String LISTS = "lists";
    public static final String MENU = "menu";
    public static final String FRAGMENT = "fragment";
    public static final String FRAGMENT_DATA = "fragment_data";
    private MyPagerAdapter fragmentAdapter;
    protected ViewPager mFragmentPager;
    protected String mTitle;
    protected String[] titles;
    protected String[] fragmentArrayList;
    protected int mMenu;
    private PagerSlidingTabStrip mTabs;
    final Handler handler = new Handler();
    protected String mFragmentName = null;
    /**
     * The last layered background built by changeColor, kept so the next call can cross-fade from
     * it.
     */
    private Drawable oldBackground = null;
    /**
     * A color resource id until the first changeColor, then the color itself.
     */
    private int currentColor = R.color.action_bar_title;

    /**
     * Always recolors the tab indicator. On Honeycomb and later it also layers the new color over
     * a transparent drawable; the first call only stores this, and each later call fades from the
     * old background to it over 200 ms.
     */
    private void changeColor(int newColor) {
        mTabs.setIndicatorColor(newColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ColorDrawable newBackground = new ColorDrawable(newColor);
            ColorDrawable empty = new ColorDrawable(0);
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{ newBackground, empty });
            if (oldBackground == null) {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    layerDrawable.setCallback(drawableCallback);
                }
            } else {

                TransitionDrawable td = new TransitionDrawable(new Drawable[]{ oldBackground, layerDrawable });
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    td.setCallback(drawableCallback);
                }
                td.startTransition(200);
            }

            oldBackground = layerDrawable;
        }
        currentColor = newColor;
    }

    /**
     * Selects the first page whose fragment name equals menuName. For example, names {"a","b"}
     * with "b" select page 1; a null or unmatched name leaves the pager on its current page.
     */
    private void setPagetItem(String menuName) {
        Log.d(null, "setPagetItem fragment->" + menuName);
        for (int i = 0; i < fragmentArrayList.length; i++) {
            if (fragmentArrayList[i].equals(menuName)) {
                mFragmentPager.setCurrentItem(i);
                return;
            }
        }
    }

    protected void initFragmentPaper() {
        mTabs = (PagerSlidingTabStrip) findViewById(R.id.my_favorite_tabs);
        mFragmentPager = (ViewPager) findViewById(R.id.my_favorite_pager);
        
        fragmentAdapter = new MyPagerAdapter(this, getSupportFragmentManager(), fragmentArrayList, titles);
        mTabs.setIndicatorColorResource(R.color.action_bar_title);
        mFragmentPager.setAdapter(fragmentAdapter);
        // Converts 4 dp to pixels for the current density, giving 8 px at density 2.0.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mFragmentPager.setPageMargin(pageMargin);
        mTabs.setViewPager(mFragmentPager);
        changeColor(getResources().getColor(currentColor));
        setPagetItem(mFragmentName);
        //缓存全部页面
        mFragmentPager.setOffscreenPageLimit(fragmentArrayList.length);
    }

    /**
     * Returns early without an intent, leaving the fields at their defaults; missing extras come
     * back as null, or 0 for MENU.
     */
    protected void initIntentData() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }

        mTitle = intent.getStringExtra("title");

        titles = intent.getStringArrayExtra(TITLES);

        fragmentArrayList = intent.getStringArrayExtra(LISTS);
        mFragmentName = intent.getStringExtra(FRAGMENT);
        mMenu = intent.getIntExtra(MENU, 0);
    }

    protected void initView() {
        initIntentData();
        initToolBar();
        setTitle(mTitle);
        setBackIcon(R.drawable.qu_nav_icon_back);
        setInVisibleMenu();
        initFragmentPaper();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myfavorite_layout);
        initView();
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        private String [] titles;
        private String [] fragments;
        final MyFavoriteTabActivity activity;
        public MyPagerAdapter(MyFavoriteTabActivity activity, FragmentManager fm, String[] lists, String [] titles) {
            super(fm);
            this.activity = activity;
            this.titles = titles;
            this.fragments = lists;
        }

        @Override
        public int getCount() {
            // The page count follows titles, so fragments must be at least as long for getItem to
            // stay in range.
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Asks activity.app.mEngine to build the plugin fragment named at this position.
            // FragmentPagerAdapter calls getItem only when the manager has no fragment for that
            // page yet, so each page's plugin is normally built once.
            Fragment f = activity.app.mEngine.runPluginWithFragment(fragments[position], activity.mActivity, new PluginFragmentCallback() {
                @Override
                public void setArguments(Bundle bundle) {
                    // Every page receives the same FRAGMENT_DATA bundle from the activity's
                    // intent.
                    bundle.putAll(getIntent().getBundleExtra(FRAGMENT_DATA));
                }
            });
            Log.d(null, "fragment name->" + fragments[position]);
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

    /**
     * Forwards drawable animation frames to the handler: scheduling posts at the given uptime,
     * unscheduling removes the runnable, and invalidation does nothing.
     */
    private Drawable.Callback drawableCallback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            handler.postAtTime(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            handler.removeCallbacks(what);
        }
    };
}
