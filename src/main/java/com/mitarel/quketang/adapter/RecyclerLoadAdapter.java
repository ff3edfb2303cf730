/*
 * Shows a single loading row: the constructor seeds the base list with one entry, so the adapter
 * holds one item that inflates the given layout, and addItems leaves that list unchanged.
 */
package com.mitarel.quketang.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class RecyclerLoadAdapter extends RecyclerViewListBaseAdapter<String, RecyclerLoadAdapter.ViewHolder> {

    public RecyclerLoadAdapter(Context context, int resource) {
        super(context, resource);
        // This class never binds the entry's text; the entry only makes the row count one.
        mList.add("loading");
    }

    @Override
    public void addItems(List result) {

    }

    @Override
    public RecyclerLoadAdapter.ViewHolder onCreateViewHolder(ViewGroup vg, int vt) {
        View view = LayoutInflater.from(mContext).inflate(mResource, vg, false);
        return new ViewHolder(this, view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RecyclerLoadAdapter adapter;
        public ViewHolder(RecyclerLoadAdapter a, View v) {
            super(v);
            adapter = a;
        }
    }

}
