/*
 * Shows a pull-to-refresh list of premium courses under a banner pager, each loaded by its own
 * server request. After onCreate sets the layout, initView builds the banner header, installs it
 * in the refresh layout with this fragment as delegate, requests the first course page and
 * requests the banner. Course replies set hasNoMoreData, which the load-more callback checks
 * before asking for another page. Both gesture callbacks wait two seconds on a background thread
 * before acting on the main thread.
 */
package com.mitarel.quketang.ui.fragment.course;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.belroria.EplayerPluginLibary.util.ToastUtils;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.Course.CourseGridAdapter;
import com.mitarel.quketang.adapter.RecyclerViewListBaseAdapter.RecyclerItemClick;
import com.mitarel.quketang.adapter.TopBannerAdapter;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.Course;
import com.mitarel.quketang.model.ExploreCourseResult;
import com.mitarel.quketang.model.TopBanner;
import com.mitarel.quketang.ui.fragment.BaseFragment;
import com.mitarel.quketang.ui.widget.QuGridView;
import com.mitarel.quketang.view.EdusohoViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public class PremiumCourseFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Course list; start-0 replies clear it, every reply is appended with pushData, and getStart
     * gives the offset sent on load-more.
     */
    QuGridView mCourseGridView;

    EdusohoViewPager mBanner;

    private View mCustomBanner;

    /**
     * Shared between the course reply, which writes it, and load-more, which reads it; it is false
     * until the first reply is parsed.
     */
    boolean hasNoMoreData = false;

    public static final int REFRESH = 1;

    BGARefreshLayout mRefreshLayout;

    /**
     * Stores the pager from the inflated header in mBanner as a side effect, which the banner
     * callbacks need.
     */
    private View getCustomBanner(Context context){
        View view  = View.inflate(context, R.layout.custom_banner, null);
        mBanner = (EdusohoViewPager) view.findViewById(R.id.banner);
        return view;
    }

    private void initCourseListView(){
        // One span in vertical orientation gives a single-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mCourseGridView.setLayoutManager(layoutManager);
        CourseGridAdapter adapter = new CourseGridAdapter(mContext, mActivity, R.layout.course_list_item);
        adapter.setOnItemClick(new RecyclerItemClick() {
            @Override
            public void onItemClick(Object data, int position) {
                Course course = (Course) data;
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", course.id);
                bundle.putString("title", course.title);
                // Opens the course page plugin with the tapped course's id and title taken from
                // the Course the adapter supplies.
                mActivity.app.mEngine.runNormalPluginWithBundle("CoursePaperActivity", mActivity, bundle);
            }
        });
        mCourseGridView.setAdapter(adapter);
        mCourseGridView.setLoadAdapter();
        // The first request uses offset 0, so its reply clears the list before filling it.
        loadCourseFromNet(0);
    }

    private void initRefreshLayout(BGARefreshLayout refreshLayout){
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        // The header passed here is the view built by getCustomBanner, so that call must come
        // first.
        refreshLayout.setCustomHeaderView(mCustomBanner, true);
    }

    /**
     * 从远程服务器获取首页banner
     */
    final void loadCourseBanner(final boolean isUpdate){
        RequestUrl banner_url = app.bindUrl("School/getSchoolBanner", false);
        mActivity.ajaxPost(banner_url, new ResultCallback() {
            @Override
            public void callback(String url, String object, AjaxStatus status) {
                Log.d(null, "object ->"+object);
                try{
                    ArrayList<TopBanner> topBanners = app.gson.fromJson(object, new TypeToken<ArrayList<TopBanner>>(){}.getType());
                    // Null or empty replies fall back to a single TopBanner.def() entry so the
                    // pager is never empty.
                    if(topBanners==null || topBanners.isEmpty()){
                        topBanners = new ArrayList<TopBanner>();
                        topBanners.add(TopBanner.def());
                    }
                    // The first load builds an adapter and selects item 1; later refreshes reuse
                    // the pager through update.
                    if(isUpdate){
                        mBanner.update(topBanners);
                    }else{
                        TopBannerAdapter adapter = new TopBannerAdapter(mActivity, topBanners);
                        mBanner.setAdapter(adapter);
                        mBanner.setCurrentItem(1);
                    }
                }catch (Exception e){
                    ToastUtils.show(mContext, "未能正常加载数据,请确保网络可用");
                }
            }

            @Override
            public void error(String url, AjaxStatus status) {
                ToastUtils.show(mContext, "未能正常加载数据,请确保网络可用");
            }
        });
    }

    /**
     * 从网络加载课程数据
     */
    final void loadCourseFromNet(final int start){
        RequestUrl url = app.bindUrl("Course/getPremiumCourses",false);
        HashMap<String, String> params = url.getParams();
        // The paging offset goes out as text, for example 30 as "30".
        params.put("exploreStart", start+"");
        params.put("exploreType", "");
        mActivity.ajaxPost(url, new ResultCallback() {
            @Override
            public void callback(String url, String object, AjaxStatus status) {
                try{
                    ExploreCourseResult result = mActivity.gson.fromJson(object,new TypeToken<ExploreCourseResult>(){}.getType());
                    if(result!=null) {
                        // The end is detected from page size: a reply of 10 courses leaves loading
                        // on, 9 or fewer turns it off.
                        hasNoMoreData = result.courses.size() < 10;
                        // Offset 0 means refresh, so old items are cleared first; any other offset
                        // appends.
                        if (start == 0) {
                            mCourseGridView.clear();
                        }
                        if (result.courses.size() > 0) {
                            mCourseGridView.pushData(result.courses);
                        }
                    }
                } catch (Exception e) {
                    // A reply missing its courses list throws on size() and ends in this toast
                    // too.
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
    protected void initView(View view) {
        super.initView(view);
        mActivity.setInVisibleMenu();
        mCourseGridView = (QuGridView) view.findViewById(R.id.premium_course_list);

        mCustomBanner = getCustomBanner(mContext);

        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.course_refresh_layout);

        initRefreshLayout(mRefreshLayout);

        initCourseListView();

        loadCourseBanner(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout bgaRefreshLayout) {
        // The two-second sleep runs off the main thread; onPostExecute then decides on the main
        // thread.
        new AsyncTask<Void,Void,Void>(){

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if(hasNoMoreData){
                    ToastUtils.show(mContext, "课程已加载完成");
                    mRefreshLayout.endLoadingMore();
                }else{
                    // The grid's offset selects the next page; that reply appends because the
                    // offset is not 0.
                    loadCourseFromNet(mCourseGridView.getStart());
                    mRefreshLayout.endLoadingMore();
                }
            }
        }.execute();
        // Returning true tells the layout the load-more is handled here; endLoadingMore above
        // closes it.
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        new AsyncTask<Void,Void,Void>(){

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Reload page 0 and update the existing banner; the refresh indicator ends once
                // both requests are sent.
                loadCourseFromNet(0);
                loadCourseBanner(true);
                mRefreshLayout.endRefreshing();
            }
        }.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only records the layout; premium_course_list and course_refresh_layout looked up in
        // initView must be in it.
        setContainerView(R.layout.index_premium_layout);
    }
}
