/*
 * Builds a homework screen: a banner pager used as the pull-to-refresh header above a two-column
 * staggered grid of homework items, with both filled from network requests. initView builds the
 * banner view and refresh layout first, then loads the banner and the first page. The refresh
 * callbacks wait two seconds on a background task, then either reload page zero and update the
 * banner, or request the next page from mSquareWork.getStart(). loadHomeworkFromNet sets the
 * shared hasNoMoreData flag, and the load-more path checks it before asking for another page.
 * Tapping an item passes its fields in a Bundle to the WorkPageActivity plugin screen.
 */
package com.mitarel.quketang.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.belroria.EplayerPluginLibary.util.ToastUtils;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.RecyclerViewListBaseAdapter;
import com.mitarel.quketang.adapter.Homework.HomeworkGridAdapter;
import com.mitarel.quketang.adapter.TopBannerAdapter;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.TopBanner;
import com.mitarel.quketang.model.homework.Homework;
import com.mitarel.quketang.model.homework.HomeworkResult;
import com.mitarel.quketang.ui.widget.QuGridView;
import com.mitarel.quketang.util.Const;
import com.mitarel.quketang.util.ViewUtils;
import com.mitarel.quketang.view.EdusohoViewPager;
import com.mitarel.quketang.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeworkFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate
{
    /**
     * Relative path given to app.bindUrl for every page request; the banner request uses its own
     * path.
     */
    private String baseUrl = "Homework/getHomeworkList";
    /**
     * Written after each parsed page response and read only by the load-more callback; it starts
     * false, so the first load-more always sends a request.
     */
    boolean hasNoMoreData = false;

    private View mCustomBanner;

    QuGridView mSquareWork;

    EdusohoViewPager mBanner;

    BGARefreshLayout mRefreshLayout;

    /**
     * Inflates with a null parent so the view can be handed to the refresh layout as a header. It
     * also assigns mBanner, so it must run before initHomeworkBanner.
     */
    private View getCustomBanner(Context context)
    {
        View customBanner = View.inflate(context, R.layout.custom_banner, null);
        mBanner = (EdusohoViewPager) customBanner.findViewById(R.id.banner);
        return customBanner;
    }

    /**
     * With isUpdate false a new TopBannerAdapter is created and set on the pager; with true the
     * pager's update method is used instead.
     */
    final void initHomeworkBanner(final boolean isUpdate)
    {
        RequestUrl url = app.bindUrl("Homework/getHomeworkBanner", false);
        mActivity.ajaxPost(url, new ResultCallback() {
            @Override
            public void callback(String url, String object, AjaxStatus status) {

                Log.d(null, "object ->" + object);

                ArrayList<TopBanner> result = app.gson.fromJson(object, new TypeToken<ArrayList<TopBanner>>(){}.getType());

                // A response that parses to null or an empty list falls back to one default
                // banner, so the pager is never given an empty list.
                if (result == null || result.isEmpty()) {
                    result = new ArrayList<>();
                    result.add(TopBanner.def());
                }
                if (isUpdate) {
                    mBanner.update(result);
                }
                else {
                    TopBannerAdapter adapter = new TopBannerAdapter(mActivity, result);
                    mBanner.setAdapter(adapter);
                    mBanner.setCurrentItem(1);
                }
            }
        });
    }

    private void initHomeworkGrid()
    {
        // Two columns with vertical scrolling, so items of different heights stagger down each
        // column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);

        mSquareWork.setLayoutManager(layoutManager);

        // The 8dp gap is converted to pixels for the screen density before it becomes item
        // spacing.
        mSquareWork.addItemDecoration(new SpacesItemDecoration(ViewUtils.dipToPx(mContext, 8.0f)));

        HomeworkGridAdapter adapter = new HomeworkGridAdapter(mContext, R.layout.homework_grid_item);

        adapter.setOnItemClick(new RecyclerViewListBaseAdapter.RecyclerItemClick()
        {
            @Override
            public void onItemClick(Object object, int position) {
                // The adapter passes the clicked item as Object, so it is cast back to Homework to
                // read the id, title, middle cover image and content.
                Homework h = (Homework) object;
                Bundle bundle = new Bundle();
                bundle.putInt("homeworkId", h.id);
                bundle.putString("title", h.title);
                bundle.putString("picture", h.coverImg.middle);
                bundle.putString("content", h.content);
                mActivity.app.mEngine.runNormalPluginWithBundle(
                        "WorkPageActivity", mActivity, bundle);
            }
        });

        mSquareWork.setAdapter(adapter);

        mSquareWork.setLoadAdapter();

        // The first load starts at offset 0 with isPull true, which clears the grid before the
        // page is pushed.
        loadHomeworkFromNet(0, true);

    }

    private void initRefreshLayout( BGARefreshLayout refreshLayout )
    {
        refreshLayout.setDelegate(this);
        // 设置支持下拉刷新
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));

        // Relies on initView having already inflated mCustomBanner through getCustomBanner.
        refreshLayout.setCustomHeaderView(mCustomBanner, true);
    }

    final void loadHomeworkFromNet(final int start, final boolean isPull)
    {
        RequestUrl url = app.bindUrl(baseUrl, true);
        HashMap params = url.getParams();
        // Paging is offset-based: start is the index of the first item wanted and limit is the
        // page size, both sent as strings.
        params.put("start", "" + start);
        params.put("limit", String.valueOf(Const.LIMIT));

        mActivity.ajaxPost(url, new ResultCallback() {
            @Override
            public void callback(String url, String object, AjaxStatus status) {
                HomeworkResult result = mActivity.gson.fromJson(object, new TypeToken<HomeworkResult>(){}.getType());
                // A response that parses to null leaves the grid and hasNoMoreData unchanged.
                if (result != null) {
                    // Worked example with a limit of 10: start 20 and total 25 give 30 > 25, so
                    // there is no more data; a total of 30 gives 30 > 30, which is false, so one
                    // more request is still allowed.
                    hasNoMoreData = start + Const.LIMIT > result.total;
                    // A pull refresh clears the grid only after a parsed response arrives, so a
                    // failed refresh keeps the old items on screen.
                    if (isPull) {
                        mSquareWork.clear();
                    }
                    mSquareWork.pushData(result.homework);
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContainerView(R.layout.homework_layout);
        // With the options menu off, the framework does not call onCreateOptionsMenu, so the
        // search menu is not inflated.
        setHasOptionsMenu(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView(View view)
    {
        mActivity.setInVisibleMenu();

        mSquareWork = (QuGridView) view.findViewById(R.id.square_work);
        // The banner has to exist before initRefreshLayout attaches it as the header and before
        // initHomeworkBanner writes into mBanner.
        mCustomBanner = getCustomBanner(mContext);
        mRefreshLayout = (BGARefreshLayout)view.findViewById(R.id.rl_modulename_refresh);
        initRefreshLayout(mRefreshLayout);
        initHomeworkBanner(false);
        initHomeworkGrid();

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout)
    {
        // The two-second sleep runs off the main thread, and onPostExecute runs on the UI thread,
        // where the requests are started.
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                try
                {
                    Thread.sleep(2000);
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result)
            {
                loadHomeworkFromNet(0, true);
                initHomeworkBanner(true);
                // The header animation ends as soon as the requests are sent; the new data arrives
                // later through the ajax callbacks.
                mRefreshLayout.endRefreshing();
            }
        }.execute();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout)
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                try
                {
                    Thread.sleep(2000);
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result)
            {
                // The flag reflects the most recent completed page response, so a page still in
                // flight is not taken into account.
                if (hasNoMoreData) {
                    ToastUtils.show(mContext, "没有最新数据了");
                    mRefreshLayout.endLoadingMore();
                    return;
                }
                loadHomeworkFromNet(mSquareWork.getStart(), false);
                mRefreshLayout.endLoadingMore();
            }
        }.execute();
        // Returns true in every case; running out of data is handled only after the delay, with a
        // toast and endLoadingMore.
        return true;
    }
}
