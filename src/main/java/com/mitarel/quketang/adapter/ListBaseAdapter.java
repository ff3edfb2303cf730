/*
 * Holds the items in mList and tells the attached list view to redraw after each change.
 * Subclasses supply getView, inflating mResource with the shared inflater.
 */
package com.mitarel.quketang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Base of the app's list adapters: a list of items shown with one item layout.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected int mResource;
    protected LayoutInflater inflater;
    protected ArrayList<T> mList = new ArrayList<T>();

    public ListBaseAdapter(Context context, int resource) {
        mContext = context;
        mResource = resource;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list throws NullPointerException from addAll.
     */
    public void addItems(ArrayList<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not stay with its item when items are added
        // or removed.
        return position;
    }
}
