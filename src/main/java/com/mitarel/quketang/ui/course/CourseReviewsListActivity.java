/*
 * Shows up to the first 100 reviews of a course in a vertical list and offers a button to write or
 * edit the user's own review. Course details, the user's review id, the member flag and the review
 * count come from the launching intent, and the count forms the screen title. Guests use the
 * button to reach login, and a successful login closes this screen with a result so the caller can
 * reload. Members use it to open the review form, and a successful post there reloads the list.
 */
package com.mitarel.quketang.ui.course;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.Course.CourseReviewListAdapter;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.course.CourseReviewResult;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.ui.common.LoginActivity;
import com.mitarel.quketang.util.Const;

public class CourseReviewsListActivity extends ActionBarBaseActivity {
    private final static String TAG = "CourseReviewsListActivity";
    int mCourseId, mMyReviewId;
    String mCourseTitle;
    String mCourseCover;
    CourseReviewListAdapter adapter;

    /**
     * Read from the "isMember" extra; together with the login state it decides whether the submit
     * button is shown.
     */
    private boolean mIsTermMember = false;
    private int mReviewsCount;
    private RecyclerView mReviewListView;
    private Button mReviewSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInVisibleMenu();
        setContentView(R.layout.course_review_list_layout);
        initToolBar();
        setBackIcon(R.drawable.qu_nav_icon_back);
        // Must run before initViews, which builds the title from the review count read here.
        initIntentData();
        initViews();
        loadData();
    }

    /**
     * Passes the course id and cover back with REVIEW_LOGIN_SUCCESS and closes, so the caller, not
     * this screen, refreshes after a login.
     */
    private void finishReloadCourse() {
        Intent data = new Intent();
        data.putExtra("courseId", mCourseId);
        data.putExtra("courseCover", mCourseCover);
        mActivity.setResult(Const.REVIEW_LOGIN_SUCCESS, data);
        finish();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCourseId = intent.getIntExtra("courseId", 0);
            mIsTermMember = intent.getBooleanExtra("isMember", false);
            mCourseTitle = intent.getStringExtra("courseTitle");
            mCourseCover = intent.getStringExtra("courseCover");
            mMyReviewId = intent.getIntExtra("reviewId", 0);
            mReviewsCount = intent.getIntExtra("reviewCount", 0);
        }
    }

    private void initViews() {
        setTitle(mReviewsCount + "条评论");
        mReviewSubmit = (Button) findViewById(R.id.review_submit_btn);
        mReviewListView = (RecyclerView) findViewById(R.id.course_review_list);
        // Guests see the button so they can log in; logged-in users only if they are members
        if (app.loginUser == null || (app.loginUser != null && mIsTermMember)) {
            mReviewSubmit.setVisibility(View.VISIBLE);
            mReviewSubmit.setOnClickListener(onReviewSubmitClickListener);
        }
    }

    private View.OnClickListener onReviewSubmitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (app.loginUser == null) {
                LoginActivity.startForResult(mActivity);
            } else {
                // No "fromWhere" or "reviewCount" extra is sent, so the review form answers with a
                // result rather than opening another list.
                Intent intent = new Intent(mContext, CourseReviewActivity.class);
                intent.putExtra("courseId", mCourseId);
                intent.putExtra("courseTitle", mCourseTitle);
                intent.putExtra("courseCover", mCourseCover);
                intent.putExtra("reviewId", mMyReviewId);
                // A positive review id selects the edit request code; both codes lead to the same
                // reload in onActivityResult.
                if (mMyReviewId > 0) {
                    startActivityForResult(intent, Const.COURSE_REVIEW_POST_EDIT_REQ);
                } else {
                    startActivityForResult(intent, Const.COURSE_REVIEW_POST_REQ);
                }
            }
        }
    };

    public void loadData() {
        // Each call builds a fresh adapter, so a reload replaces the shown reviews instead of
        // appending to them.
        adapter = new CourseReviewListAdapter(mContext, R.layout.course_review_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mReviewListView.setLayoutManager(layoutManager);
        mReviewListView.setAdapter(adapter);
        RequestUrl url = app.bindUrl("Course/getReviews", false);
        // Fixed to the first 100 reviews from offset 0; later reviews are never requested.
        url.setParams(new String[]{"courseId", mCourseId + "", "start", String.valueOf(0), "limit", String.valueOf(100)});
        mActivity.ajaxPostByLoding(url, new ResultCallback() {
            @Override
            public void update(String url, String json, AjaxStatus status) {
            }

            @Override
            public void callback(String url, String json, AjaxStatus status) {
                CourseReviewResult result = mActivity.gson.fromJson(
                        json, new TypeToken<CourseReviewResult>() {
                        }.getType()
                );
                if (result == null) {
                    longToast("无法正常加载点评信息，请重试");
                } else {
                    // The whole parsed list is added at once; a null result only shows a toast and
                    // leaves the list empty.
                    adapter.addItems(result.data);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three checks are independent; only the login case closes the screen, while a
        // successful post from either request code reloads the list.
        if (requestCode == LoginActivity.REQUEST_LOGIN && resultCode == LoginActivity.LOGIN_SUCCESS) {
            finishReloadCourse();
        }
        if (requestCode == Const.COURSE_REVIEW_POST_REQ && resultCode == Const.COURSE_REVIEW_POST_SUCCESS) {
            loadData();
        }
        if (requestCode == Const.COURSE_REVIEW_POST_EDIT_REQ && resultCode == Const.COURSE_REVIEW_POST_SUCCESS) {
            loadData();
        }
    }
}
