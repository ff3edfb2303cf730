/*
 * Shows the logged-in user's medal page. initView binds the header and list views, then loadMedals
 * posts the user id. The response callback fills in the avatar, name and two medal counts, then
 * inflates one row per medal into the vertical list. Each row's text, icon size and tap actions
 * depend on the medal type: course rows open a course screen, and challenge rows fetch a homework
 * record before opening the work page. The views must be bound before the request is sent, because
 * only the callback writes to them.
 */
package com.mitarel.quketang.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.Profile.Medal;
import com.mitarel.quketang.model.Profile.MyMedalResult;
import com.mitarel.quketang.model.homework.Homework;
import com.mitarel.quketang.util.StringUtil;
import com.mitarel.quketang.util.ViewUtils;
import com.mitarel.quketang.view.dialog.MyMedalDialog;
import com.pkmmte.view.CircularImageView;

import java.util.HashMap;
import java.util.Map;

public class MyMedalFragment extends BaseFragment {
	public static final String TAG = "MyMedalFragment";

	TextView mName;
	TextView mChallengeMedalNum;
	TextView mCourseMedalNum;
	CircularImageView mHead;
	LinearLayout mLoopLayout;

	AQuery mAQuery;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContainerView(R.layout.my_medal_layout);

		// Created once per fragment instance. The loadMedals callback uses it to load the avatar
		// and every medal icon, so it must exist before initView starts the request.
		if (mAQuery == null) {
			mAQuery = new AQuery(mActivity);
		}
	}

	private void initActionBar(View view) {
		mActivity.initToolBarTakeView(view);
		mActivity.setBackIcon(R.drawable.qu_nav_icon_back);
		mActivity.setInVisibleMenu();
		mActivity.setTitle(getResources().getString(R.string.my_medal_title));
	}

	@Override
	protected void initView(View view) {
		super.initView(view);

		initActionBar(view);

		mName = (TextView) view.findViewById(R.id.my_medal_name_text);
		mChallengeMedalNum = (TextView) view.findViewById(R.id.my_medal_challenge_num_text);
		mCourseMedalNum = (TextView) view.findViewById(R.id.my_medal_super_num_text);
		mHead = (CircularImageView) view.findViewById(R.id.my_medal_head_image);
		mLoopLayout = (LinearLayout) view.findViewById(R.id.my_medal_loop_layout);

		// Called only after every field above is bound, since the asynchronous callback writes
		// into these views and into the list layout.
		loadMedals();
	}

	@Override
	public String getTitle() {
		return getResources().getString(R.string.my_medal_title);
	}

	/**
	 * 加载我的徽章
	 */
	private void loadMedals() {
		// Only the logged-in user's id is sent, so app.loginUser must be set here. The same object
		// later supplies the avatar and name shown on the page.
		final RequestUrl requestUrl = app.bindUrl("Medal/getMedalListByUserId",
				true);
		requestUrl.setParams(new String[]{"userId", String.valueOf(app.loginUser.id)});

		mActivity.ajaxPost(requestUrl, new ResultCallback() {

			@Override
			public void callback(String url, String jsonString, AjaxStatus status) {
				MyMedalResult myMedalResult = mActivity.parseJsonValue(jsonString, new TypeToken<MyMedalResult>() {});

				// An empty or unparseable response leaves the whole page unfilled, header
				// included, and shows no message.
				if (myMedalResult == null) {
					return;
				}

				// 设置头像
				mAQuery.id(mHead).image(app.loginUser.mediumAvatar, false, true, 200, R.drawable.myinfo_default_face);
				// 设置名字
				mName.setText(app.loginUser.name);
				// 设置挑战徽章数量
				mChallengeMedalNum.setText(myMedalResult.challengeMedalsCount + "枚");
				// 设置课程徽章数量
				mCourseMedalNum.setText(myMedalResult.courseMedalsCount + "枚");

				LayoutInflater layoutInflater = LayoutInflater.from(mContext);
				Medal[] myMedals = myMedalResult.medals;
				// A null medal array gives no rows while the header is still filled. Each row is
				// inflated without a parent and is attached only at the end of its iteration,
				// after its line height is fixed.
				for(int i = 0; myMedals != null && i < myMedals.length; ++i) {
					final Medal medal = myMedals[i];

					// 获取徽章内布局
					RelativeLayout innerLayout = (RelativeLayout) layoutInflater.inflate(R.layout.my_medal_inner_layout, null, false);
					// 获取详情布局
					RelativeLayout detailLayout = (RelativeLayout) innerLayout.findViewById(R.id.my_medal_detail_layout);
					// 获取时间文本
					TextView timeText = (TextView) innerLayout.findViewById(R.id.my_medal_time_text);
					// Only the date part of the medal's creation time is shown.
					timeText.setText(StringUtil.timeFormat(medal.createdTime, "yyyy-MM-dd"));
					// 获取徽章图片
					ImageView iconImage = (ImageView) innerLayout.findViewById(R.id.my_medal_icon_image);
					// 获取详情文本
					TextView detailText = (TextView) innerLayout.findViewById(R.id.my_medal_detail_text);
					// 获取类型文本
					TextView detailTypeText = (TextView) innerLayout.findViewById(R.id.my_medal_detail_type_text);
					// 获取详情内布局
					LinearLayout detailInnerLayout = (LinearLayout) innerLayout.findViewById(R.id.my_medal_detail_inner_layout);

					// 如果是通用徽章
					if (medal.type.equals("normal")) {
						// 设置名字
						detailText.setText(medal.title);
						// 设置图片
						mAQuery.id(iconImage).image(medal.showIcon, false, true, 61, R.drawable.qu_icon_hexagon_grey);
						// The dimension is read in pixels, cut to an int and divided by three with
						// integer division, and the result is then converted as a dp value. For
						// example, 184.5 px gives 184, then 61, then dipToPx turns 61 dp into
						// pixels for this screen.
						iconImage.getLayoutParams().width = ViewUtils.dipToPx(
								mContext,
								(int) getResources().getDimension(R.dimen.my_medal_normal_image_width) / 3);
						iconImage.getLayoutParams().height = ViewUtils.dipToPx(
								mContext,
								(int) getResources().getDimension(R.dimen.my_medal_normal_image_height) / 3);
						// 不显示内布局
						detailInnerLayout.setVisibility(View.GONE);

						// 点击图片显示徽章对话框
						iconImage.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// Normal rows hide their inner detail layout, so tapping the icon
								// is their only action. The dialog gets the medal's title,
								// description and icon.
								MyMedalDialog.create(mActivity, medal.title, medal.about,
										medal.showIcon, 482).show();
							}

						});

					// 如果是课程徽章
					} else if (medal.type.equals("course")) {
						// 设置图片
						mAQuery.id(iconImage).image(medal.showIcon, false, true, 64, R.drawable.qu_icon_hexagon_grey);
						// This minimum width is set in raw pixels, unlike the converted width and
						// height below, which use the larger course-size dimensions.
						iconImage.setMinimumWidth(64);
						// 设置文本
						detailText.setText(medal.about);
						// 设置类型文本
						detailTypeText.setText("查看课程");
						iconImage.getLayoutParams().width = ViewUtils.dipToPx(
								mContext,
								(int) getResources().getDimension(R.dimen.my_medal_super_image_width) / 3);
						iconImage.getLayoutParams().height = ViewUtils.dipToPx(
								mContext,
								(int) getResources().getDimension(R.dimen.my_medal_super_image_height) / 3);

						// 点击图片显示徽章对话框
						iconImage.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								MyMedalDialog.create(mActivity, medal.title, medal.about,
										medal.showIcon, 492).show();
							}

						});
						// 设置内布局ID
						detailInnerLayout.setId(i + 10010);
						// 点击内布局打开课程
						detailInnerLayout.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Bundle bundle = new Bundle();
								// For course medals, targetId is passed on as the course id, and
								// the course screen is started by its plugin name with this
								// bundle.
								bundle.putInt("courseId", medal.targetId);
								mActivity.app.mEngine.runNormalPluginWithBundle("CoursePaperActivity", mActivity, bundle);
							}

						});

					// 如果是挑战徽章
					} else if (medal.type.equals("challenge")) {
						// 设置图片
						mAQuery.id(iconImage).image(medal.showIcon, false, true, 61, R.drawable.qu_icon_hexagon_grey);
						iconImage.setMinimumWidth(61);
						// 设置文本
						detailText.setText(medal.about);
						// Challenge rows reuse the normal-medal icon size but keep the inner
						// layout visible as the link to the work.
						detailTypeText.setText("查看作品");
						iconImage.getLayoutParams().width = ViewUtils.dipToPx(
								mContext,
								(int) getResources().getDimension(R.dimen.my_medal_normal_image_width) / 3);
						iconImage.getLayoutParams().height = ViewUtils.dipToPx(
								mContext,
								(int) getResources().getDimension(R.dimen.my_medal_normal_image_height) / 3);

						// 点击图片显示徽章对话框
						iconImage.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								MyMedalDialog.create(mActivity, medal.title, medal.about,
										medal.showIcon, 482).show();
							}

						});

						// 点击内布局加载并打开作品
						detailInnerLayout.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// The homework is fetched only when the link is tapped, because
								// the bundle needs its title, cover image and content, and only
								// targetId is known from the medal.
								RequestUrl requestUrl = app.bindUrl("Homework/getHomeworkById", true);
								Map<String, String> params = new HashMap<String, String>();
								params.put("homeworkId", String.valueOf(medal.targetId));
								requestUrl.setParams(params);

								mActivity.ajaxPost(requestUrl, new ResultCallback() {

									@Override
									public void callback(String url, String jsonString, AjaxStatus status) {
										// Parsed with the app's Gson directly rather than
										// parseJsonValue. A null result shows a toast and nothing
										// is opened.
										Homework homework = app.gson.fromJson(jsonString, new TypeToken<Homework>(){}.getType());

										if (homework == null) {
											mActivity.longToast("作品不存在");
											return;
										}

										// Uses the same bundle keys as MyWorksFragment's grid tap,
										// so WorkPageActivity receives one format from both
										// places.
										Bundle bundle = new Bundle();
										bundle.putInt("homeworkId", homework.id);
										bundle.putString("title", homework.title);
										bundle.putString("picture", homework.coverImg.middle);
										bundle.putString("content", homework.content);

										mActivity.app.mEngine.runNormalPluginWithBundle("WorkPageActivity", mActivity, bundle);
									}

								});
							}

						});
					}

					// 按详情布局的高度重新设置徽章图标旁边竖线的高度
					detailLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
					// The UNSPECIFIED specs above let the detached detail layout measure its
					// natural height before it is in the list. The vertical line beside the icon
					// is then sized to match, so a 150 px detail block gives a 150 px line.
					int height = detailLayout.getMeasuredHeight();
					View lineView = (View) innerLayout.findViewById(R.id.my_medal_icon_line_view);
					// Each row's line view gets its own id: row 0 gets 20010 and row 2 gets 20012,
					// separate from the 10010-based ids given to course inner layouts.
					lineView.setId(i + 20010);
					LayoutParams params = lineView.getLayoutParams();
					params.height = height;
					lineView.setLayoutParams(params);
					// 加入徽章列表
					mLoopLayout.addView(innerLayout);
				}
			}

		});
	}

	@Override
	public void onResume() {
		super.onResume();

		if (null != app.loginUser) {
		}
	}
}
