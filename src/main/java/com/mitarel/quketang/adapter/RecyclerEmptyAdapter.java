/*
 * Fills a RecyclerView with fixed placeholder rows, one per string given at construction, each
 * shown in the list_empty_text view of the supplied layout. Each row is sized to the parent's
 * current height so the message fills the list area. The rows cannot change afterwards because
 * addItems does nothing.
 */
package com.mitarel.quketang.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitarel.quketang.R;

import java.util.List;

public class RecyclerEmptyAdapter extends RecyclerViewListBaseAdapter<String, RecyclerEmptyAdapter.ViewHolder> {
    private int mEmptyIcon;

    public RecyclerEmptyAdapter(Context context, int resource, String[] emptyText) {
        super(context, resource);
        for (String text : emptyText){
            mList.add(text);
        }
    }

    public RecyclerEmptyAdapter(Context context, int resource, String[] emptyText,
                                int resEmptyIcon) {
        this(context, resource, emptyText);
        mEmptyIcon = resEmptyIcon;
    }

    /**
     * Ignores any results, so the rows come only from the constructor.
     */
    @Override
    public void addItems(List result) {

    }

    @Override
    public void onBindViewHolder(RecyclerEmptyAdapter.ViewHolder h, int position) {
        super.onBindViewHolder(h, position);
        h.mEmptyText.setText(mList.get(position));
    }

    @Override
    public RecyclerEmptyAdapter.ViewHolder onCreateViewHolder(ViewGroup vg, int vt) {
        View view = LayoutInflater.from(mContext).inflate(mResource, vg, false);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The pixel height is copied from the parent when the row is created, so a single
        // placeholder row fills the visible list area instead of relying on MATCH_PARENT.
        params.height = vg.getHeight();
        view.setLayoutParams(params);
        return new ViewHolder(this, view);
    }

    /**
     * ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mEmptyImageView;
        TextView mEmptyText;
        final RecyclerEmptyAdapter adapter;
        public ViewHolder(RecyclerEmptyAdapter a, View v) {
            super(v);
            adapter = a;
            mEmptyImageView = (ImageView) v.findViewById(R.id.list_empty_icon);
            mEmptyText = (TextView) v.findViewById(R.id.list_empty_text);
        }
    }

}
