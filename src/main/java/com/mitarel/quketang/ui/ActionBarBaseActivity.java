/*
 * Base activity that hooks each screen up to the application object's shared Gson, service and
 * query client, sets up an optional toolbar, shows toasts and sends form posts to the school's
 * API. onCreate fills the public fields that subclasses and their fragments read, so it must run
 * before any other member is used. It also adds the activity to the app's running list, and
 * onDestroy takes it out again. The three posting methods all go through one private post; they
 * differ only in whether a loading dialog is shown and whether the answer is routed to callback or
 * to error.
 */
package com.mitarel.quketang.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitarel.listener.AjaxResultCallback;
import com.mitarel.listener.NewResultCallback;
import com.mitarel.quketang.EdusohoApp;
import com.mitarel.quketang.R;
import com.mitarel.quketang.Service.EdusohoMainService;
import com.mitarel.quketang.core.MessageEngine;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.MessageType;
import com.mitarel.quketang.model.WidgetMessage;
import com.mitarel.quketang.view.dialog.LoadDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Base of the app's screens: the toolbar, toasts, and posts to the school's API.
 */
public class ActionBarBaseActivity extends AppCompatActivity implements MessageEngine.MessageCallback {

    public EdusohoApp app;
    public ActionBarBaseActivity mActivity;
    public Context mContext;
    public Gson gson;
    /**
     * Built in onCreate with memory and disk caching and RGB_565 bitmaps, which take two bytes a
     * pixel instead of four for ARGB_8888; fragments pass these options to ImageLoader.
     */
    public DisplayImageOptions mOptions;
    public Toolbar mToolbar;
    public FragmentManager mFragmentManager;
    public EdusohoMainService mService;
    /**
     * onPrepareOptionsMenu reads this for every item; once setInVisibleMenu clears it, nothing in
     * this class sets it back.
     */
    private boolean mMenuVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        mContext = this;
        app = (EdusohoApp) getApplication();
        gson = app.gson;
        mFragmentManager = getSupportFragmentManager();
        mService = app.mService;
        // Set before super.onCreate: the fragments it restores attach and read app at once.
        super.onCreate(savedInstanceState);
        mOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // Puts this screen in the app's running list; onDestroy removes it.
        app.addRunningActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        app.unRegistMsgSource(this);
        app.removeRunningActivity(this);
    }

    public EdusohoMainService getService() {
        return mService;
    }

    /**
     * Searches the whole window for the toolbar; screens whose toolbar sits in a fragment's view
     * pass that view to initToolBarTakeView instead.
     */
    public void initToolBar() {
        initToolBarTakeView(getWindow().getDecorView());
    }

    public void initToolBarTakeView(View view) {
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // If the view has no toolbar id, mToolbar stays null and the other toolbar methods leave
        // it alone.
        if (mToolbar != null) {
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
        }
    }

    public void setBackIcon(int iconId) {
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(iconId);
            // The navigation tap is turned into a home menu item, so it takes the same path as the
            // action bar's up button: onOptionsItemSelected, which finishes the screen unless a
            // subclass overrides it.
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionsItemSelected(new ActionMenuItem(mContext, 0, android.R.id.home, 0, 0, null));
                }
            });
        }
    }

    /**
     * The toolbar must already be set by initToolBar or initToolBarTakeView; otherwise only the
     * window title changes.
     */
    public void setBackMode(String backText, String title) {
        setBackIcon(R.drawable.qu_nav_icon_back);
        if (mToolbar != null) {
            mToolbar.setNavigationContentDescription(backText);
        }
        setTitle(title);
    }

    public void setTitle(String title) {
        super.setTitle(title);
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    /**
     * The home screen's title for the tab shown; the tag names the tab's fragment.
     */
    public void setTitle(String title, String tag, boolean isHome) {
        // Here tag and isHome are not used; only the title is set.
        setTitle(title);
    }

    public void setInVisibleMenu() {
        mMenuVisible = false;
        // invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again, which then
        // hides every item.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The flag is applied to each item on every prepare, so items added later by
        // onCreateOptionsMenu are hidden as well.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(mMenuVisible);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void longToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns null instead of throwing when the JSON is malformed or has another shape, so callers
     * test for null, as LoginFragment does before it falls back to ErrorResult.
     */
    public <T> T parseJsonValue(String json, TypeToken<T> typeToken) {
        try {
            return gson.fromJson(json, typeToken.getType());
        } catch (Exception e) {
            Log.d("ActionBarBaseActivity", "cannot parse " + json, e);
            return null;
        }
    }

    /**
     * All three public posts share this method, and loadDialog may be null. When routeAnswer is
     * false, only update is called and the callback decides what to do. When it is true, a 200
     * status with a body goes to callback, and anything else goes to error. For example, a 500
     * reply reaches error even if it carries a JSON body.
     */
    private void post(RequestUrl requestUrl, final LoadDialog loadDialog, final AjaxResultCallback callback,
            final boolean routeAnswer) {
        AjaxCallback<String> ajaxCallback = new AjaxCallback<String>() {
            @Override
            public void callback(String url, String object, AjaxStatus status) {
                // The dialog is dismissed before any callback runs, so a callback that shows a
                // toast or finishes the screen is not covered by it.
                if (loadDialog != null && loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
                // update always runs first, whatever the status.
                callback.update(url, object, status);
                if (!routeAnswer) {
                    return;
                }
                if (status.getCode() == 200 && object != null) {
                    callback.callback(url, object, status);
                } else {
                    callback.error(url, status);
                }
            }
        };
        // Each header of the RequestUrl is copied onto the request before it is sent.
        for (java.util.Map.Entry<String, String> head : requestUrl.heads.entrySet()) {
            ajaxCallback.header(head.getKey(), head.getValue());
        }
        // The type is String, so the raw body reaches the callbacks, which parse it themselves
        // with parseJsonValue.
        ajaxCallback.url(requestUrl.url).type(String.class).params(requestUrl.getAllParams());
        app.query.ajax(ajaxCallback);
    }

    public void ajaxPost(RequestUrl requestUrl, AjaxResultCallback callback) {
        post(requestUrl, null, callback, true);
    }

    /**
     * Shows a LoadDialog until the answer arrives; post dismisses it on success and on failure
     * alike.
     */
    public void ajaxPostByLoding(RequestUrl requestUrl, AjaxResultCallback callback) {
        LoadDialog loadDialog = LoadDialog.create(mContext);
        loadDialog.show();
        post(requestUrl, loadDialog, callback, true);
    }

    /**
     * NewResultCallback routes the answer itself in update: to callback on a 200, else to error.
     */
    public void ajaxPostNonBlock(RequestUrl requestUrl, NewResultCallback callback) {
        post(requestUrl, null, callback, false);
    }

    @Override
    public MessageType[] getMsgTypes() {
        // By default no message types are handled; subclasses override getMsgTypes and invoke
        // together.
        return null;
    }

    @Override
    public void invoke(WidgetMessage message) {
    }
}
