/*
 * Login screen that shows LoginFragment, and the fragments it leads to, in one container. Callers
 * start it through startForResult and check the result for LOGIN_SUCCESS. showFragment either
 * places the first fragment or swaps another one in on the back stack.
 */
package com.mitarel.quketang.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mitarel.quketang.R;
import com.mitarel.quketang.ui.ActionBarBaseActivity;

/**
 * The login screen. It ends with result LOGIN_SUCCESS once the user is signed in.
 */
public class LoginActivity extends ActionBarBaseActivity {
    /**
     * Request code passed by startForResult; callers match it in onActivityResult.
     */
    public static final int REQUEST_LOGIN = 1001;
    public static final int LOGIN_SUCCESS = 1003;

    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), REQUEST_LOGIN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        initToolBar();
        setBackIcon(R.drawable.qu_nav_icon_back);
        setTitle("登录");
        // Only on a fresh start; after a restore the fragment manager puts the login fragment back
        // itself.
        if (savedInstanceState == null) {
            showFragment("LoginFragment", false);
        }
    }

    /**
     * Shows the named fragment in the login screen; back returns to the one before.
     */
    public void showFragment(String name, boolean addToBackStack) {
        Fragment fragment = app.mEngine.runPluginWithFragment(name, mActivity, null);
        if (addToBackStack) {
            // Replacing on the back stack lets the back key return to the fragment shown before,
            // e.g. from ForgetPasswordFragment back to LoginFragment, whose initView then sets the
            // title again.
            mFragmentManager.beginTransaction().replace(R.id.login_container, fragment).addToBackStack(name).commit();
        } else {
            // add without the back stack is for the first fragment; pressing back then closes the
            // activity.
            mFragmentManager.beginTransaction().add(R.id.login_container, fragment).commit();
        }
    }
}
