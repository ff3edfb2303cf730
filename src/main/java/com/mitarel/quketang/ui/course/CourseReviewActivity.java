/*
 * Lets the user write, or edit, a star-rated text review of one course and post it to the server.
 * onCreate binds the views first, then reads the course and review details from the launching
 * intent into the views, then prefills the form when an existing review id was passed. Submitting
 * checks the input, disables the button while the post runs and, once a non-null reply is parsed,
 * either opens the course's review list or hands a result back to the caller, then closes the
 * screen.
 */
package com.mitarel.quketang.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.course.CourseReview;
import com.mitarel.quketang.model.course.CourseReviewDataResult;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.util.Const;

public class CourseReviewActivity extends ActionBarBaseActivity {
    /**
     * Compared case-insensitively with "fromMycourse" after a successful post; a null value, as
     * when the list screen launches this one, leads to the setResult branch.
     */
    String mFromWhere;
    String mCourseTitle;
    String mCourseCover;
    int mCourseId;
    /**
     * Zero, also the default when the extra is missing, means there is no earlier review, so
     * loadData sends no request.
     */
    int mMyReviewId;
    /**
     * Not shown on this screen; it is only passed on to the review list after a successful post.
     */
    int mReviewsCount;

    EditText mContentView;
    Button mSubmitBtn;
    RatingBar mCourseRatingBar;

    private TextView mTitleView;
    private ImageView mCoverView;


    /**
     * Must run after initView because it writes the title and cover into views that initView looks
     * up; missing extras leave the ids and count at 0 and the strings null.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCourseId = intent.getIntExtra("courseId", 0);
            mFromWhere = intent.getStringExtra("fromWhere");
            mCourseTitle = intent.getStringExtra("courseTitle");
            mCourseCover = intent.getStringExtra("courseCover");
            mMyReviewId = intent.getIntExtra("reviewId", 0);
            mReviewsCount = intent.getIntExtra("reviewCount", 0);
            mTitleView.setText(mCourseTitle);
            ImageLoader.getInstance().displayImage(mCourseCover, mCoverView, mOptions);
        }
    }

    private void initView() {
        mTitleView = (TextView) findViewById(R.id.course_title);
        mCoverView = (ImageView) findViewById(R.id.course_cover);
        mContentView = (EditText) findViewById(R.id.course_review);
        mSubmitBtn = (Button) findViewById(R.id.review_submit_btn);
        mCourseRatingBar = (RatingBar) findViewById(R.id.course_review_rating);
        mSubmitBtn.setOnClickListener(onReviewSubmitListener);
    }

    /**
     * The checks run in order (course id, rating, text) and only the first failure is shown; text
     * made only of spaces has a non-zero length and passes.
     */
    private View.OnClickListener onReviewSubmitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String content = mContentView.getText().toString();
            if (mCourseId == 0) {
                longToast("无法正常加载数据，请稍候再试");
            } else if (mCourseRatingBar.getRating() == 0) {
                longToast("请给课程打星评分");
            } else if (content.length() == 0) {
                longToast("请填写评论或建议内容");
            } else {
                RequestUrl url = app.bindUrl("Course/review", true);
                // Parameters are flat key/value pairs; the title is always sent empty and the
                // rating goes as a float string, so four stars become "4.0".
                url.setParams(new String[]{"courseId", String.valueOf(mCourseId), "title", "", "content", String.valueOf(content), "rating", String.valueOf(mCourseRatingBar.getRating())});
                // Prevent duplicate submissions until the request completes
                mSubmitBtn.setEnabled(false);
                mActivity.ajaxPost(url, new ResultCallback() {
                    @Override
                    public void callback(String url, String json, AjaxStatus status) {
                        // Any non-null parsed object counts as success; Gson returns null for an
                        // empty body, which is reported as a failure.
                        CourseReview result = mActivity.gson.fromJson(json, new TypeToken<CourseReview>() {
                        }.getType());
                        if (result == null) {
                            longToast("可能由于网络原因，未能评论成功，请稍候再试！");
                        } else {
                            longToast("评论提交成功，感谢你的参与！");
                            if (mFromWhere != null && mFromWhere.equalsIgnoreCase("fromMycourse")) {
                                Intent intent = new Intent(mContext, CourseReviewsListActivity.class);
                                intent.putExtra("courseId", mCourseId);
                                intent.putExtra("courseCover", mCourseCover);
                                intent.putExtra("courseTitle", mCourseTitle);
                                intent.putExtra("reviewId", mMyReviewId);
                                intent.putExtra("reviewCount", mReviewsCount);
                                startActivity(intent);
                            } else {
                                Intent data = new Intent();
                                data.putExtra("courseId", mCourseId);
                                data.putExtra("courseCover", mCourseCover);
                                // Only takes effect because finish() follows; the list screen
                                // reloads its reviews when it receives this result code.
                                mActivity.setResult(Const.COURSE_REVIEW_POST_SUCCESS, data);
                            }
                            finish();
                        }
                    }

                    @Override
                    public void update(String url, String json, AjaxStatus status) {
                        mSubmitBtn.setEnabled(true);
                    }

                    @Override
                    public void error(String url, AjaxStatus status) {
                        mSubmitBtn.setEnabled(true);
                    }
                });
            }
        }
    };

    /**
     * Fetches the user's existing review only when a positive review id was passed, so editing
     * starts from the saved text and rating.
     */
    public void loadData() {
        if (mMyReviewId > 0) {
            RequestUrl url = app.bindUrl("Course/getReview", false);
            url.setParams(new String[]{"reviewId", mMyReviewId + ""});
            mActivity.ajaxPost(url, new ResultCallback() {
                @Override
                public void update(String url, String json, AjaxStatus status) {

                }

                @Override
                public void callback(String url, String json, AjaxStatus status) {
                    CourseReviewDataResult result = mActivity.gson.fromJson(json, new TypeToken<CourseReviewDataResult>() {
                    }.getType());
                    if (result == null) {
                        longToast("暂无法加载数据，请重试！");
                    } else if (result.data != null) {
                        mContentView.setText(result.data.content);
                        mContentView.requestFocus();
                        // Puts the cursor after the prefilled text, so the user continues typing
                        // at the end.
                        mContentView.setSelection(result.data.content.length());
                        mCourseRatingBar.setRating((float) result.data.rating);
                        mCourseRatingBar.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_review_layout);
        initToolBar();
        setBackIcon(R.drawable.qu_nav_icon_back);
        setTitle("评价课程");
        setInVisibleMenu();
        initView();
        // initView must come first, because initIntentData writes into the title and cover views.
        initIntentData();
        loadData();
    }

}
