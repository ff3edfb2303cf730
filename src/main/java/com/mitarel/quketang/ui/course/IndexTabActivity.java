/*
 * Shows the app's main screen: a side drawer holding a left menu fragment, and a container that
 * shows one of four tab fragments at a time. onCreate asks the service to log in with a token and
 * restores the tag of the tab that was visible. initView then checks for updates, reads the
 * intent, sets up the toolbar and sets up the drawer, which opens the home tab. A menu click
 * reaches selectNavBtn through LeftMenuOnClick; selectNavBtn hides the current fragment by tag,
 * then shows or creates the chosen one and records its tag in mCurrentTag. The back key needs two
 * presses within two seconds to exit.
 */
package com.mitarel.quketang.ui.course;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.KeyEvent;

import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.util.AQUtility;
import com.mitarel.listener.StatusCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.Service.EdusohoMainService;
import com.mitarel.quketang.model.AppUpdateInfo;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.ui.fragment.BaseFragment;
import com.mitarel.quketang.ui.fragment.LeftMenuFragment;
import com.mitarel.quketang.util.AppUtil;
import com.mitarel.quketang.view.dialog.PopupDialog;

import com.belroria.EplayerPluginLibary.util.PluginStringUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页引入侧滑菜单
 */
public class IndexTabActivity extends ActionBarBaseActivity {
    public static final String FRAGMENT = "fragment";
    public static final String MENU = "menu";

    private DrawerLayout mDrawerLayout;
    protected String mTitle;
    /**
     * Set by the first back press and cleared by either a second press or the timer task; it is
     * read and written only while holding the lock on mContext.
     */
    boolean mIsExit;
    protected String mFragmentName = null;
    protected int mMenu;
    protected int mSelectBtn;
    protected LeftMenuFragment mLeftMenuFragment;
    /**
     * Created in onCreate and cancelled in onDestroy; its only job is to run the task that clears
     * mIsExit.
     */
    private Timer mExitTimer;
    /**
     * Tag of the tab fragment shown in fragment_container. It is null until the first tab is
     * selected and is saved under "currentTag".
     */
    protected String mCurrentTag;

    private void checkUpdate() {
        // The error callback is empty, so a failed check shows nothing. On success, "##" in the
        // update text becomes a line break, and an empty text falls back to a fixed default
        // message.
        AppUtil.checkUpdateApp(mActivity, new StatusCallback<AppUpdateInfo>() {

            @Override
            public void error(AppUpdateInfo result) {
            }

            @Override
            public void success(final AppUpdateInfo info) {
                String infoStr = "新增及优化部分功能";
                if (!PluginStringUtil.isEmpty(info.updateInfo)) {
                    infoStr = info.updateInfo.replace("##", "\n");
                }
                PopupDialog dialog = PopupDialog.createMuilt(mActivity, "版本更新",
                        infoStr, new PopupDialog.PopupClickListener() {
                            @Override
                            public void onClick(int which) {
                                // OK opens the update URL in a web view; any other button removes
                                // the "app_update" notification instead.
                                if (which == PopupDialog.OK) {
                                    app.startUpdateWebView(info.updateUrl);
                                } else {
                                    app.removeNotify("app_update");
                                }
                            }
                        });
                dialog.setOkText("下载新版");
                dialog.show();
            }
        });
    }

    private void initDrawerConfig() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.id_drawerLayout);
        // After a rebuild the fragment manager may already hold the menu fragment, so a new one is
        // added only when none is found; this keeps two menus from being stacked in the container.
        mLeftMenuFragment = (LeftMenuFragment) mFragmentManager.findFragmentById(R.id.id_left_menu_container);
        if (mLeftMenuFragment == null) {
            // Create a new one
            mLeftMenuFragment = new LeftMenuFragment();
            mFragmentManager.beginTransaction().add(R.id.id_left_menu_container, mLeftMenuFragment).commit();
        }
        mLeftMenuFragment.setOnMenuItemSelectedListener(new LeftMenuOnClick());
        // The toggle links the toolbar's home button to the drawer, and syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.menu_open, R.string.menu_close);
        toggle.syncState();
        mDrawerLayout.setDrawerListener(toggle);
        // The home tab is selected on every start, including after a rebuild.
        mSelectBtn = R.id.nav_found_btn;
        selectNavBtn(mSelectBtn);
    }

    private void initToolBarInfo() {
        initToolBar();
        // The first entry of the menu title array is shown only until initDrawerConfig calls
        // selectNavBtn, which sets the tab's own title.
        setTitle(getResources().getStringArray(R.array.array_left_menu)[0]);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    class LeftMenuOnClick implements LeftMenuFragment.OnMenuItemSelectedListener {
        @Override
        public void menuItemSelected(int id) {
            selectNavBtn(id);
        }
    }

    /**
     * Maps a menu id to a title and a fragment tag, and returns early on an unknown id without
     * changing anything. For example, nav_video_btn gives the tag "MicroVideoFragment" with isHome
     * false, while nav_found_btn is the only id that sets isHome.
     */
    final void selectNavBtn(int id) {
        String tag = "";
        String title = "";
        boolean isHome = false;
        if (id == R.id.nav_homework_btn) {
            title = getString(R.string.title_homework);
            tag = "HomeworkFragment";
        } else if (id == R.id.nav_found_btn) {
            title = getString(R.string.title_course);
            tag = "IndexTabFragment";
            isHome = true;
        } else if (id == R.id.nav_video_btn) {
            title = getString(R.string.down_tab_video);
            tag = "MicroVideoFragment";
        } else if (id == R.id.nav_me_btn) {
            title = getString(R.string.title_me);
            tag = "MineFragment";
        } else {
            return;
        }
        // The current fragment is hidden in its own transaction before the new one is shown, so
        // only one tab fragment stays visible; on a first start mCurrentTag is null and nothing
        // is hidden.
        hideFragment(mCurrentTag);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // A fragment added earlier under this tag is shown again with its state kept. Otherwise
        // the plugin engine builds one from the tag name and it is added under that tag, so the
        // next lookup finds it.
        BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            ft.show(fragment);
        } else {
            fragment = (BaseFragment) app.mEngine.runPluginWithFragment(tag, mActivity, null);
            ft.add(R.id.fragment_container, fragment, tag);
        }
        ft.commit();
        mCurrentTag = tag;
        setTitle(title, tag, isHome);
        // Picking from the drawer closes it; at start-up the drawer is already closed, so this is
        // skipped.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    /**
     * 隐藏对应的Fragment
     */
    protected void hideFragment(String tag) {
        // A null or unknown tag finds no fragment, so the transaction is never committed.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment hideFragment = mFragmentManager.findFragmentByTag(tag);
        if (hideFragment != null) {
            ft.hide(hideFragment);
            ft.commit();
        }
    }

    protected void initIntentData() {
        Intent data = getIntent();
        if (data != null) {
            mTitle = data.getStringExtra("title");
            mFragmentName = data.getStringExtra("fragment");
            // When the MENU extra is absent, mMenu is 0.
            mMenu = data.getIntExtra(MENU, 0);
        }
    }

    protected void initView() {
        // Order matters here: initToolBarInfo must run before initDrawerConfig, because the drawer
        // toggle is built on mToolbar.
        checkUpdate();
        initIntentData();
        initToolBarInfo();
        initDrawerConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The timer has to exist before any back press, because onKeyDown schedules on it.
        mExitTimer = new Timer();
        if (mService != null) {
            // The login message is sent only when mService is non-null at this point.
            mService.sendMessage(EdusohoMainService.LOGIN_WITH_TOKEN, null);
        }
        setContentView(R.layout.index_layout);
        // A rebuilt screen gets its tab fragments back, so the one shown before is hidden first.
        if (savedInstanceState != null) {
            mCurrentTag = savedInstanceState.getString("currentTag");
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the visible tab's tag so that onCreate can hide that fragment after a rebuild.
        outState.putString("currentTag", mCurrentTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling drops any pending task that would clear the flag. The image caches are then
        // cleared.
        mExitTimer.cancel();
        mExitTimer = null;
        AQUtility.cleanCacheAsync(this);
        BitmapAjaxCallback.clearCache();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Keys other than back go to the base class, and its result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The timer task runs on the Timer's own thread, so both sides lock mContext before
            // touching mIsExit.
            synchronized (mContext) {
                if (mIsExit) {
                    mIsExit = false;
                    app.exit();
                    return true;
                }
                longToast("再按一次退出应用");
                mIsExit = true;
                // Each press re-arms the flag for 2000 ms, so a second back press inside that
                // window sees mIsExit true and calls app.exit(); the timer task then clears the
                // flag again.
                mExitTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (mContext) {
                            mIsExit = false;
                        }
                    }
                }, 2000);
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

}
