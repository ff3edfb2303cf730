/*
 * A RecyclerView that swaps between a loading adapter and the data adapter it was given.
 * setAdapter records only a data adapter. setLoadAdapter shows the loading row without changing
 * that record, and pushData puts the data adapter back before adding items.
 */
package com.mitarel.quketang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.RecyclerEmptyAdapter;
import com.mitarel.quketang.adapter.RecyclerLoadAdapter;
import com.mitarel.quketang.adapter.RecyclerViewListBaseAdapter;

import java.util.List;

/**
 * A paged grid: it shows a loading row until the first page arrives, then the adapter's items.
 * getStart is where the next page starts.
 */
public class QuGridView extends RecyclerView {
    /**
     * Must be set through setAdapter before pushData, clear or getStart are called.
     */
    private RecyclerViewListBaseAdapter mAdapter;

    public QuGridView(Context context) {
        super(context);
    }

    public QuGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof RecyclerViewListBaseAdapter && !(adapter instanceof RecyclerLoadAdapter)
                && !(adapter instanceof RecyclerEmptyAdapter)) {
            mAdapter = (RecyclerViewListBaseAdapter) adapter;
        }
        super.setAdapter(adapter);
    }

    public void setLoadAdapter() {
        super.setAdapter(new RecyclerLoadAdapter(getContext(), R.layout.loading_layout));
    }

    public void pushData(List data) {
        if (getAdapter() != mAdapter) {
            super.setAdapter(mAdapter);
        }
        mAdapter.addItems(data);
    }

    public void clear() {
        mAdapter.clear();
    }

    public int getStart() {
        // The number of items already held is the offset of the next page, e.g. 20 after two pages
        // of 10.
        return mAdapter.getItemCount();
    }
}
