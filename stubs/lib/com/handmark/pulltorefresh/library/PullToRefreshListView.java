// Stands in for PullToRefreshListView of the Android-PullToRefresh library (see
// PullToRefreshBase): PullToRefreshBase around a ListView that takes the
// ListView attributes (divider, ...) from the XML.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs);
    }
}
