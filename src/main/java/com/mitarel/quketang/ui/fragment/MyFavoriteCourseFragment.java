/*
 * Lists the courses the user has marked as favorites in a grid managed through
 * HorizontalGridFragment. initGridViewData binds the load view and grid from the layout and sets
 * the adapter and click handling, while getResponseDatas(index) fetches one page from
 * "Course/getFavoriteCoruse" at offset index with Const.LIMIT items. parseResponse then gives the
 * grid the courses together with the offset and the server's total. With no logged-in user, no
 * request is made: the grid receives null data and the loading view is hidden at once.
 */
package com.mitarel.quketang.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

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

public class MyFavoriteCourseFragment  extends HorizontalGridFragment{

    /**
     * The JSON is read with the activity's shared Gson into a CourseResult; a null result changes
     * neither the grid's data nor its paging state.
     */
    final void parseResponse(String response, int index){
        CourseResult courseResult = mActivity.gson.fromJson(response,
                new TypeToken<CourseResult>(){}.getType()
        );
        Log.d(null, "courseResult->" + courseResult);
        if (null != courseResult){
            mGridView.pushData(courseResult.data);
            // Passing both the loaded offset and courseResult.total lets the grid compute paging
            // from the server's count instead of from the page size alone.
            mGridView.setStart(index, courseResult.total);
        }
    }

    @Override
    public BaseAdapter getAdapter(){
        // Each call builds a new MyCourseAdapter; initGridViewData assigns its own instance to
        // mAdapter directly.
        return new MyCourseAdapter(mContext, R.layout.my_course_list_item);
    }

    @Override
    public void getResponseDatas(final int index){
        // A logged-out user gets an empty grid without a network call, and the loading view is
        // hidden so it does not stay on screen.
        if (app.loginUser == null){
            mGridView.pushData(null);
            mLoadView.setVisibility(View.GONE);
            mGridView.setMode(Mode.BOTH);
        }else {
            mGridView.setMode(Mode.BOTH);
            RequestUrl requestUrl = app.bindUrl("Course/getFavoriteCoruse",true);
            requestUrl.setParams(new String[]{
                            "start", "" + index,
                            "limit", String.valueOf(Const.LIMIT)
                    });
            mActivity.ajaxPost(requestUrl, new ResultCallback() {
                @Override
                public void callback(String url, String response, AjaxStatus status){
                    // Both success and error stop the refresh indicator and hide mLoadView.
                    mGridView.onRefreshComplete();
                    mLoadView.setVisibility(View.GONE);
                    // index is captured as final, so the response is recorded against the offset
                    // it was requested for.
                    parseResponse(response, index);
                }

                @Override
                public void error(String url, AjaxStatus status){
                    mGridView.onRefreshComplete();
                    mLoadView.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public String getTitle() {
        return "收藏的课程";
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initGridViewData(View view){

        mLoadView = view.findViewById(R.id.load_layout);

        mGridView = (RefreshGridViewWidget)view.findViewById(R.id.favorite_gridview);
        mGridView.setMode(Mode.BOTH);
        mGridView.setEmptyText(new String[]{"您尚未收藏任何课程"}, R.drawable.bg_icon_0);

        // mAdapter is the base class's field and must be set before setAdapter so that both refer
        // to the same adapter.
        mAdapter = new MyCourseAdapter(mContext, R.layout.my_course_list_item);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected course's id and title are passed in a Bundle to the
                // "CoursePaperActivity" plugin started through the app engine.
                Course course = (Course) parent.getItemAtPosition(position);

                Bundle bundle = new Bundle();
                bundle.putInt("courseId", course.id);
                bundle.putString("title", course.title);
                mActivity.app.mEngine.runNormalPluginWithBundle("CoursePaperActivity", mActivity, bundle);
            }
        });
    }
}
