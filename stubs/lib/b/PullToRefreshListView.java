// Stands in for PullToRefreshListView of the Android-PullToRefresh library (obfuscated into
// package b, not served for this build): PullToRefreshBase around a ListView that takes the
// ListView attributes (divider, ...) from the XML.
package b;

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
