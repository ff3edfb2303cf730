/*
 * Binds side-menu MenuItem entries to rows that show an icon and a title, and highlights the row
 * at the selected position with its selected icon and a different background color.
 */
package com.mitarel.quketang.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitarel.quketang.R;

public class LeftMenuAdapter extends ArrayAdapter<MenuItem>
{
    private LayoutInflater mInflater;
    /**
     * Defaults to 0, so the first row is highlighted until setSelected is called.
     */
    private int mSelected ;
    public LeftMenuAdapter(Context context, MenuItem[] items)
    {
        // -1 is passed as the row resource because getView inflates item_left_menu itself.
        super(context, -1, items);
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.item_left_menu, parent, false);
        }

        ImageView iv = (ImageView) convertView.findViewById(R.id.id_item_icon);
        TextView tv = (TextView) convertView.findViewById(R.id.id_item_title);
        tv.setText(getItem(position).title);
        iv.setImageResource(getItem(position).icon);

        // Every row gets the normal color first, because a recycled view may still carry the
        // selected color from another position.
        convertView.setBackgroundColor(getContext().getResources().getColor(R.color.base_menu_bg_n));

        if (position == mSelected) {
            iv.setImageResource(getItem(position).iconSelected);
            convertView.setBackgroundColor(getContext().getResources().getColor(R.color.base_menu_bg_p));
        }

        return convertView;
    }


    public void setSelected(int position)
    {
        mSelected = position;
        // Rebinds all visible rows, so the previous highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }
}
