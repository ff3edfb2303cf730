/*
 * Base fragment that takes the activity and app in onAttach, registers with the app's message
 * engine in onCreate and unregisters in onDestroy. Subclasses call setContainerView in onCreate;
 * onCreateView then inflates that layout and hands it to initView. The host must be an
 * ActionBarBaseActivity, because onAttach casts to it.
 */
package com.mitarel.quketang.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mitarel.quketang.EdusohoApp;
import com.mitarel.quketang.core.MessageEngine;
import com.mitarel.quketang.model.MessageType;
import com.mitarel.quketang.model.WidgetMessage;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.view.dialog.LoadDialog;

/**
 * Base of the app's fragments: inflates the layout set by setContainerView, then initView.
 * Each fragment listens for the messages that its getMsgTypes names.
 */
public class BaseFragment extends Fragment implements MessageEngine.MessageCallback {

    public ActionBarBaseActivity mActivity;
    public Context mContext;
    public EdusohoApp app;
    public String mTitle;
    protected int mViewId;
    private LoadDialog mProgress;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host activity makes this cast throw ClassCastException.
        mActivity = (ActionBarBaseActivity) activity;
        mContext = activity;
        app = mActivity.app;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs app, which onAttach has already set by the time the lifecycle reaches onCreate.
        app.registMsgSource(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        app.unRegistMsgSource(this);
    }

    public void setContainerView(int viewId) {
        mViewId = viewId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mViewId must be set by now; its default of 0 is not a layout, and inflation throws.
        View view = inflater.inflate(mViewId, container, false);
        initView(view);
        return view;
    }

    protected void initView(View view) {
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Each true creates and shows a new dialog and keeps it in mProgress; false dismisses only the
     * last one created, and does nothing when none is showing.
     */
    public void showProgress(boolean show) {
        if (show) {
            mProgress = LoadDialog.create(mActivity);
            mProgress.show();
        } else if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    /**
     * Opens the named plugin screen through the app's plugin engine, with bundle as its data.
     */
    public void startActivityWithBundle(String name, Bundle bundle) {
        app.mEngine.runNormalPluginWithBundle(name, mActivity, bundle);
    }

    @Override
    public MessageType[] getMsgTypes() {
        // null means no messages; subclasses return the codes they handle, paired with their
        // simple class name.
        return null;
    }

    @Override
    public void invoke(WidgetMessage message) {
    }
}
