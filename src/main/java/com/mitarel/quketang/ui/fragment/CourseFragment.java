/*
 * Shows a two-column grid of courses under a swipeable banner, both loaded through the activity's
 * ajaxPost and parsed with Gson. initView builds the banner header, attaches it to the refresh
 * layout, sets up the grid and starts the first page and banner requests. Pull-to-refresh reloads
 * page zero and updates the banner in place, while load-more asks for the next page from the
 * grid's own start position. The hasNoMoreData flag, set after each page arrives, is what
 * load-more reads to decide whether another request is made.
 */
package com.mitarel.quketang.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout.BGARefreshLayoutDelegate;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.belroria.EplayerPluginLibary.util.ToastUtils;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.RecyclerViewListBaseAdapter;
import com.mitarel.quketang.adapter.Course.CourseGridAdapter;
import com.mitarel.quketang.adapter.TopBannerAdapter;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.Course;
import com.mitarel.quketang.model.CourseResult;
import com.mitarel.quketang.model.TopBanner;
import com.mitarel.quketang.model.WidgetMessage;
import com.mitarel.quketang.ui.widget.QuGridView;
import com.mitarel.quketang.util.Const;
import com.mitarel.quketang.view.EdusohoViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseFragment extends BaseFragment implements BGARefreshLayoutDelegate {
    public static final String TITLE = "title";
    QuGridView mCourseGridView;
    private View mCustomBanner;
    EdusohoViewPager mBanner;
    BGARefreshLayout mRefreshLayout;
    /**
     * Endpoint path for course pages; loadCourseFromNet binds it to a full request URL and adds
     * start and limit parameters.
     */
    private String baseUrl = "Course/explore";
    /**
     * Written by each page callback and read only when load-more fires, so it reflects the most
     * recent page that parsed.
     */
    boolean hasNoMoreData = false;

    @Override
    protected void initView(View view) {
        // The banner view must exist before initRefreshLayout, because that method installs it as
        // the layout's custom header.
        mActivity.setInVisibleMenu();
        mCourseGridView = (QuGridView) view.findViewById(R.id.course_data);
        mCustomBanner = getCustomBanner(mContext);

        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.course_refresh_layout);

        initRefreshLayout(mRefreshLayout);
        initCourseGrid();
        // False means the banner gets a new adapter rather than an update, which needs mBanner to
        // be set first by getCustomBanner.
        initCourseBanner(false);
    }

    @Override
    public void invoke(WidgetMessage message) {
        super.invoke(message);
    }

    /**
     * Inflates the header with no parent and keeps the pager inside it in mBanner, which the
     * banner callbacks later fill.
     */
    private View getCustomBanner(Context context) {
        View customBanner = View.inflate(context, R.layout.custom_banner, null);
        mBanner = (EdusohoViewPager) customBanner.findViewById(R.id.banner);
        return customBanner;
    }

    final void initCourseBanner(final boolean isUpdate) {
        RequestUrl url = app.bindUrl("School/getSchoolBanner", false);
        mActivity.ajaxPost(url, new ResultCallback() {
            @Override
            public void callback(String url, String object, AjaxStatus status) {
                // A null or empty list, including a body Gson parses to null, is replaced by a
                // single default banner, so the pager is never left without items.
                Log.d(null, "object ->" + object);
                try {
                    ArrayList<TopBanner> tops = app.gson.fromJson(object, new TypeToken<ArrayList<TopBanner>>() {
                    }.getType());
                    if (null == tops || tops.isEmpty()) {
                        tops = new ArrayList<>();
                        tops.add(TopBanner.def());
                    }
                    // On refresh the existing pager is updated in place; on first load it gets a
                    // fresh adapter and is moved to item 1.
                    if (isUpdate)
                        mBanner.update(tops);
                    else {
                        TopBannerAdapter adapter = new TopBannerAdapter(mActivity, tops);
                        mBanner.setAdapter(adapter);
                        mBanner.setCurrentItem(1);
                    }
                } catch (Exception e) {
                    ToastUtils.show(mContext, "服务暂时不可用，请稍后再试");
                }
            }

            @Override
            public void error(String url, AjaxStatus status) {
                ToastUtils.show(mContext, "未能正常获取数据，请稍后再试");
            }
        });
    }


    private void initCourseGrid() {
        StaggeredGridLayoutManager sm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mCourseGridView.setLayoutManager(sm);
        CourseGridAdapter adapter = new CourseGridAdapter(mContext, mActivity, R.layout.found_course_list_item);
        // Each tapped item is cast to Course, and its id and title are passed in a Bundle to the
        // course plugin screen.
        adapter.setOnItemClick(new RecyclerViewListBaseAdapter.RecyclerItemClick() {
            @Override
            public void onItemClick(Object item, int position) {
                Course c = (Course) item;
                Bundle arg = new Bundle();
                arg.putInt("courseId", c.id);
                arg.putString(TITLE, c.title);
                mActivity.app.mEngine.runNormalPluginWithBundle("CoursePaperActivity", mActivity, arg);
            }
        });
        mCourseGridView.setAdapter(adapter);
        // The grid is configured before loadCourseFromNet(0), so the first page has an adapter to
        // be pushed into.
        mCourseGridView.setLoadAdapter();

        loadCourseFromNet(0);
    }

    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        refreshLayout.setDelegate(this);
        // The header view is passed with true, so the banner scrolls as part of the refresh
        // header.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setCustomHeaderView(mCustomBanner, true);
    }



    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // The load-more action waits two seconds on a background thread; onPostExecute
                    // then runs on the UI thread, where the grid can be touched.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (hasNoMoreData) {
                    ToastUtils.show(mContext, "课程已加载完成");
                    // Returning true lets the layout show its loading-more state, which is ended
                    // here whether or not a page is requested.
                    mRefreshLayout.endLoadingMore();
                } else {
                    // The next offset comes from the grid itself, and the indicator is ended right
                    // after the request is sent, not when its callback runs.
                    loadCourseFromNet(mCourseGridView.getStart());
                    mRefreshLayout.endLoadingMore();
                }

            }
        }.execute();
        return true;
    }

    /**
     * @param start 开始刷新的位置
     */
    final void loadCourseFromNet(final int start) {
        RequestUrl url = app.bindUrl(baseUrl, false);
        HashMap<String, String> params = url.getParams();
        params.put("start", start + "");
        params.put("limit", String.valueOf(Const.LIMIT));
        mActivity.ajaxPost(url, new ResultCallback() {
            @Override
            public void callback(String url, String object, AjaxStatus status) {
                try {
                    CourseResult result = mActivity.gson.fromJson(object, new TypeToken<CourseResult>() {
                    }.getType());
                    if (result != null) {
                        // For example, start 20 with a limit of 10 gives 30; a total of 25 sets
                        // the flag and stops paging, while a total of 30 leaves it false.
                        hasNoMoreData = start + Const.LIMIT > result.total;
                        // Only a page requested from offset zero clears the grid first, so refresh
                        // replaces the list and load-more appends to it.
                        if (start == 0) {
                            mCourseGridView.clear();
                        }
                        mCourseGridView.pushData(result.data);
                    }
                } catch (Exception e) {
                    ToastUtils.show(mContext, "未能正常加载数据,请确保网络可用");
                }
            }

            @Override
            public void error(String url, AjaxStatus status) {
                ToastUtils.show(mContext, "未能正常加载数据,请确保网络可用");
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Page zero clears the grid when it arrives, and true makes the banner update its
                // current pager instead of replacing the adapter.
                loadCourseFromNet(0);
                initCourseBanner(true);
                mRefreshLayout.endRefreshing();
            }
        }.execute();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container layout is set here, before initView looks up the grid and refresh layout
        // inside it.
        setContainerView(R.layout.course_content);
        // The fragment opts out of the options menu, so the framework does not call
        // onCreateOptionsMenu for it.
        setHasOptionsMenu(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the search menu before the base class adds its own items.
        inflater.inflate(R.menu.menu_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

}
