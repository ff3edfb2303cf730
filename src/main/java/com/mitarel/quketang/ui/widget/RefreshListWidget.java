/*
 * Wraps a PullToRefreshListView so callers set the adapter and listener on it directly; both pull
 * directions go straight to the listener, which does its own paging.
 */
package com.mitarel.quketang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mitarel.quketang.adapter.ListBaseAdapter;

import java.util.ArrayList;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * A list that is pulled down to refresh and pulled up to load the next page; the UpdateListener
 * does the loading.
 */
public class RefreshListWidget extends PullToRefreshListView {

    public interface UpdateListener {
        void update(PullToRefreshBase<ListView> refreshView);

        void refresh(PullToRefreshBase<ListView> refreshView);
    }

    public RefreshListWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpdateListener(final UpdateListener listener) {
        // OnRefreshListener2 reports pull down and pull up separately, so each maps to its own
        // listener method.
        setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listener.refresh(refreshView);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                listener.update(refreshView);
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    /**
     * Reads the inner ListView's adapter, the one setAdapter sets.
     */
    public ListAdapter getAdapter() {
        return getRefreshableView().getAdapter();
    }

    /**
     * Shows this page in place of what the list held.
     */
    @SuppressWarnings("unchecked")
    public void pushData(ArrayList<?> data) {
        // The adapter must be a ListBaseAdapter; a null page leaves the list empty.
        ListBaseAdapter adapter = (ListBaseAdapter) getAdapter();
        adapter.clear();
        if (data != null) {
            adapter.addItems(data);
        }
    }
}
