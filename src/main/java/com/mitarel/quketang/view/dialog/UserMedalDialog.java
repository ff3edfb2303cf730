/*
 * Shows one medal in a dialog. The constructor only stores the title, description, icon URL and
 * size. onCreate inflates the layout, sizes the icon as a square from the size, asks Universal
 * Image Loader to load the URL into it, fills in the two texts and makes the close image dismiss
 * the dialog.
 */
package com.mitarel.quketang.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitarel.quketang.R;
import com.mitarel.quketang.util.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A medal shown large: its icon, title and what it was won for. size is the icon's side in the
 * medal screens' pixels (a third of it in dip, as they size their icons).
 */
public class UserMedalDialog extends Dialog {
    private final String mTitle;
    private final String mAbout;
    private final String mIconUrl;
    private final int mSize;

    /**
     * The constructor is protected rather than private so that MyMedalDialog can extend this
     * class; other callers go through create.
     */
    protected UserMedalDialog(Activity activity, String title, String about, String iconUrl, int size) {
        super(activity);
        mTitle = title;
        mAbout = about;
        mIconUrl = iconUrl;
        mSize = size;
    }

    public static UserMedalDialog create(Activity activity, String title, String about, String iconUrl, int size) {
        return new UserMedalDialog(activity, title, about, iconUrl, size);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_medal_detail_popup_layout);
        ImageView icon = (ImageView) findViewById(R.id.my_medal_detail_popup_medal_image);
        // Width and height get the same pixel count: size divided by three in integer math, then
        // converted from dip. For example, size 300 gives 100 dip, which is 200 px at density 2,
        // and any size below 3 gives 0.
        icon.getLayoutParams().width = icon.getLayoutParams().height = ViewUtils.dipToPx(getContext(), mSize / 3);
        // The image loads asynchronously into the view. The ImageLoader singleton must already
        // have been initialised, or this call fails.
        ImageLoader.getInstance().displayImage(mIconUrl, icon);
        ((TextView) findViewById(R.id.my_medal_detail_popup_name_text)).setText(mTitle);
        ((TextView) findViewById(R.id.my_medal_detail_popup_explain_text)).setText(mAbout);
        // The close image is the only control that dismisses the dialog in code; back presses and
        // outside taps keep the Dialog defaults.
        findViewById(R.id.my_medal_detail_popup_close_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
