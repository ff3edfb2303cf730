/*
 * Shows one course's details, its two tabs and its playback entry, and drives joining, favoriting,
 * sharing and reviewing. onCreate finds the views, reads the course id from the intent and calls
 * loadCourse. When the server's CourseDetailsResult arrives, loadCourse fills the header, builds
 * the tabs, sets up the cover button and computes the sticky-tab offset, in that order. Most
 * handlers read the shared mCourseDetailsResult through getCourse, so they expect a load to have
 * finished first. Login, review and payment results reload the course and remove the challenge
 * fragment, so it is rebuilt with fresh arguments the next time it is shown.
 */
package com.mitarel.quketang.ui.course;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnScrollChangedListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belroria.EplayerPluginLibary.util.ToastUtils;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pkmmte.view.CircularImageView;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.core.MessageEngine.MessageCallback;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.Challenge;
import com.mitarel.quketang.model.Challenge.Media;
import com.mitarel.quketang.model.Course;
import com.mitarel.quketang.model.CourseDetailsResult;
import com.mitarel.quketang.model.MessageType;
import com.mitarel.quketang.model.OrderResult;
import com.mitarel.quketang.model.WidgetMessage;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.ui.common.LoginActivity;
import com.mitarel.quketang.ui.common.PayCouponSelectActivity;
import com.mitarel.quketang.ui.common.WebViewActivity;
import com.mitarel.quketang.ui.fragment.BaseFragment;
import com.mitarel.quketang.ui.fragment.RecordVideoActivity;
import com.mitarel.quketang.umengshare.QuShareUtil;
import com.mitarel.quketang.util.AppUtil;
import com.mitarel.quketang.util.Const;

import java.util.HashMap;

/**
 * 课程详细信息
 */

public class CoursePaperActivity extends ActionBarBaseActivity implements MessageCallback {

    /**
     * Request code used when opening PayCouponSelectActivity from checkAvailable.
     */
    public final static int PAY_COURSE_REQUEST = 4;
    /**
     * Serves twice: as the result code that onActivityResult expects back from the pay screen, and
     * as the message code that invoke handles.
     */
    public final static int PAY_COURSE_SUCCESS = 5;
    /**
     * Registered in getMsgTypes besides PAY_COURSE_SUCCESS; invoke only handles
     * PAY_COURSE_SUCCESS, so this message currently has no effect.
     */
    public final static int RELOAD_REVIEW_INFO = 8;

    /**
     * Read from the intent extra "courseId" with a default of 0, and replaced by the pay result's
     * course id when that id is positive. It is sent with getCourseAndChallenges and with the
     * favorite and unfavorite requests.
     */
    int mCourseId;

    /**
     * Empty until the first successful load fills it from the course title. After that, later
     * reloads skip setting the back-mode title.
     */
    String mTitle;

    /**
     * Cover passed in by the caller; the loaded coverImg is displayed only when this is empty.
     */
    String mCoursePic;

    /**
     * Cached reference to mCourseDetailsResult.course, refreshed by getBundle and initCourseInfo.
     */
    private Course course;

    ScrollView courseScrollView;

    /**
     * Its background is swapped together with the two tab backgrounds so that it matches the
     * selected side.
     */
    ImageView courseBottomToTopImage;

    /**
     * Sticky container at the top; courseTabLayout is moved here once the scroll passes
     * courseTabLayoutSite.
     */
    RelativeLayout courseTabTopLayout;

    /**
     * Home container of courseTabLayout while the scroll is at or above courseTabLayoutSite.
     */
    RelativeLayout courseTabBottomLayout;

    RelativeLayout courseTabLayout;

    RelativeLayout courseTabIntroLayout;

    RelativeLayout courseTabChallengeLayout;

    private RelativeLayout rootView;

    private CircularImageView teacherHeadIconView;

    ImageView coursePicView;

    private TextView courseTitleView;

    private TextView courseDateView;

    private TextView coursePriceView;

    Button courseFavoriteView;

    private Button shareBtn;

    LinearLayout mCourseBottomBar;

    private RelativeLayout courseInfoLayout;

    private TextView teacherNameView;

    private TextView teacherTitleView;

    private Button reviewBtn;

    private Button payBtn;

    private TextView tabTitleView;

    private ImageView course_start_video_btn;

    /**
     * Tag of the fragment currently shown, which selectNavBtn hides before showing another. It
     * starts as the challenge tag, so the first hide finds nothing and does nothing.
     */
    private String currentTag = "CourseChallengeFragment";

    /**
     * Assigned only in the price-0 branch of initCourseInfo and never set back to false here.
     * fixTabHeight reads it to choose its offset dimension.
     */
    private boolean free;// 标示是否是免费课程，true 免费，false 收费

    /**
     * Taken from course.isTermMember on each load and set true on a paid order or a
     * PAY_COURSE_SUCCESS message. getBundle passes it to the challenge fragment as "isTermMember".
     */
    boolean isMember = false;

    /**
     * Scroll offset past which the tab bar sticks to the top, and the target of scrollTo on tab
     * clicks. It stays 0 until fixTabHeight computes it.
     */
    int courseTabLayoutSite;

    private TextView live_starttime_tv;

    /**
     * Null until a load parses successfully. Each reload assigns the parse result before checking
     * it, so a failed reload leaves this null.
     */
    CourseDetailsResult mCourseDetailsResult;

    /**
     * Set only when the share button is clicked; onActivityResult forwards SSO results to its
     * handler.
     */
    UMSocialService mController;

    /**
     * Image options with disk caching, built in onCreate and used for the cover and the teacher
     * avatar.
     */
    DisplayImageOptions mOptions;


    /**
     * Asks the order service whether the course's term is already bought before sending the user
     * to the pay screen.
     */
    final void checkAvailable() {
        HashMap<String, String> params = new HashMap<>();
        params.put("targetId", String.valueOf(getCourse().termId));
        params.put("targetType", "term");
        RequestUrl url = app.bindUrl("Order/show", true);
        url.setParams(params);
        mActivity.ajaxPostByLoding(url, new ResultCallback() {

            @Override
            public void callback(String url, String json, AjaxStatus status) {
                OrderResult orderResult = app.gson.fromJson(json, new TypeToken<OrderResult>() {
                }.getType());
                if (orderResult != null) {
                    // A "paid" order means the user already belongs to the course. Instead of
                    // paying, the bottom bar is hidden, the course is reloaded and the challenge
                    // fragment is removed, so it is rebuilt with isTermMember true.
                    if (orderResult.status != null && "paid".equals(orderResult.status)) {
                        isMember = true;
                        mCourseBottomBar.setVisibility(View.GONE);
                        loadCourse();
                        removeFragment("CourseChallengeFragment");
                    } else {
                        // Any other status, including a null one, opens the coupon/pay screen; its
                        // result comes back to onActivityResult under PAY_COURSE_REQUEST.
                        Intent intent = new Intent(mContext, PayCouponSelectActivity.class);
                        intent.putExtra("termId", getCourse().termId);
                        intent.putExtra("title", getCourse().title);
                        intent.putExtra("price", getCourse().price);
                        intent.putExtra("coverImg", getCourse().coverImg);
                        // Seconds are multiplied by 1000L so the product is computed as a long
                        // millisecond value and cannot overflow int. The start date shows the
                        // year, the end date only month and day, and the two are joined with "-".
                        String startDate = AppUtil.formatTime(getCourse().startTimeSec * 1000L, "yyyy年MM月dd日");
                        String endDate = AppUtil.formatTime(getCourse().endTimeSec * 1000L, "MM月dd日");
                        intent.putExtra("courseDate", startDate + "-" + endDate);
                        intent.putExtra("id", getCourse().id);
                        startActivityForResult(intent, PAY_COURSE_REQUEST);
                    }
                } else {
                    mActivity.longToast("发生未知错误，请重新打开APP！");
                }
            }

        });
    }


    /**
     * Posts a favorite request and, only when the parsed reply is true, marks the course as
     * favorited and shows the red heart; a false reply changes nothing.
     */
    final void favoriteCourse(int courseId) {
        RequestUrl url = app.bindUrl("Course/favoriteCourse", true);
        url.setParams(new String[] { "courseId", String.valueOf(courseId) });

        mActivity.ajaxPost(url, new ResultCallback() {
            @Override
            public void callback(String url, String json, AjaxStatus status) {
                super.callback(url, json, status);
                boolean flag = mActivity.parseJsonValue(json, new TypeToken<Boolean>() {
                });
                if (flag) {
                    mCourseDetailsResult.course.hasFavorited = true;
                    courseFavoriteView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.qu_favorite_red_heart_sel, 0, 0);
                    ToastUtils.show(mContext, "收藏成功");
                }
            }
        });
    }

    /**
     * Guards fixTabHeight so that only its first call computes the offset.
     */
    private boolean hasFixTabHeight = false;

    /**
     * Sets the sticky threshold to the bottom of the info block plus a dimension that differs for
     * free courses. For example, with the block ending at 600 px and the dimension resolving to 50
     * px, the tab bar moves to the top once scrollY exceeds 650.
     */
    final void fixTabHeight() {
        if (!hasFixTabHeight) {
            hasFixTabHeight = true;
            if (free) {
                courseTabLayoutSite = courseInfoLayout.getBottom() + (int) getResources().getDimension(R.dimen.course_free_bottom_height);
            } else {
                courseTabLayoutSite = courseInfoLayout.getBottom() + (int) getResources().getDimension(R.dimen.course_bottom_height);
            }
        }
    }


    /**
     * Builds fragment arguments for a tag: challenges, medal and membership for the challenge tab,
     * the about text for the introduction. Any other tag gets an empty bundle.
     */
    private Bundle getBundle(String tag) {
        course = mCourseDetailsResult.course;
        Bundle bundle = new Bundle();
        // Tag strings must match those passed to selectNavBtn and removeFragment, since they also
        // serve as FragmentManager tags.
        if (tag.equals("CourseChallengeFragment")) {
            bundle.putSerializable("challenges", course.challenges);
            bundle.putSerializable("courseMedal", course.medal);
            bundle.putBoolean("isTermMember", isMember);
        } else if (tag.equals("CourseIntroductionFragment")) {
            bundle.putString("contents", course.about);
        }

        return bundle;
    }


    final void initCourseInfo() {
        courseTitleView = (TextView) findViewById(R.id.course_title);
        coursePriceView = (TextView) findViewById(R.id.course_student_price);

        course = mCourseDetailsResult.course;
        isMember = course.isTermMember;
        courseTitleView.setText(course.title);
        setTitle(course.title);
        // Three price displays. "toBusiness" courses show a fixed label with the term's date
        // range. A price of 0 marks the course free and shows the lesson start time with a clock
        // icon. Any other price is shown with two decimals, so 99 becomes "99.00".
        if (course.type.equals("toBusiness")) {
            coursePriceView.setText("专属课程");
            String date = AppUtil.formatTime(course.startTimeSec * 1000L, "yyyy年MM月dd日") + " - "
                    + AppUtil.formatTime(course.endTimeSec * 1000L, "MM月dd日");
            courseDateView.setText(date);
        } else if (course.price == 0) {
            free = true;
            coursePriceView.setText("免费");
            courseDateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_time, 0, 0, 0);
            courseDateView.setText(AppUtil.formatTime(course.lessonStartTime * 1000L, "yyyy年MM月dd日 HH:mm"));
        } else {
            coursePriceView.setText(String.format("%.2f", course.price));
            String date = AppUtil.formatTime(course.startTimeSec * 1000L, "yyyy年MM月dd日") + " - "
                    + AppUtil.formatTime(course.endTimeSec * 1000L, "MM月dd日");
            courseDateView.setText(date);
        }
        // Rendered as, for example, "评论(12)" for 12 reviews.
        reviewBtn.setText("评论(" + course.reviewsCount + ")");
        // Only the first teacher is shown; with no teachers the teacher views keep their layout
        // defaults.
        if (course.teachers != null && course.teachers.length > 0) {
            teacherNameView.setText(course.teachers[0].nickname);
            teacherTitleView.setText(course.teachers[0].title);
            if (!TextUtils.isEmpty(course.teachers[0].avatar)) {
                ImageLoader.getInstance().displayImage(course.teachers[0].avatar, teacherHeadIconView, mOptions);
            }
        }

        // Only the favorited state changes the icon here; otherwise the layout's default drawable
        // stays.
        if (mCourseDetailsResult.course.hasFavorited) {// 判断 课程是否被收藏
            courseFavoriteView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.qu_favorite_red_heart_sel, 0, 0);
        }

        // The handler reads hasFavorited at click time, so it follows the updates made by
        // favoriteCourse and unFavoriteCourse. A logged-out user is sent to login, whose success
        // triggers a reload in onActivityResult.
        courseFavoriteView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (app.loginUser == null) {
                    LoginActivity.startForResult(mActivity);
                } else if (mCourseDetailsResult.course.hasFavorited) {
                    unFavoriteCourse(mCourseId);
                } else {
                    favoriteCourse(mCourseId);
                }
            }
        });
        shareBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new share helper is created on each click, and its controller is kept so that
                // onActivityResult can finish SSO logins.
                QuShareUtil qus = new QuShareUtil(mActivity, false);
                mController = qus.getController();
                String content = "少年商学院直播课程《" + getCourse().title + "》，一起加入吧！";
                String targetUrl = app.host + "/course/" + getCourse().id;
                qus.share(content, targetUrl, getCourse().coverImg);
            }
        });
        // A sellTermId of 0 closes enrollment. This runs after initFragmentPaper attached the pay
        // listener, so clearing it here disables buying.
        if (getCourse().sellTermId == 0) {
            payBtn.setBackground(ContextCompat.getDrawable(mContext, R.color.qu_course_forbid_buy));
            payBtn.setText("已截止报名");
            payBtn.setOnClickListener(null);
        }
        if (getCourse().isTermMember) {
            mCourseBottomBar.setVisibility(View.GONE);
        } else {
            mCourseBottomBar.setVisibility(View.VISIBLE);
        }
    }


    final void initCoverLayout() {
        // A free value of 1 drives the button from the first challenge's first media; otherwise it
        // is driven from the course's own mediaUri.
        if (mCourseDetailsResult.course.free == 1) {

            if ((mCourseDetailsResult.course.challenges != null) && (mCourseDetailsResult.course.challenges.length > 0)) {
                final Challenge challenge = mCourseDetailsResult.course.challenges[0];
                // A challenge without media hides the play button. With no challenges at all, the
                // button keeps whatever visibility it already has.
                if (challenge.medias != null && challenge.medias.length > 0) {
                    final Media media = challenge.medias[0];
                    live_starttime_tv.setVisibility(View.VISIBLE);
                    String type = media.type;
                    // Each known liveStatus sets its own label, and the matches ignore case. Only
                    // "liveEnd" disables the button; an unknown status leaves the label at its
                    // previous text.
                    if (type.equals("live")) {
                        if ("willBeLive".equalsIgnoreCase(media.liveStatus)) {
                            live_starttime_tv.setText("直播开始时间："
                                    + AppUtil.formatTime(media.startTimeSec * 1000L, "MM月dd日 HH:mm"));
                        }
                        if ("living".equalsIgnoreCase(media.liveStatus)) {
                            live_starttime_tv.setText("点击进入直播");
                        }
                        if ("hasReplay".equalsIgnoreCase(media.liveStatus)) {
                            live_starttime_tv.setText("点击观看直播回放");
                        }
                        if ("liveEnd".equalsIgnoreCase(media.liveStatus)) {
                            live_starttime_tv.setText("正在生成直播回放，请稍候");
                            course_start_video_btn.setEnabled(false);
                        }
                        course_start_video_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Membership is read at click time, so a join reported through
                                // invoke takes effect without a reload.
                                if (mCourseDetailsResult.course.isTermMember) {
                                    Intent intent = new Intent(mContext, WebViewActivity.class);
                                    intent.putExtra("mediaUrl", media.mediaUri);
                                    intent.putExtra("title", challenge.title);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.show(mContext, "你不是本课程学员，请先加入课程");
                                }
                            }
                        });
                    }
                    if (type.equals("record")) {
                        live_starttime_tv.setVisibility(View.VISIBLE);
                        live_starttime_tv.setText("点击观看直播回放");

                        course_start_video_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (mCourseDetailsResult.course.isTermMember) {


                                    // Only URIs containing "m3u8" are opened in
                                    // RecordVideoActivity; any other URI just shows a toast.
                                    if (media.mediaUri.indexOf("m3u8") != -1) {
                                        Intent intent = new Intent(mContext, RecordVideoActivity.class);
                                        intent.putExtra("courseId", challenge.courseId);
                                        intent.putExtra("mediaUrl", media.mediaUri);
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.show(mContext, "暂时无法正常播放视频，请稍候再试");
                                    }
                                } else {
                                    ToastUtils.show(mContext, "你不是本课程学员，请先加入课程");
                                }
                            }
                        });
                    }
                } else {
                    course_start_video_btn.setVisibility(View.GONE);
                }
            }
        } else {
            // In this branch the button is shown only for an "m3u8" URI, and playback does not
            // check membership. The branch expects mediaUri to be non-null.
            if (mCourseDetailsResult.course.mediaUri.indexOf("m3u8") != -1) {
                course_start_video_btn.setVisibility(View.VISIBLE);
                course_start_video_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, RecordVideoActivity.class);
                        intent.putExtra("courseId", mCourseDetailsResult.course.id);
                        intent.putExtra("mediaUrl", mCourseDetailsResult.course.mediaUri);
                        startActivity(intent);
                    }
                });
            } else {
                course_start_video_btn.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The intent may carry no courseId; mCourseId is then 0 and is still sent to the server.
     */
    private void initIntentData() {
        Intent i = getIntent();
        if (null != i) {
            mCoursePic = i.getStringExtra("courseCover");
            mCourseId = i.getIntExtra("courseId", 0);
        }
    }



    /**
     * Always opens on the introduction tab. For non-free courses, members then jump to the
     * challenge tab.
     */
    final void initTabEvent() {
        selectNavBtn("CourseIntroductionFragment");
        // Free courses get only the introduction tab, so the challenge fragment is never created
        // for them.
        if (mCourseDetailsResult.course.free == 1) {
            courseTabChallengeLayout.setVisibility(View.GONE);
        } else {
            courseTabChallengeLayout.setVisibility(View.VISIBLE);
            courseTabChallengeLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The _p and _n drawables mark the selected and unselected sides of the
                    // segmented tab; the bottom image follows the selected side.
                    courseTabIntroLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qu_segment_left_top_n));
                    courseTabChallengeLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qu_segment_right_top_p));
                    courseBottomToTopImage.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qu_segment_right_bottom_p));
                    selectNavBtn("CourseChallengeFragment");
                    // Jumps to the sticky threshold so the chosen tab's content starts right under
                    // the tab bar.
                    courseScrollView.scrollTo(0, courseTabLayoutSite);
                }

            });
            courseTabIntroLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    courseTabIntroLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qu_segment_left_top_p));
                    courseTabChallengeLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qu_segment_right_top_n));
                    courseBottomToTopImage.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qu_segment_left_bottom_p));
                    selectNavBtn("CourseIntroductionFragment");
                    courseScrollView.scrollTo(0, courseTabLayoutSite);
                }
            });
            if (getCourse().isTermMember) {
                // After the listeners above are attached; the introduction must be added first so
                // that the click can hide it.
                mFragmentManager.executePendingTransactions();
                courseTabChallengeLayout.performClick();
            }
        }

    }


    /**
     * Must run before initFragmentPaper and loadCourse, which use payBtn, rootView and the other
     * views found here.
     */
    private void initView() {
        course_start_video_btn = (ImageView) findViewById(R.id.course_start_video_btn);
        payBtn = (Button) findViewById(R.id.course_pay_btn);
        rootView = (RelativeLayout) findViewById(R.id.course_root_view);
        coursePicView = (ImageView) findViewById(R.id.course_pic);
        teacherNameView = (TextView) findViewById(R.id.course_teacher_name);
        courseTabIntroLayout = (RelativeLayout) findViewById(R.id.course_tab_intro);
        courseTabChallengeLayout = (RelativeLayout) findViewById(R.id.course_tab_challenge);
        courseBottomToTopImage = (ImageView) findViewById(R.id.course_tab_bottom_image);
        tabTitleView = (TextView) findViewById(R.id.course_tab_layout_title);
        live_starttime_tv = (TextView) findViewById(R.id.live_starttime_tv);
        teacherTitleView = (TextView) findViewById(R.id.course_teacher_title);
        courseDateView = (TextView) findViewById(R.id.course_date);
        courseFavoriteView = (Button) findViewById(R.id.course_favorite);
        teacherHeadIconView = (CircularImageView) findViewById(R.id.course_teacher_head_icon);
        shareBtn = (Button) findViewById(R.id.course_share);
        reviewBtn = (Button) findViewById(R.id.course_review);
        mCourseBottomBar = (LinearLayout) findViewById(R.id.course_bottom_bar);
        courseInfoLayout = (RelativeLayout) findViewById(R.id.course_info_layout);
        courseScrollView = (ScrollView) findViewById(R.id.course_container_scrollview);
        courseTabLayout = (RelativeLayout) findViewById(R.id.course_tab_layout);
        courseTabTopLayout = (RelativeLayout) findViewById(R.id.course_tab_top_layout);
        courseTabBottomLayout = (RelativeLayout) findViewById(R.id.course_tab_bottom_layout);

        // These stay hidden until a load decides whether they apply.
        live_starttime_tv.setVisibility(View.GONE);
        mCourseBottomBar.setVisibility(View.GONE);
        courseTabChallengeLayout.setVisibility(View.GONE);


        // 滚动超过标签栏位置时把标签栏移到顶部容器，否则放回原位
        courseScrollView.getViewTreeObserver().addOnScrollChangedListener(new OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                if (courseScrollView.getScrollY() > courseTabLayoutSite) {
                    // The parent check keeps the bar from being re-added on every scroll event;
                    // adding a view that already has a parent throws IllegalStateException.
                    if (courseTabLayout.getParent() != courseTabTopLayout) {
                        courseTabBottomLayout.removeView(courseTabLayout);
                        courseTabTopLayout.addView(courseTabLayout);

                    }
                } else {
                    if (courseTabLayout.getParent() != courseTabBottomLayout) {
                        courseTabTopLayout.removeView(courseTabLayout);
                        courseTabBottomLayout.addView(courseTabLayout);
                    }
                }
            }
        });

        // Opens the reviews list for a result. A REVIEW_LOGIN_SUCCESS result reloads the course in
        // onActivityResult.
        reviewBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseReviewsListActivity.class);
                intent.putExtra("courseId", getCourse().id);
                intent.putExtra("courseTitle", getCourse().title);
                intent.putExtra("courseCover", getCourse().coverImg);
                intent.putExtra("isMember", getCourse().isTermMember);
                intent.putExtra("reviewCount", getCourse().reviewsCount);
                intent.putExtra("reviewId", getCourse().myReviewId);
                startActivityForResult(intent, Const.COURSE_REVIEW_ENTRY);
            }
        });
    }

    /**
     * Each call adds a loading overlay and posts getCourseAndChallenges for mCourseId. The overlay
     * is hidden only after a successful parse.
     */
    final void loadCourse() {
        final View v = LayoutInflater.from(mContext).inflate(R.layout.page_loading_layout, null);
        rootView.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", String.valueOf(mCourseId));
        RequestUrl url = app.bindUrl("Course/getCourseAndChallenges", true);
        url.setParams(params);
        mActivity.ajaxPost(url, new ResultCallback() {
            @Override
            public void callback(String url, String json, AjaxStatus status) {
                super.callback(url, json, status);
                mCourseDetailsResult = mActivity.parseJsonValue(json, new TypeToken<CourseDetailsResult>() {
                });
                // A failed parse, or a result without a course, only shows a toast; the views keep
                // their previous contents.
                if ((mCourseDetailsResult == null) || (mCourseDetailsResult.course == null)) {
                    longToast("加载课程信息出现错误！请尝试重新打开课程！");
                    return;
                }

                if (TextUtils.isEmpty(mCoursePic)) {
                    ImageLoader.getInstance().displayImage(mCourseDetailsResult.course.coverImg, coursePicView,
                            mOptions);
                }

                if (TextUtils.isEmpty(mTitle)) {
                    mTitle = mCourseDetailsResult.course.title;
                    setBackMode("返回", TextUtils.isEmpty(mTitle) ? "课程标题" : mTitle);
                }

                // The order matters. initCourseInfo sets free, which fixTabHeight reads.
                // initTabEvent shows a fragment whose arguments getBundle reads from
                // mCourseDetailsResult.
                initCourseInfo();
                initTabEvent();
                initCoverLayout();
                v.setVisibility(View.GONE);


                // This may compute 0-based values when layout has not yet run;
                // onWindowFocusChanged also calls it when the site is still 0.
                fixTabHeight();
            }
        });
    }


    /**
     * Hides the current fragment and shows the one for tag, creating it on first use with its
     * arguments. Because a fragment is reused once created, its arguments keep the values from its
     * first build; callers remove "CourseChallengeFragment" after reloading so it is rebuilt with
     * fresh data.
     */
    final void selectNavBtn(String tag) {
        // Hiding commits its own transaction, separate from the show or add below.
        hideFragment(currentTag);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            ft.show(fragment);
        } else {
            // The fragment class is created by the plugin engine from the tag name.
            fragment = (BaseFragment) app.mEngine.runPluginWithFragment(tag, mActivity, null);
            fragment.setArguments(getBundle(tag));
            ft.add(R.id.course_info_container, fragment, tag);
        }
        // commit is asynchronous, which is why initTabEvent flushes pending transactions before it
        // simulates a click.
        ft.commit();
        currentTag = tag;
    }


    /**
     * Mirror of favoriteCourse. Only a true reply clears hasFavorited and restores the plain
     * heart.
     */
    final void unFavoriteCourse(int courseId) {
        RequestUrl url = app.bindUrl("Course/unFavoriteCourse", true);
        url.setParams(new String[] { "courseId", "" + courseId });
        mActivity.ajaxPost(url, new ResultCallback() {
            @Override
            public void callback(String url, String json, AjaxStatus status) {
                super.callback(url, json, status);
                boolean flag = mActivity.parseJsonValue(json, new TypeToken<Boolean>() {
                });
                if (flag) {
                    mCourseDetailsResult.course.hasFavorited = false;
                    courseFavoriteView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.qu_favorite_heart_sel, 0,
                            0);
                    ToastUtils.show(mContext, "取消收藏");
                }
            }
        });
    }


    /**
     * Callers must wait until a load has set mCourseDetailsResult.
     */
    public Course getCourse() {
        return mCourseDetailsResult.course;
    }


    @Override
    public MessageType[] getMsgTypes() {
        // Both message types are registered under this class's simple name as their source.
        final String me = getClass().getSimpleName();
        return new MessageType[] {
                new MessageType(RELOAD_REVIEW_INFO, me),
                new MessageType(PAY_COURSE_SUCCESS, me),
        };
    }


    /**
     * Does nothing when no fragment has the tag, so hiding a tab that was never created is
     * harmless.
     */
    protected void hideFragment(String tag) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (null != fragment) {
            ft.hide(fragment);
            ft.commit();
        }
    }


    /**
     * The pay button needs a logged-in user; once logged in, it first checks the order state
     * through checkAvailable.
     */
    protected void initFragmentPaper() {
        payBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (app.loginUser == null) {
                    LoginActivity.startForResult(mActivity);
                } else {
                    checkAvailable();
                }
            }
        });
        loadCourse();
    }


    /**
     * Updates membership in place, without reloading, so the challenge fragment keeps its earlier
     * arguments.
     */
    @Override
    public void invoke(WidgetMessage message) {
        switch (message.type.code) {
        case PAY_COURSE_SUCCESS:
            isMember = true;
            mCourseDetailsResult.course.isTermMember = true;
            mCourseBottomBar.setVisibility(View.GONE);
            ToastUtils.show(mContext, "您已成功加入课程");
            break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login, or a review screen that logged in, reloads the course. The challenge
        // fragment is then removed so that its membership-dependent arguments are rebuilt.
        if (requestCode == LoginActivity.REQUEST_LOGIN) {
            if (resultCode == LoginActivity.LOGIN_SUCCESS) {
                loadCourse();
                removeFragment("CourseChallengeFragment");
            }
        }
        if (requestCode == Const.COURSE_REVIEW_ENTRY) {
            if (resultCode == Const.REVIEW_LOGIN_SUCCESS) {
                loadCourse();
                removeFragment("CourseChallengeFragment");
            }
        }

        if (requestCode == PAY_COURSE_REQUEST && resultCode == PAY_COURSE_SUCCESS) {
            // The reload happens only when the pay screen returns a positive courseId. That id
            // replaces mCourseId first, so the reload fetches it.
            if (data.getIntExtra("courseId", 0) > 0) {
                mCourseId = data.getIntExtra("courseId", 0);
                loadCourse();
                removeFragment("CourseChallengeFragment");
                ToastUtils.show(mContext, "您已成功加入课程");
            }
        }
        // Any request code may belong to a share SSO login, so it is passed to the share
        // controller's handler once sharing has been used.
        if (mController != null) {
            UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate so that it applies when the window and views are
        // created.
        setTheme(R.style.EdusohoTranslucentActionBar);
        super.onCreate(savedInstanceState);

        mOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).build();
        setContentView(R.layout.course_page_layout);
        initToolBar();
        setBackIcon(R.drawable.qu_nav_icon_back);
        // initView precedes initFragmentPaper because the latter sets the pay listener, and
        // initIntentData precedes it so that loadCourse sends the right course id.
        initView();

        setInVisibleMenu();
        initIntentData();
        initFragmentPaper();

        app.startPlayCacheServer(mActivity);// 启动播放器需要的服务器
        app.registMsgSource(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A threshold of 0 means it was never computed. This retries only after data is loaded,
        // but the hasFixTabHeight guard means only the first call in the activity computes.
        if (hasFocus && courseTabLayoutSite == 0) {
            if (mCourseDetailsResult != null && mCourseDetailsResult.course != null) {
                fixTabHeight();
            }
        }
    }


    /**
     * After removal, the next selectNavBtn for this tag creates a new fragment with a fresh
     * bundle. Without a matching fragment, nothing is committed.
     */
    protected void removeFragment(String tag) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (null != fragment) {
            ft.remove(fragment);
            ft.commit();
        }
    }
}
