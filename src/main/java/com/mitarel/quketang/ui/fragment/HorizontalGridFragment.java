/*
 * Abstract base for screens that show a pull-to-refresh grid. Subclasses supply the adapter, set
 * up mGridView in initGridViewData, and fetch a page from a given offset in getResponseDatas.
 * Pull-down reloads from offset 0 and pull-up continues from mGridView.getStart(). A login-success
 * or registration result code also reloads from 0.
 */
package com.mitarel.quketang.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.mitarel.quketang.R;
import com.mitarel.quketang.ui.common.LoginActivity;
import com.mitarel.quketang.ui.widget.RefreshGridViewWidget;

abstract public class HorizontalGridFragment extends BaseFragment {

    protected RefreshGridViewWidget mGridView;
    protected View mLoadView;
    protected BaseAdapter mAdapter;

    abstract public void getResponseDatas (int start);
    abstract public BaseAdapter getAdapter ();
    abstract public void initGridViewData (View view);

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContainerView(R.layout.my_gridview_layout);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The adapter is fetched first so initGridViewData can attach mAdapter. mGridView must be
        // assigned there, because setPullToRefreshListener uses it next.
        mAdapter = getAdapter();
        initGridViewData(view);
        setPullToRefreshListener();
        getResponseDatas(0);
    }

    public void setPullToRefreshListener() {
        mGridView.setUpdateListener(new RefreshGridViewWidget.UpdateListener() {

            @Override
            public void refresh(PullToRefreshBase<GridView> refreshView) {
                getResponseDatas(0);
            }

            @Override
            public void update(PullToRefreshBase<GridView> refreshView) {
                getResponseDatas(mGridView.getStart());
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == LoginActivity.LOGIN_SUCCESS || resultCode == RegistFragment.OK){
            getResponseDatas(0);
        }
    }
}
