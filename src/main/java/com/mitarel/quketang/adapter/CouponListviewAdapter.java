/*
 * Shows coupon codes with a radio button each and keeps a single picked index. Tapping a row or
 * its radio picks that coupon and redraws the list, so only that row stays checked.
 */
package com.mitarel.quketang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mitarel.quketang.R;
import com.mitarel.quketang.model.CouponResult;

import java.util.ArrayList;

/**
 * The user's coupons in the pay screen's coupon menu, one of which may be picked.
 */
public class CouponListviewAdapter extends ListBaseAdapter<CouponResult> {
    /**
     * Index into mList of the picked coupon; -1 means none is picked.
     */
    private int mCurrent = -1;

    public CouponListviewAdapter(Context context, ArrayList<CouponResult> coupons) {
        super(context, R.layout.pay_order_coupon_menu_item);
        // The given list becomes the item list itself, replacing the base's empty one, so the
        // adapter and the caller share one list object.
        mList = coupons;
    }

    /**
     * The code of the coupon picked, null while none is.
     */
    public String getCurrentCoupon() {
        return mCurrent < 0 ? null : mList.get(mCurrent).code;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(mResource, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.coupon_item_code)).setText(mList.get(position).code);
        RadioButton radio = (RadioButton) convertView.findViewById(R.id.coupon_radio_btn);
        // Rows are recycled, so the checked state is set on every bind; without this, a reused row
        // could keep another row's check.
        radio.setChecked(position == mCurrent);
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tapping row 2 sets mCurrent to 2, and getCurrentCoupon then answers
                // mList.get(2).code.
                mCurrent = position;
                notifyDataSetChanged();
            }
        };
        radio.setOnClickListener(pick);
        convertView.setOnClickListener(pick);
        return convertView;
    }
}
