/*
 * Shows a tabbed pager of plugin fragments for a favorites box, set up entirely from the launching
 * intent. The intent supplies parallel arrays of tab titles and fragment names, an optional title,
 * the name of the page to open first, and a bundle that is copied into every fragment's arguments.
 * onCreate sets the layout. initView then reads the intent and sets up the toolbar and title, and
 * initFragmentPaper connects the adapter to the ViewPager and tab strip, colors them and jumps to
 * the requested page.
 */
package com.mitarel.quketang.ui.course;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.util.TypedValue;

import com.belroria.EplayerPluginLibary.util.PluginStringUtil;

import com.mitarel.quketang.R;
import com.mitarel.quketang.core.listener.PluginFragmentCallback;
import com.mitarel.quketang.ui.ActionBarBaseActivity;

import com.astuetz.PagerSlidingTabStrip;

/**
 * 收藏盒子
 */
public class UserFavoriteTabActivity extends ActionBarBaseActivity {
	public static final String FRAGMENT = "fragment";
	public static final String FRAGMENT_DATA = "fragment_data";
	public static final String MENU = "menu";
	public static final String FAVORITE_USER_ID = "favorite_user_id";
	public static final String TITLES = "titles";
	public static final String LISTS = "lists";
	/**
	 * Created on the thread that constructs the activity. It runs the runnables that
	 * drawableCallback schedules.
	 */
	final Handler handler = new Handler();
	protected String mTitle;
	protected String mFragmentName = null;
	/**
	 * The two arrays are parallel: titles[i] is the tab label for the fragment named
	 * fragmentArrayList[i].
	 */
	protected String[] titles,fragmentArrayList;
	protected int mMenu;

	protected ViewPager mFragmentPager;
	private PagerSlidingTabStrip mTabs;
	private MyPagerAdapter fragmentAdapter;

	/**
	 * The layer drawable from the previous changeColor call. It is null before the first call, and
	 * then no transition is started.
	 */
	private Drawable oldBackground = null;
	/**
	 * Holds a color resource id until changeColor stores a resolved color value in it.
	 */
	private int currentColor = R.color.action_bar_title;

	private void changeColor(int newColor) {
		mTabs.setIndicatorColor(newColor);
		// Below Honeycomb, only the indicator color changes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			Drawable colorDrawable = new ColorDrawable(newColor);
			Drawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
			LayerDrawable ld = new LayerDrawable(new Drawable[] { colorDrawable, transparentDrawable });
			if (oldBackground == null) {
				// Below JELLY_BEAN_MR1, the drawable is given drawableCallback so that its
				// scheduled frames run through handler.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
					ld.setCallback(drawableCallback);
				}
			} else {
				TransitionDrawable td = new TransitionDrawable(new Drawable[] { oldBackground, ld });
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
					td.setCallback(drawableCallback);
				}
				// Cross-fades from the previous background to the new layer over 200 ms.
				td.startTransition(200);
			}
			oldBackground = ld;
		}
		currentColor = newColor;
	}

	/**
	 * invalidateDrawable does nothing; only scheduling and unscheduling are passed to handler.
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

	/**
	 * Moves to the first page whose fragment name equals item. A null or unknown name matches
	 * nothing and leaves the pager where it is.
	 */
	private void setPagetItem(String item) {
		Log.d(null, "setPagetItem fragment->" + item);
		for (int i = 0; i < fragmentArrayList.length; i++) {
			if (fragmentArrayList[i].equals(item)) {
				mFragmentPager.setCurrentItem(i);
				break;
			}
		}
	}

	public class MyPagerAdapter extends FragmentPagerAdapter {
		private String[] titles;
		private String[] fragments;

		public MyPagerAdapter(FragmentManager fm, String[] dataList,
				String[] titles) {
			super(fm);
			this.titles = titles;
			this.fragments=dataList;
		}

		@Override
		public int getCount() {
			// The count is taken from titles, so the fragment name array must be at least as long.
			return this.titles.length;
		}

		@Override
		public Fragment getItem(int position) {
			// The plugin engine builds each page's fragment from its name. Its callback copies the
			// intent's FRAGMENT_DATA bundle into the fragment's arguments, so every page receives
			// the same data.
			Fragment fragment = app.mEngine.runPluginWithFragment(
					fragments[position], mActivity,
					new PluginFragmentCallback() {
						@Override
						public void setArguments(Bundle bundle) {
							bundle.putAll(getIntent().getBundleExtra(
									FRAGMENT_DATA));
						}
					});
			Log.d(null, "fragment name->" + fragments[position]);
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
	}

	protected void initFragmentPaper() {
		mTabs = (PagerSlidingTabStrip) findViewById(R.id.user_favorite_tabs);
		mFragmentPager = (ViewPager) findViewById(R.id.user_favorite_pager);
		fragmentAdapter = new MyPagerAdapter(getSupportFragmentManager(),fragmentArrayList, titles);
		mTabs.setIndicatorColorResource(R.color.action_bar_title);
		mFragmentPager.setAdapter(fragmentAdapter);
		// Converts 4 dp to pixels; at a screen density of 2.0, for example, this gives 8 px
		// between pages.
		final int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		mFragmentPager.setPageMargin(pageMargin);
		mTabs.setViewPager(mFragmentPager);
		// currentColor starts as a color resource id, resolve it to a color value
		changeColor(getResources().getColor(currentColor));
		setPagetItem(mFragmentName);
		// Setting the offscreen limit to the page count keeps every page's fragment alive once it
		// is created, so switching tabs does not rebuild them.
		mFragmentPager.setOffscreenPageLimit(fragmentArrayList.length);
	}

	protected void initIntentData() {
		Intent data = getIntent();
		if (data != null) {
			mTitle = data.getStringExtra("title");
			titles = data.getStringArrayExtra(TITLES);
			fragmentArrayList = data.getStringArrayExtra(LISTS);
			mFragmentName = data.getStringExtra(FRAGMENT);
			mMenu = data.getIntExtra(MENU, 0);
		}
	}

	protected void initView() {
		initIntentData();
		initToolBar();
		// Falls back to a string resource when the intent's title is null or blank.
		if (PluginStringUtil.isNotBlank(mTitle)) {
			mActivity.setTitle(mTitle);
		} else {
			mActivity.setTitle(this.getResources().getString(R.string.my_medal_title));
		}
		setBackIcon(R.drawable.qu_nav_icon_back);
		setInVisibleMenu();
		initFragmentPaper();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_favorite_layout);
		initView();
	}
}
