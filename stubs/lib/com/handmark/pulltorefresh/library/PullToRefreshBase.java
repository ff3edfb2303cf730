// Stands in for PullToRefreshBase of the Android-PullToRefresh library. The library is served only
// as an apklib (its sources and resources, for the old Android Maven build), and its
// PullToRefreshBase hands every view added to it to the refreshable view, where
// RefreshGridViewWidget adds its empty view beside the grid. Here: a vertical LinearLayout holding
// a refreshable view between a pull header and a pull footer. Dragging down at the top of the view
// or up at its bottom, far enough, starts a refresh that calls the listener until
// onRefreshComplete.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only two of the library's modes are here; it also has DISABLED, PULL_FROM_END and
     * MANUAL_REFRESH_ONLY, among others.
     */
    public enum Mode {
        PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private final int mTouchSlop;
    private final int mRefreshDistance;
    private float mDownY;
    /** +1 while pulling down from the start, -1 while pulling up from the end, 0 otherwise. */
    private int mPull;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeader = label(context);
        mFooter = label(context);
        mRefreshableView = createRefreshableView(context, attrs);
        if (mRefreshableView.getId() == getId()) {
            mRefreshableView.setId(View.NO_ID);
        }
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView label(Context context) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        return view;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /**
     * This hides the labels at once; the library scrolls the header back with an animation.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        mPull = 0;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mPull = pullDirection(ev.getY() - mDownY);
                return mPull != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mPull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0) {
                    mPull = pullDirection(dy);
                }
                if (mPull > 0) {
                    show(mHeader, dy > mRefreshDistance ? "松开刷新" : "下拉刷新");
                } else if (mPull < 0) {
                    show(mFooter, -dy > mRefreshDistance ? "松开加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = event.getActionMasked() == MotionEvent.ACTION_UP
                        && mPull * dy > mRefreshDistance;
                int pull = mPull;
                mPull = 0;
                if (release && pull > 0) {
                    mRefreshing = true;
                    show(mHeader, "正在刷新...");
                    if (mListener != null) {
                        mListener.onPullDownToRefresh(this);
                    }
                } else if (release) {
                    mRefreshing = true;
                    show(mFooter, "正在加载...");
                    if (mListener != null) {
                        mListener.onPullUpToRefresh(this);
                    }
                } else if (pull != 0) {
                    onRefreshComplete();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** +1 when a drag of dy may pull down from the start, -1 when it may pull up from the end. */
    private int pullDirection(float dy) {
        if (mRefreshing) {
            return 0;
        }
        if (dy > mTouchSlop && !mRefreshableView.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && mMode == Mode.BOTH && !mRefreshableView.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(VISIBLE);
    }
}
