// Stands in for cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder (BGARefreshLayout
// library, not served for this build): the text header and load-more footer of a BGARefreshLayout.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BGANormalRefreshViewHolder {
    private final TextView mHeader;
    private final TextView mFooter;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mHeader = label(context, "下拉刷新");
        mFooter = isLoadingMoreEnabled ? label(context, "加载中...") : null;
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setVisibility(View.GONE);
        return view;
    }

    View getRefreshHeaderView() {
        return mHeader;
    }

    /** null when loading more is not enabled. */
    View getLoadMoreFooterView() {
        return mFooter;
    }

    void changeToIdle() {
        mHeader.setVisibility(View.GONE);
    }

    void changeToPullDown() {
        mHeader.setText("下拉刷新");
        mHeader.setVisibility(View.VISIBLE);
    }

    void changeToReleaseRefresh() {
        mHeader.setText("释放更新");
        mHeader.setVisibility(View.VISIBLE);
    }

    void changeToRefreshing() {
        mHeader.setText("加载中...");
        mHeader.setVisibility(View.VISIBLE);
    }

    void changeToLoadingMore(boolean loading) {
        mFooter.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
