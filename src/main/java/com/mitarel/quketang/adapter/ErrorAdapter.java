package com.mitarel.quketang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitarel.quketang.R;

import java.util.Arrays;

/**
 * Stands in a list's place when its loading failed: a row per message; a tap on a row calls the
 * listener (to retry).
 */
public class ErrorAdapter extends ListBaseAdapter<String> {
    private View.OnClickListener mClickListener;

    public ErrorAdapter(Context context, String[] messages, int resource, View.OnClickListener clickListener) {
        super(context, resource);
        mClickListener = clickListener;
        // Messages are appended to the base list; a null array throws here.
        mList.addAll(Arrays.asList(messages));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(mResource, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.list_error_text)).setText(mList.get(position));
        // The same listener is set on every row, so a tap on any row triggers the same action.
        convertView.setOnClickListener(mClickListener);
        return convertView;
    }
}
