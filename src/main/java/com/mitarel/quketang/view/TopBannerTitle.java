/*
 * Builds a banner title label in code: white text on a half-transparent black strip, vertically
 * centred and padded, laid out to fill its RelativeLayout parent's width along the parent's bottom
 * edge.
 */
package com.mitarel.quketang.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A banner's title, on a dark strip along the bottom of the picture.
 */
public class TopBannerTitle extends TextView {

    public TopBannerTitle(Context context, String title) {
        super(context);
        setText(title);
        setTextColor(Color.WHITE);
        // The ARGB value has alpha 0x80, about half opaque, over black, so the picture shows
        // through the strip.
        setBackgroundColor(0x80000000);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 8 dp to pixels by screen density and truncates; at density 2.0 this gives 16 px
        // on every side.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_BOTTOM is a RelativeLayout rule, so the bottom placement holds only when
        // the parent is a RelativeLayout.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setLayoutParams(params);
    }
}
