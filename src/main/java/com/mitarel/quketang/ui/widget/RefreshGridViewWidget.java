/*
 * Wraps a PullToRefreshGridView whose grid adapter must be a ListBaseAdapter. Pull down sets a
 * flag so the next pushData clears the grid before adding. Pull up asks the listener for more
 * unless a known total has been reached. The caller pushes each page and then calls setStart with
 * the page's start and total, which uses the pushed count to move to the next offset. An optional
 * empty view, added by setEmptyText, is attached to the grid after each push.
 */
package com.mitarel.quketang.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.ListBaseAdapter;

import java.util.ArrayList;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

/**
 * A paged grid with pull to refresh: a pull down asks for the first page again (its data replaces
 * the grid's), a pull up for the page at getStart. After a page, the empty text shows if the grid
 * holds nothing.
 */
public class RefreshGridViewWidget extends PullToRefreshGridView {

    public interface UpdateListener {
        void refresh(PullToRefreshBase<GridView> refreshView);

        void update(PullToRefreshBase<GridView> refreshView);
    }

    private View mEmptyView;
    private boolean mReplace;
    private int mPushed;
    private int mStart;
    /**
     * -1 means the total is not known, and every pull up reaches the listener.
     */
    private int mTotal = -1;

    public RefreshGridViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyText(String[] texts, int iconId) {
        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.list_empty_layout, this, false);
        ((ImageView) mEmptyView.findViewById(R.id.list_empty_icon)).setImageResource(iconId);
        ((TextView) mEmptyView.findViewById(R.id.list_empty_text)).setText(TextUtils.join("\n", texts));
        mEmptyView.setVisibility(GONE);
        // Inserted at child index 2 of the refresh layout, with zero height and weight 1 so it
        // takes the height left over.
        addView(mEmptyView, 2, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setUpdateListener(final UpdateListener listener) {
        setOnRefreshListener(new OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                mReplace = true;
                listener.refresh(refreshView);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Ending the refresh right away stops the pull-up indicator when nothing is left
                // to load.
                if (mTotal >= 0 && mStart >= mTotal) {
                    onRefreshComplete();
                    return;
                }
                listener.update(refreshView);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void pushData(ArrayList list) {
        ListBaseAdapter adapter = (ListBaseAdapter) getRefreshableView().getAdapter();
        if (mReplace) {
            mReplace = false;
            adapter.clear();
        }
        // Kept for setStart(start, total), so pushData must come before it.
        mPushed = list == null ? 0 : list.size();
        if (list != null) {
            adapter.addItems(list);
        }
        if (mEmptyView != null) {
            getRefreshableView().setEmptyView(mEmptyView);
        }
    }

    public void setStart(int start) {
        mStart = start;
        mTotal = -1;
    }

    /**
     * The page at start has been pushed; the next one follows it, and none is asked for once
     * total is reached.
     */
    public void setStart(int start, int total) {
        // E.g. start 20 with 10 pushed gives 30; with total 30, the next pull up loads nothing.
        mStart = start + mPushed;
        mTotal = total;
    }

    public int getStart() {
        return mStart;
    }
}
