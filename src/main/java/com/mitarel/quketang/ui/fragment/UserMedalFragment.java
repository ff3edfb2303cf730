/*
 * Shows one user's medals. onAttach reads the user id, name, avatar and title from the arguments.
 * initView binds the header views and the share button, then loadMedals posts
 * Medal/getMedalListByUserId and, once a result parses, fills the header counts and appends one
 * row per medal to a vertical list. Rows are set up by medal type: each of the three known types
 * opens a dialog from its icon, and course and challenge rows also lead to a course page or a
 * homework work page. Clicking share builds a share helper and keeps its controller, which
 * onActivityResult uses to forward SSO authorization results.
 */
package com.mitarel.quketang.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belroria.EplayerPluginLibary.util.PluginStringUtil;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pkmmte.view.CircularImageView;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.Profile.Medal;
import com.mitarel.quketang.model.Profile.UserMedalResult;
import com.mitarel.quketang.model.homework.Homework;
import com.mitarel.quketang.umengshare.QuShareUtil;
import com.mitarel.quketang.util.StringUtil;
import com.mitarel.quketang.util.ViewUtils;
import com.mitarel.quketang.view.dialog.UserMedalDialog;

import java.util.HashMap;

/**
 * 用户勋章
 */
public class UserMedalFragment extends BaseFragment{
	public static final String TAG = "UserMedalFragment";
	/*
	参数键名
	*/
	public static final String MEDAL_USER_ID = "medal_user_id";
	/**
	 * Argument keys read in onAttach: the caller must put the id as an int and the name and avatar
	 * as strings, with the title under the literal key "title".
	 */
	public static final String MEDAL_USER_NAME = "medal_user_name";
	public static final String MEDAL_USER_AVATAR = "medal_user_avatar";
	/*
	*分享按钮布局
	*/
	private RelativeLayout mWorkShareLayout;
	/*
	*社会化分享接口
	*/
	UMSocialService mController;
	/*
	 *用户基本属性
	 */
	CircularImageView mHead;                
	TextView mName;                     
	TextView mChallengeMedalNum;         
	TextView mCourseMedalNum;            
	TextView mTaskMedalNum;             
	LinearLayout mLoopLayout;           
	/**
	 * Set only in onAttach from the arguments; Bundle.getInt yields 0 when the key is absent, and
	 * the value feeds both the medal request and the share link.
	 */
	int mUserId;								  
	/**
	 * Name and avatar come from the arguments, not from the medal response, and are shown in the
	 * header only after that response parses.
	 */
	String mUserName;						
	String mUserAvatar;					
	private AQuery mAQuery;	

	/*
	 * 默认构造函数
	 */
	public UserMedalFragment() {
	}

	/**
	 * Uses the title passed in the arguments when PluginStringUtil.isNotBlank accepts it, otherwise the default "my
	 * medals" string.
	 */
	private void initActionBar(View view) {
		mActivity.initToolBarTakeView(view);
		mActivity.setBackIcon(R.drawable.qu_nav_icon_back);
		mActivity.setInVisibleMenu();
		if (PluginStringUtil.isNotBlank(mTitle)) {
			mActivity.setTitle(mTitle);
		} else {
			mActivity.setTitle(getResources().getString(
					R.string.my_medal_title));
		}
	}

	/*
	 * 监测是否是自己的勋章
	 */
	final boolean isMyMedals() {
		// False when no user is logged in; otherwise compares the logged-in id with the id from
		// the arguments, which decides the share wording.
		return (app.loginUser != null && app.loginUser.id == mUserId);
	}

	/*
	 * 加载勋章列表
	 */
	private void loadMedals() {
		RequestUrl request = app.bindUrl("Medal/getMedalListByUserId",true);
		request.setParams(new String[] { "userId", String.valueOf(mUserId) });
		// Everything below runs in the response callback, so the header and rows stay empty until
		// the request answers.
		mActivity.ajaxPostByLoding(request, new ResultCallback() {
			@Override
			public void callback(String url, String object, AjaxStatus status) {
				final UserMedalResult medalResult = mActivity.parseJsonValue(object,
						new TypeToken<UserMedalResult>() {
						});
				// A null parse result leaves the whole screen unfilled, header included, since the
				// name and avatar are also set only here.
				if (medalResult != null) {
					/*
					 * 添加用户信息
					 */
					ImageLoader.getInstance().displayImage(mUserAvatar,
							mHead, mActivity.mOptions);
					mName.setText(mUserName);
					// Counts map normal medals to the task text, course medals to the course text
					// and challenge medals to the challenge text, each with the 枚 suffix.
					mTaskMedalNum.setText(medalResult.normalMedalsCount + "枚");
					mCourseMedalNum.setText(medalResult.courseMedalsCount + "枚");
					mChallengeMedalNum.setText(medalResult.challengeMedalsCount
							+ "枚");
					/*
					 * 加载循环布局
					 */
					LayoutInflater inflater = LayoutInflater.from(mContext);
					final Medal[] list = medalResult.medals;
					// A null medal array leaves only the header; an empty array adds no rows and
					// no trailing blank view, because the blank is added together with the last
					// row.
					if (list != null) {
						for (int i = 0; i < list.length; i++) {
							final Medal medal = list[i];
							// Each row is inflated without a parent so it can be fully configured
							// before it is added to mLoopLayout at the end of the iteration.
							final RelativeLayout loopLayout = (RelativeLayout) inflater
									.inflate(R.layout.user_medal_inner_layout,
											null, false);
							final RelativeLayout detailLayout = (RelativeLayout) loopLayout
									.findViewById(R.id.user_medal_detail_layout);
							final TextView timeText = (TextView) loopLayout
									.findViewById(R.id.user_medal_time_text);
							// The date is set for every row; a type other than normal, course or
							// challenge skips all three branches and keeps the layout's defaults
							// apart from this date.
							@SuppressWarnings("deprecation")
							final String dateTime = StringUtil.timeFormat(
									medal.createdTime, "yyyy-MM-dd");
							timeText.setText(dateTime);
							final ImageView medalImage = (ImageView) loopLayout
									.findViewById(R.id.user_medal_icon_image);
							final TextView medalText = (TextView) loopLayout
									.findViewById(R.id.user_medal_detail_text);
							final TextView medalDetailText = (TextView) loopLayout
									.findViewById(R.id.user_medal_detail_type_text);
							final LinearLayout medalInnerLayout = (LinearLayout) loopLayout
									.findViewById(R.id.user_medal_detail_inner_layout);

							/*
							 * 任务勋章动态加载
							 */
							if (medal.type.equals("normal")) {
								// Normal medals show the title, while course and challenge rows
								// show the about text; only this type hides the inner detail
								// layout.
								medalText.setText(medal.title);
								ImageLoader.getInstance().displayImage(medal.showIcon, medalImage,
										mActivity
												.mOptions);
								// The dimension is read in pixels, cast to int and divided by 3
								// with integer division before dipToPx treats it as a dp value;
								// for example 200.0 px gives 66, which is then scaled by screen
								// density.
								medalImage
										.getLayoutParams().width = ViewUtils
										.dipToPx(
												mContext,
												(int) getResources()
														.getDimension(
																R.dimen.user_medal_normal_image_width)
														/ 3);
								medalImage
										.getLayoutParams().height = ViewUtils
										.dipToPx(
												mContext,
												(int) getResources()
														.getDimension(
																R.dimen.user_medal_normal_image_height)
														/ 3);
								/*
								 * 隐藏detail控件
								 */
								medalInnerLayout.setVisibility(View.GONE);
								// The icon dialog gets title, about text and icon; the last
								// argument is 482 here and for challenge medals, and 492 for
								// course medals.
								medalImage
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												UserMedalDialog
														.create(mActivity,
																medal.title,
																medal.about,
																medal.showIcon,
																482)
														.show();
											}
										});
							}
							/*
							 * 课程勋章动态加载
							 */
							else if (medal.type.equals("course")) {
								// Course rows keep the detail link visible, set its label, and
								// size the icon from the super image dimensions instead of the
								// normal ones.
								ImageLoader.getInstance().displayImage(medal.showIcon, medalImage,
										mActivity
												.mOptions);
								medalImage.setMinimumWidth(64);
								medalText.setText(medal.about);
								medalDetailText.setText("查看课程");
								medalImage
										.getLayoutParams().width = ViewUtils
										.dipToPx(
												mContext,
												(int) getResources()
														.getDimension(
																R.dimen.user_medal_super_image_width)
														/ 3);
								medalImage
										.getLayoutParams().height = ViewUtils
										.dipToPx(
												mContext,
												(int) getResources()
														.getDimension(
																R.dimen.user_medal_super_image_height)
														/ 3);
								/*
								 * 对勋章图片添加弹窗
								 */
								medalImage
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												UserMedalDialog
														.create(mActivity,
																medal.title,
																medal.about,
																medal.showIcon,
																492)
														.show();
											}
										});
								/*
								 * 处理详情事件
								 */
								medalInnerLayout.setId(10010 + i);
								// The inner layout above gets 10010 plus the row index as its id
								// (row 2 gets 10012), so ids differ across rows; tapping the
								// detail area starts the CoursePaperActivity plugin with the
								// medal's targetId as courseId.
								detailLayout
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												Bundle b = new Bundle();
												b.putInt("courseId",
														medal.targetId);
												mActivity.app.mEngine
														.runNormalPluginWithBundle(
																"CoursePaperActivity",
																mActivity, b);
											}
										});
							}
							/*
							 *挑战勋章动态加载
							 */
							else if (medal.type.equals("challenge")) {
								/*
								 * 设置勋章信息
								 */
								ImageLoader.getInstance().displayImage(medal.showIcon, medalImage,
										mActivity
												.mOptions);
								medalImage.setMinimumWidth(61);
								medalText.setText(medal.about);
								medalDetailText.setText("查看作品");
								medalImage
										.getLayoutParams().width = ViewUtils
										.dipToPx(
												mContext,
												(int) getResources()
														.getDimension(
																R.dimen.user_medal_normal_image_width)
														/ 3);
								medalImage
										.getLayoutParams().height = ViewUtils
										.dipToPx(
												mContext,
												(int) getResources()
														.getDimension(
																R.dimen.user_medal_normal_image_height)
														/ 3);
								/*
								 * 对勋章图片添加弹窗
								 */
								medalImage
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												UserMedalDialog
														.create(mActivity,
																medal.title,
																medal.about,
																medal.showIcon,
																482)
														.show();
											}
										});
								/*
								 * 添加详情事件
								 */
								detailLayout
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												// Challenge medals treat targetId as a homework id;
												// each tap sends a fresh Homework/getHomeworkById
												// request, and nothing is cached between taps.
												RequestUrl url = app
														.bindUrl("Homework/getHomeworkById",true);
												HashMap<String, String> params = new HashMap<String, String>();
												params.put("homeworkId",
														String.valueOf(medal.targetId));
												url.setParams(params);
												mActivity
														.ajaxPost(
																url,
																new ResultCallback() {
																	@Override
																	public void callback(
																			String url,
																			String object,
																			AjaxStatus status) {
																		// Parsed through parseJsonValue, like the medal
																		// list, so an unreadable answer gives null.
																		final Homework result = mActivity
																				.parseJsonValue(
																						object,
																						new TypeToken<Homework>() {
																						});
																		// A null homework shows a not-found toast instead of
																		// launching anything.
																		if (result == null) {
																			mActivity
																					.longToast("作品不存在");
																		} else {
																			// The work page receives id, title, the middle-size
																			// cover image and content, all taken from the
																			// fetched homework rather than from the medal.
																			Bundle b = new Bundle();
																			b.putInt(
																					"homeworkId",
																					result.id);
																			b.putString(
																					"title",
																					result.title);
																			b.putString(
																					"picture",
																					result.coverImg.middle);
																			b.putString(
																					"content",
																					result.content);
																			mActivity.app.mEngine
																					.runNormalPluginWithBundle(
																							"WorkPageActivity",
																							mActivity,
																							b);
																		}

																	}
																});
											}
										});
							}

							// 测量详情布局高度
							detailLayout.measure(
									View.MeasureSpec.makeMeasureSpec(0,
											View.MeasureSpec.UNSPECIFIED),
									View.MeasureSpec.makeMeasureSpec(0,
											View.MeasureSpec.UNSPECIFIED));

							// Measuring with UNSPECIFIED specs before the row is attached gives
							// the detail area's natural height. Every row but the last has its
							// connector line resized; the last row skips this, so a single-medal
							// list resizes no line.
							if (i != list.length - 1) {
								final int detailLayoutHeight = detailLayout
										.getMeasuredHeight();
								// 动态改变竖线高度
								View lineView = loopLayout
										.findViewById(R.id.user_medal_icon_line_view);
								// Line ids are 20010 plus the row index, distinct from the
								// 10010-based ids given to course inner layouts.
								lineView.setId(20010 + i);
								ViewGroup.LayoutParams lineParams = lineView
										.getLayoutParams();
								/*
								 * 竖线高度比详情布局少50px
								 */
								lineParams.height = detailLayoutHeight - 50;
								// For example a measured height of 180 px gives a line of 130 px;
								// reassigning the params makes the view lay out again with the new
								// height.
								lineView.setLayoutParams(lineParams);
								mLoopLayout.addView(loopLayout);
							} else {
								// 添加行尾空白区域
								final View blankView = LayoutInflater.from(
										mContext).inflate(
										R.layout.blank_space_layout, null);
								// The spacer is added right after the final row, so the list ends
								// with blank space below it.
								mLoopLayout.addView(loopLayout);
								mLoopLayout.addView(blankView);
							}
						}
					}
				}
			}
		});
	}

	@Override
	public String getTitle() {
		// Returns the title read from the arguments, which may be null.
		return mTitle;
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		initActionBar(view);
		// Sets the fragment's own title too when PluginStringUtil.isNotBlank accepts mTitle; the action bar title was
		// already set above.
		if (PluginStringUtil.isNotBlank(mTitle)) {
			setTitle(mTitle);
		}
		/*
		 * 初始化用户信息
		 */
		mName = (TextView) view.findViewById(R.id.user_medal_name_text);
		mChallengeMedalNum = (TextView) view
				.findViewById(R.id.user_medal_challenge_num_text);
		mCourseMedalNum = (TextView) view
				.findViewById(R.id.user_medal_super_num_text);
		mTaskMedalNum = (TextView) view
				.findViewById(R.id.user_medal_task_num_text);
		mHead = (CircularImageView) view
				.findViewById(R.id.user_medal_head_image);
		mLoopLayout = (LinearLayout) view
				.findViewById(R.id.user_medal_loop_layout);
		/*
		 * 初始化工具按钮
		 */
		mWorkShareLayout = (RelativeLayout) view
				.findViewById(R.id.bottom_bar_share);
		// The listener is a field initialised with the instance, so it already exists when
		// initView assigns it.
		mWorkShareLayout.setOnClickListener(onShareClickListener);
		// Called last because its callback writes into the header and list views bound just above;
		// calling it earlier would leave those fields null when the response arrives.
		loadMedals();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// mController stays null until share is clicked, so SSO results arriving before any share
		// are ignored; otherwise the handler registered for this request code, if any, gets the
		// result.
		if (mController != null) {
			/** 处理SSO授权回调 */
			UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
					requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		/*
		 * 获取用户传值
		 */
		Bundle b = getArguments();
		// onAttach runs before onCreate and initView, so these values are ready when views are
		// bound and the request is sent; arguments must be set before the fragment is attached.
		mUserId = b.getInt(MEDAL_USER_ID);
		mUserName = b.getString(MEDAL_USER_NAME);
		mUserAvatar = b.getString(MEDAL_USER_AVATAR);
		mTitle = b.getString("title");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/*
		 * 加载内层布局
		 */
		setContainerView(R.layout.user_medal_layout);
		/*
		 * 初始化AQuery框架
		 */
		if (mAQuery == null) {
			// Created only when absent, so a later onCreate on the same instance keeps the
			// existing AQuery.
			mAQuery = new AQuery(mActivity);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	View.OnClickListener onShareClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			QuShareUtil shareUtil = new QuShareUtil(mActivity, false);
			// Stored in a field so onActivityResult can forward SSO callbacks from this share
			// flow.
			mController = shareUtil.getController();
			String shareTitle = mUserName + "同学在星光课堂学习在线课程获得的勋章，一起来看看吧！";
			// Viewing one's own medals uses first-person text; for anyone else the third-person
			// sentence built with the user's name is shared.
			String shareContent = isMyMedals() ? "我在星光课堂学习在线课程获得的勋章，一起来看看吧！" : shareTitle;
			// The link is the app host, then /user/, the id and /medal; for example id 42 gives
			// host + "/user/42/medal".
			String shareLink = app.host + "/user/" + mUserId + "/medal";
			shareUtil.share(shareContent, shareLink, null);
		}
	};
}
