// Stands in for PullToRefreshGridView of the Android-PullToRefresh library (obfuscated into
// package b, not served for this build): PullToRefreshBase around a GridView that takes the
// GridView attributes (numColumns, spacing, ...) from the XML.
package b;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        return new GridView(context, attrs);
    }
}
