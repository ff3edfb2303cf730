/*
 * Subclasses create and fill the view holders. This base keeps the items, sends fine-grained
 * insert notices and wires each bound row's click to the listener.
 */
package com.mitarel.quketang.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's RecyclerView adapters: a list of items shown with one item layout; a tap on
 * an item goes to the RecyclerItemClick set on the adapter.
 */
public abstract class RecyclerViewListBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface RecyclerItemClick {
        void onItemClick(Object item, int position);
    }

    protected Context mContext;
    protected int mResource;
    protected List<T> mList = new ArrayList<T>();
    private RecyclerItemClick mItemClick;

    public RecyclerViewListBaseAdapter(Context context, int resource) {
        mContext = context;
        mResource = resource;
    }

    public void setOnItemClick(RecyclerItemClick itemClick) {
        mItemClick = itemClick;
    }

    public void addItem(T item) {
        mList.add(item);
        // The new item is the last one, at index size - 1.
        notifyItemInserted(mList.size() - 1);
    }

    public void addItems(List<T> items) {
        mList.addAll(items);
        // The inserted range starts where the old list ended: with 3 items, adding 2 gives size 5
        // and notifies positions 3 and 4.
        notifyItemRangeInserted(mList.size() - items.size(), items.size());
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // A subclass that overrides this must call it to keep clicks working. The listener is read
        // at click time, so setOnItemClick may be called after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClick != null) {
                    mItemClick.onItemClick(mList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
