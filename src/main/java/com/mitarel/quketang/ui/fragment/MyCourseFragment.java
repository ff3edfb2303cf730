/*
 * Shows the logged-in user's learning courses in a pull-to-refresh grid, loaded one page at a time
 * from "Course/getLearningCourse". initView sets up the toolbar, then initGridViewData wires the
 * adapter, item clicks and the refresh listener before requesting offset 0. Each response stops
 * the refresh indicator, hides the loading view and goes to parasHttpDatas, which pushes the
 * parsed courses to the grid and stores the next offset on the grid itself. The pull-up handler
 * reads that stored offset back, so the grid is the only place the paging position lives.
 */
package com.mitarel.quketang.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.Course.MyCourseAdapter;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.Course;
import com.mitarel.quketang.model.CourseResult;
import com.mitarel.quketang.ui.widget.RefreshGridViewWidget;
import com.mitarel.quketang.util.Const;

public class MyCourseFragment extends BaseFragment {

    public static final String TAG = "MyCourseFragment";

    public static final int REFRESH = 8;

    RefreshGridViewWidget mCourseGridView;
    private MyCourseAdapter mCourseAdapter;
    View mLoadView ;

    @Override
    public String getTitle() {
        return "我的课程";
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain load_layout and mycourse_gridview, which initGridViewData looks
        // up by id.
        setContainerView(R.layout.my_courses_fragment);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initActionBar(view);
        initGridViewData(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(app.loginUser != null){
        }
    }


    private void initActionBar(View view) {
        mActivity.initToolBarTakeView(view);
        mActivity.setBackIcon(R.drawable.qu_nav_icon_back);
        mActivity.setInVisibleMenu();
        mActivity.setTitle(getResources()
                .getString(R.string.my_course_title));
    }


    public void initGridViewData(View view) {

        mLoadView = view.findViewById(R.id.load_layout);

        mCourseGridView = (RefreshGridViewWidget)view.findViewById(R.id.mycourse_gridview);
        // Mode.BOTH allows pulling from both the start and the end of the grid, matching the
        // refresh and update callbacks set in setPullToRefreshListener.
        mCourseGridView.setMode(Mode.BOTH);
        mCourseGridView.setEmptyText(new String[]{"您尚未加入任何课程"},R.drawable.bg_icon_0);

        mCourseAdapter = new MyCourseAdapter(mContext, R.layout.my_course_list_item);

        mCourseGridView.setAdapter(mCourseAdapter);

        mCourseGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the adapter holding Course objects, which is how the server
                // data pushed in parasHttpDatas arrives.
                Course course = (Course) parent.getItemAtPosition(position);

                Bundle bundle = new Bundle();
                bundle.putInt("courseId", course.id);
                bundle.putString("title", course.title);
                mActivity.app.mEngine.runNormalPluginWithBundle("CoursePaperActivity", mActivity, bundle);
            }
        });

        setPullToRefreshListener();
        // The first page is requested only after the adapter and listeners exist, because the
        // callback writes into mCourseGridView and mLoadView.
        returnObjectFromGson(0);
    }

    /**
     * When parsing yields null, nothing is pushed and the stored start is left as it was, so the
     * next pull-up asks for the same page again.
     */
    public void parasHttpDatas(int start,String response){

        CourseResult courseResult = mActivity.parseJsonValue(response, new TypeToken<CourseResult>() {});
        if (null != courseResult){
            mCourseGridView.pushData(courseResult.data);

            // The next offset is the requested one plus the page size; if Const.LIMIT were 10,
            // loading offset 0 stores 10 and loading offset 10 stores 20.
            mCourseGridView.setStart(start+ Const.LIMIT);
        }
    }

    /**
     * start is final so the callback can hand the offset it was requested with to parasHttpDatas,
     * even if responses arrive out of order.
     */
    public void returnObjectFromGson(final int start){

        RequestUrl requestUrl = app.bindUrl("Course/getLearningCourse",true);
        requestUrl.setParams(new String[]{
                "start", String.valueOf(start),
                "limit", String.valueOf(Const.LIMIT)
        });
        mActivity.ajaxPost(requestUrl, new ResultCallback() {
             @Override
            public void callback(String url, String response, AjaxStatus status){
                 super.callback(url, response, status);
                 // The indicator and loading view are put away before parsing, so they are cleared
                 // even when the response parses to nothing.
                 mCourseGridView.onRefreshComplete();

                 if(mLoadView.getVisibility() == View.VISIBLE){
                     mLoadView.setVisibility(View.GONE);
                 }
                 parasHttpDatas(start, response);
            }
        });
    }

    /**
     * Setup Pull-To-Refresh for GridView
     */
    public void setPullToRefreshListener() {
        mCourseGridView.setUpdateListener(new RefreshGridViewWidget.UpdateListener() {
            @Override
            public void refresh(PullToRefreshBase<GridView> refreshView) {
                // A pull-down restarts paging from offset 0.
                returnObjectFromGson(0);
            }
            @Override
            public void update(PullToRefreshBase<GridView> refreshView) {
                // A pull-up continues from the offset that parasHttpDatas last stored.
                returnObjectFromGson(mCourseGridView.getStart());
            }
        });
    }

}
