// Stands in for cn.bingoogolapple.refreshlayout.BGARefreshLayout (BGARefreshLayout library, not
// served for this build): a vertical layout of refresh header, custom header (e.g. a banner), the
// content child given in XML (e.g. a RecyclerView) and a load-more footer. Dragging down with the
// content at its top refreshes; reaching the bottom of the content loads more.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class BGARefreshLayout extends LinearLayout {
    private BGARefreshLayoutDelegate mDelegate;
    private BGANormalRefreshViewHolder mRefreshViewHolder;
    private View mRefreshHeaderView;
    private View mLoadMoreFooterView;
    private View mCustomHeaderView;
    private boolean mCustomHeaderScrollable;
    private View mContentView;
    private boolean mIsRefreshing;
    private boolean mIsLoadingMore;
    private final int mTouchSlop;
    private final int mRefreshDistance;
    private float mDownY;
    private boolean mPulling;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        removeView(mRefreshHeaderView);
        removeView(mLoadMoreFooterView);
        mRefreshViewHolder = refreshViewHolder;
        mRefreshHeaderView = refreshViewHolder.getRefreshHeaderView();
        mLoadMoreFooterView = refreshViewHolder.getLoadMoreFooterView();
        addView(mRefreshHeaderView, 0);
        if (mLoadMoreFooterView != null) {
            addView(mLoadMoreFooterView);
        }
    }

    /** Puts the view right above the content; a scrollable one hides while the content is scrolled away from its top. */
    public void setCustomHeaderView(View customHeaderView, boolean scrollable) {
        removeView(mCustomHeaderView);
        mCustomHeaderView = customHeaderView;
        mCustomHeaderScrollable = scrollable;
        int index = mContentView == null ? getChildCount() : indexOfChild(mContentView);
        if (mContentView == null && mLoadMoreFooterView != null) {
            index = indexOfChild(mLoadMoreFooterView);
        }
        addView(customHeaderView, index);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContentView != null || child == mRefreshHeaderView || child == mLoadMoreFooterView
                || child == mCustomHeaderView) {
            return;
        }
        mContentView = child;
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        lp.height = 0;
        lp.weight = 1;
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (mCustomHeaderView != null && mCustomHeaderScrollable) {
                        mCustomHeaderView.setVisibility(recyclerView.canScrollVertically(-1) ? GONE : VISIBLE);
                    }
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canPullDown()) {
                    mPulling = true;
                    return true;
                }
                if (dy < -mTouchSlop && mContentView != null && !mContentView.canScrollVertically(1)) {
                    beginLoadingMore();
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling && dy > mTouchSlop && canPullDown()) {
                    mPulling = true;
                }
                // Pulling here only switches the holder's state; unlike the library, which moves
                // the refresh header down with the finger and animates it back, this stub never
                // moves or hides the header view itself.
                if (mPulling) {
                    if (dy > mRefreshDistance) {
                        mRefreshViewHolder.changeToReleaseRefresh();
                    } else {
                        mRefreshViewHolder.changeToPullDown();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    if (dy > mRefreshDistance && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        beginRefreshing();
                    } else {
                        mRefreshViewHolder.changeToIdle();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean canPullDown() {
        return mRefreshViewHolder != null && !mIsRefreshing
                && (mContentView == null || !mContentView.canScrollVertically(-1));
    }

    /** Shows the refreshing header and tells the delegate, unless a refresh is already running. */
    private void beginRefreshing() {
        if (mIsRefreshing || mRefreshViewHolder == null) {
            return;
        }
        mIsRefreshing = true;
        mRefreshViewHolder.changeToRefreshing();
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        mIsRefreshing = false;
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.changeToIdle();
        }
    }

    /** Asks the delegate for more once; it stays loading, footer shown, until endLoadingMore. */
    private void beginLoadingMore() {
        if (mIsLoadingMore || mIsRefreshing || mLoadMoreFooterView == null || mDelegate == null) {
            return;
        }
        mIsLoadingMore = true;
        mRefreshViewHolder.changeToLoadingMore(true);
        if (!mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            endLoadingMore();
        }
    }

    public void endLoadingMore() {
        mIsLoadingMore = false;
        if (mLoadMoreFooterView != null) {
            mRefreshViewHolder.changeToLoadingMore(false);
        }
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** @return false when there is nothing more to load */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
