/*
 * Shows, in a pull-to-refresh grid, the courses a given user has favourited, loaded from the
 * server one page at a time. onAttach reads the user id from the fragment arguments.
 * initGridViewData binds the load view and grid, sets the empty-state message and adapter, and
 * makes a tap open the course page. getResponseDatas posts a paged request carrying that id, and
 * its success callback stops the refresh indicator, hides the load view and hands the body to
 * parseResponse, which gives the decoded list and paging figures to the grid.
 */
package com.mitarel.quketang.ui.fragment;

import android.app.Activity;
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
import com.mitarel.quketang.adapter.Course.UserCourseAdapter;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.Course;
import com.mitarel.quketang.model.CourseResult;
import com.mitarel.quketang.ui.widget.RefreshGridViewWidget;
import com.mitarel.quketang.util.Const;

public class UserFavoriteCourseFragment extends HorizontalGridFragment
{
	/**
	 * Filled from the "favorite_user_id" argument in onAttach and sent as userId on each request;
	 * it stays 0 until then.
	 */
	private int mUserId;
	
    final void parseResponse(String response, int start)
    {
    	// Gson returns null for an empty or null body, and in that case the grid keeps what it
    	// already shows.
    	CourseResult courseResult = mActivity.gson.fromJson(response,
                new TypeToken<CourseResult>() {}.getType());
    	Log.d(null, "courseResult->" + courseResult);
    	
    	if (courseResult != null) {
    		mGridView.pushData(courseResult.data);
            // Records the offset this page was asked for next to the server's total count.
            mGridView.setStart(start, courseResult.total);
        }
    }
	
	@Override
	public BaseAdapter getAdapter()
	{
		return new UserCourseAdapter(mContext, R.layout.user_course_list_item);
	}
	
	@Override
	public void getResponseDatas(final int start)
	{
		RequestUrl url = app.bindUrl("Course/getFavoriteCoruse", true);
		// start is the caller's offset; limit is always the fixed page size Const.LIMIT.
		url.setParams("userId", String.valueOf(mUserId), "start", start+"", "limit", String.valueOf(Const.LIMIT));

        mActivity.ajaxPost(url, new ResultCallback() {

            @Override
            public void callback(String url, String response, AjaxStatus ajaxStatus) {
                // The indicator is reset before parsing, so it stops even if decoding the body
                // throws.
                mGridView.onRefreshComplete();
        		mLoadView.setVisibility(View.GONE);
        		parseResponse(response, start);
            }
            
            @Override
            public void error(String url, AjaxStatus ajaxStatus)
            {
            	// On failure the refresh indicator is reset and the load view hidden; no data is
            	// pushed.
            	mGridView.onRefreshComplete();
        		mLoadView.setVisibility(View.GONE);
            }
        });
	}

	@Override
	public String getTitle()
	{
		return "收藏的课程";
	}

	@Override
	public void initGridViewData(View view)
	{
		mLoadView = view.findViewById(R.id.load_layout);
		mGridView = (RefreshGridViewWidget)view.findViewById(R.id.favorite_gridview);
		// BOTH allows pulling down to refresh and pulling up for the next page.
		mGridView.setMode(Mode.BOTH);
		mGridView.setEmptyText(new String[] {"您尚未收藏任何课程"}, R.drawable.bg_icon_0);
		mAdapter = new UserCourseAdapter(mContext, R.layout.user_course_list_item);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent,
                    View v, int position, long id)
			{
				// The grid's items are Course objects, so their id and title can be passed
				// straight into the bundle for the "CoursePaperActivity" plugin.
				Course course = (Course)parent.getItemAtPosition(position);
				Bundle bundle = new Bundle();
				bundle.putInt("courseId", course.id);
				bundle.putString("title", course.title);
				mActivity.app.mEngine.runNormalPluginWithBundle("CoursePaperActivity", mActivity, bundle);
			}
		});
	}
	 
	public void onAttach(Activity activity)
 	{
        super.onAttach(activity);
        // Bundle.getInt gives 0 when the key is absent, and this line throws if the fragment was
        // created without arguments.
        mUserId = getArguments().getInt("favorite_user_id");
    }
	 
	protected void initView(View v)
    {
        super.initView(v);
    }

    public void onCreate(Bundle bundle)
    {
    	super.onCreate(bundle);
    }
}
