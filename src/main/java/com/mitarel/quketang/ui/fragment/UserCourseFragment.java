/*
 * Shows one page of a user's courses and grows it as the list is scrolled. initView builds the
 * adapter and asks for the first page. Each reply adds its courses, moves mStart past them and
 * records the server's total. The scroll listener then asks for the page at mStart once the last
 * row shows and mStart is still below that total. mLoading lets only one request run at a time,
 * and subclasses supply the request for a start offset and keep the user id, which is saved and
 * restored with the instance state.
 */
package com.mitarel.quketang.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.Course.UserCourseAdapter;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.Course;
import com.mitarel.quketang.model.CourseResult;
import com.mitarel.quketang.ui.fragment.course.ViewPagerBaseFragment;
import com.mitarel.quketang.ui.widget.EduSohoListView;

/**
 * A user's courses of one kind, a page of a ViewPager: the subclass gives the request for the
 * page at start; the next page loads when the list is scrolled to its end. A tap opens the course.
 */
public abstract class UserCourseFragment extends ViewPagerBaseFragment {

    protected EduSohoListView mListView;
    protected View mLoadView;
    private View mEmptyView;
    protected UserCourseAdapter mAdapter;
    /**
     * Offset of the next page: the start of the last reply plus its course count, e.g. start 10
     * with 10 courses gives 20.
     */
    private int mStart;
    /**
     * Stays 0 until a page arrives, so scrolling asks for nothing before the first reply.
     */
    private int mTotal;
    private boolean mLoading;

    public abstract RequestUrl getRequestUrl(int start);

    public abstract int getUserId();

    public abstract void setUserId(int userId);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContainerView(R.layout.user_courses_fragment);
        // A page that Android rebuilds gets back the user that setUserId gave it.
        if (savedInstanceState != null) {
            setUserId(savedInstanceState.getInt("userId"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("userId", getUserId());
    }

    @Override
    public EduSohoListView getListView() {
        return mListView;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mLoadView = view.findViewById(R.id.load_layout);
        mEmptyView = view.findViewById(R.id.list_empty_text);
        mListView = (EduSohoListView) view.findViewById(R.id.my_course_xlistview);
        mAdapter = new UserCourseAdapter(mContext, R.layout.user_course_list_item);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Course course = (Course) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", course.id);
                bundle.putString("title", course.title);
                mActivity.app.mEngine.runNormalPluginWithBundle("CoursePaperActivity", mActivity, bundle);
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView v, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView v, int first, int visible, int count) {
                // count > 0 skips the empty list; first + visible >= count means the last row is
                // on screen.
                if (count > 0 && first + visible >= count && mStart < mTotal) {
                    loadCourses(mStart);
                }
            }
        });
        loadCourses(0);
    }

    private void loadCourses(final int start) {
        // Scroll events fire many times while a page is on its way; this drops them.
        if (mLoading) {
            return;
        }
        mLoading = true;
        mActivity.ajaxPost(getRequestUrl(start), new ResultCallback() {
            @Override
            public void callback(String url, String response, AjaxStatus status) {
                mLoading = false;
                mLoadView.setVisibility(View.GONE);
                CourseResult result = mActivity.parseJsonValue(response, new TypeToken<CourseResult>() {
                });
                if (result != null && result.data != null) {
                    mAdapter.addItems(result.data);
                    mStart = start + result.data.size();
                    mTotal = result.total;
                }
                // Attached only after a reply, so the empty text does not show while the first
                // page loads.
                mListView.setEmptyView(mEmptyView);
            }

            @Override
            public void error(String url, AjaxStatus status) {
                // A failed page leaves mStart and mTotal as they were, so a later scroll to the
                // end asks for the same page again only if an earlier page set mTotal above
                // mStart.
                mLoading = false;
                mLoadView.setVisibility(View.GONE);
            }
        });
    }
}
