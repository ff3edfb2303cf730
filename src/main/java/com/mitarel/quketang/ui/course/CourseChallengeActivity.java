/*
 * Shows one challenge passed in through the launching Intent: its sequence label, title, content,
 * cover image, medal icon, and a video entry whose look and action depend on the challenge's media
 * list. A live media entry can open a web page with its media URI when it is a replay or live now.
 * A record media entry opens the video player only for m3u8 URIs. The submit button opens the
 * user's existing work through the plugin engine when workId is non-empty, and otherwise starts
 * the homework submit screen for a result. A successful submission stores the returned id in
 * workId, so the same button then leads to the new work.
 */
package com.mitarel.quketang.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitarel.quketang.R;
import com.mitarel.quketang.model.Challenge;
import com.mitarel.quketang.model.Challenge.Media;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.ui.common.WebViewActivity;
import com.mitarel.quketang.ui.fragment.RecordVideoActivity;
import com.mitarel.quketang.ui.work.HomeworkSubmitActivity;
import com.mitarel.quketang.util.AppUtil;
import com.mitarel.quketang.util.Const;
import com.mitarel.quketang.util.ViewUtils;

//挑战任务的界面
public class CourseChallengeActivity extends ActionBarBaseActivity {
	/**
	 * Intent extra keys; initView casts the CHALLENGE extra to Challenge and reads its title
	 * straight away, so callers must supply it.
	 */
	public static final String CHALLENGE = "challenge";
	public static final String CHALLENGE_SEQ = "challengeSeq";

	Challenge mChallenge;
	/**
	 * Id of the user's work for this challenge; null or empty means no work yet, which decides
	 * both the button label and what a click does. It starts from the challenge and is replaced
	 * after a successful submission.
	 */
	String workId;

	private ImageView mChallengePicView;
	private TextView mChallengeSeq;
	private TextView mChallengeTitle;
	private TextView mChallengeDigest;
	private ImageView mCoursePicTopLine;
	private ImageView mCoursePicBottomLine;
	private View mCourseStartVideoBtn;
	private TextView mCourseVideoTips;
	private ImageView mChallengeMedal;
	private Button mSubmitBtn;
	private DisplayImageOptions mOptions;

	private void initView() {
		mCoursePicTopLine = (ImageView) findViewById(R.id.course_pic_top_line);
		mCoursePicBottomLine = (ImageView) findViewById(R.id.course_pic_bottom_line);
		mCourseStartVideoBtn = findViewById(R.id.course_start_video_btn);
		mChallengePicView = (ImageView) findViewById(R.id.course_challenge_paper_pic);
		mChallengeTitle = (TextView) findViewById(R.id.course_challenge_paper_title);
		mChallengeSeq = (TextView) findViewById(R.id.course_challenge_paper_seq);
		mChallengeDigest = (TextView) findViewById(R.id.course_challenge_paper_digest);
		mCourseVideoTips = (TextView) findViewById(R.id.course_start_video_tip);
		mChallengeMedal = (ImageView) findViewById(R.id.course_challenge_paper_medal_image);
		mSubmitBtn = (Button) findViewById(R.id.submit_homework_btn);
		//把提交按钮隐藏起来，等数据加载之后再加进来
		mSubmitBtn.setVisibility(View.INVISIBLE);

		// 初始化数据
		Intent intent = getIntent();
		mChallenge = (Challenge) intent.getSerializableExtra(CHALLENGE);
		mChallengeSeq.setText(intent.getStringExtra(CHALLENGE_SEQ));

		setTitle(mChallenge.title);
		mChallengeTitle.setText(mChallenge.title);
		mChallengeDigest.setText(mChallenge.content);
		workId = mChallenge.workId;

		// A non-empty workId switches the label to the existing-work text; otherwise the label
		// from the layout stays.
		if (mChallenge != null && !TextUtils.isEmpty(workId)) {
			mSubmitBtn.setText("我的作品");
		}

		// When submitting is not allowed, both the button and the content text are set to GONE, so
		// they take no layout space.
		if (mChallenge != null && mChallenge.canSubmitWork == true) {
			mSubmitBtn.setVisibility(View.VISIBLE);
		} else {
			mSubmitBtn.setVisibility(View.GONE);
			mChallengeDigest.setVisibility(View.GONE);
		}

		// The click handler reads workId when clicked, not now, so later changes to workId change
		// what a click does.
		setSubmitBtn();

		if (mChallenge.medal != null) {
			ImageLoader.getInstance().displayImage(mChallenge.medal.showIcon,
					mChallengeMedal,
					mActivity.mOptions);
		}

		// getDimension returns pixels, which are divided by 3, cast to int and then passed to
		// dipToPx as a dp value. For example, 90 px becomes 30, which is then converted as 30 dp;
		// the height below is sized the same way.
		mChallengeMedal.getLayoutParams().width = ViewUtils.dipToPx(
				mContext,
				(int) (getResources().getDimension(
						R.dimen.user_medal_normal_image_width) / 3));

		mChallengeMedal.getLayoutParams().height = ViewUtils.dipToPx(
				mContext,
				(int) (getResources().getDimension(
						R.dimen.user_medal_normal_image_height) / 3));

		mOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).build();
		ImageLoader.getInstance().displayImage(mChallenge.coverImg.middle,
				mChallengePicView, mOptions);

		// Media are scanned in order. The first live entry ends the scan at the break. Each record
		// entry met before it overwrites the tip text and the button's listener, so the last one
		// seen wins.
		if (mChallenge.medias != null) {
			for (final Media media : mChallenge.medias) {
				if (media.type.equals("live")) {
					mCoursePicTopLine.setVisibility(View.VISIBLE);
					mCoursePicBottomLine.setVisibility(View.VISIBLE);
					mCourseStartVideoBtn.setVisibility(View.VISIBLE);

					// liveStatus picks the tip text. Only hasReplay and living attach a click
					// action here; willBeLive and liveEnd keep whatever listener an earlier record
					// entry set, if any.
					if (media.liveStatus.equals("hasReplay")) {
						mCourseVideoTips.setVisibility(View.VISIBLE);
						mCourseVideoTips.setText("直播回放");
						mChallengePicView.setAlpha((float) 0.8);
						mCourseStartVideoBtn.setAlpha((float) 0.8);

						mCourseStartVideoBtn
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										final Intent intent = new Intent(
												mContext, WebViewActivity.class);

										intent.putExtra("mediaUrl",
												media.mediaUri);
										intent.putExtra("title",
												mChallenge.title + "回放中");
										startActivity(intent);
									}
								});
					} else if (media.liveStatus.equals("willBeLive")) {
						mCourseVideoTips.setVisibility(View.VISIBLE);
						// startTimeSec is multiplied by 1000L to give milliseconds, and the long
						// literal keeps the product from overflowing int. For example,
						// 1,700,000,000 s becomes 1,700,000,000,000 ms.
						mCourseVideoTips
								.setText(AppUtil.formatTime(
										media.startTimeSec * 1000L,
										"MM月dd日 HH:mm")
										+ "开课");
					} else if (media.liveStatus.equals("living")) {

						mCourseVideoTips.setVisibility(View.VISIBLE);
						mCourseVideoTips.setText("正在直播中");

						mChallengePicView.setAlpha((float) 0.8);
						mCourseStartVideoBtn.setAlpha((float) 0.8);

						mCourseStartVideoBtn
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										final Intent intent = new Intent(
												mContext, WebViewActivity.class);

										intent.putExtra("mediaUrl",
												media.mediaUri);
										intent.putExtra("title",
												mChallenge.title + "直播中");
										startActivity(intent);
									}
								});

					} else if (media.liveStatus.equals("liveEnd")) {
						mCourseVideoTips.setVisibility(View.VISIBLE);
						mCourseVideoTips.setText("直播视频正在转换中");
						mChallengePicView.setAlpha((float) 0.8);
						mCourseStartVideoBtn.setAlpha((float) 0.8);
					}

					break;
				} else if (media.type.equals("record")) {
					mCourseVideoTips.setText("立即播放");
					mChallengePicView.setAlpha((float) 0.8);
					mCourseStartVideoBtn.setAlpha((float) 0.8);

					mCoursePicTopLine.setVisibility(View.VISIBLE);
					mCoursePicBottomLine.setVisibility(View.VISIBLE);
					mCourseStartVideoBtn.setVisibility(View.VISIBLE);
					mCourseVideoTips.setVisibility(View.VISIBLE);

					mCourseStartVideoBtn
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									// 去播放页面
									if (media.mediaUri.indexOf("m3u8") != -1) {
										final Intent intent = new Intent(
												mContext,
												RecordVideoActivity.class);
										intent.putExtra("courseId",
												mChallenge.courseId);
										intent.putExtra("mediaUrl",
												media.mediaUri);

										startActivity(intent);
									}
								}
							});
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Reacts only to the submit screen started with HOMEWORK_CREATE returning success. A
		// missing "homeworkId" extra defaults to 0, which makes workId "0".
		if (requestCode == Const.HOMEWORK_CREATE && resultCode == Const.HOMEWORK_SUBMIT_SUCCESS) {
			int homeworkId = data.getIntExtra("homeworkId", 0);
			workId = "" + homeworkId;
			mSubmitBtn.setText("我的作品");
			// Reattaches the handler, which will now take the existing-work branch because workId
			// is non-empty.
			setSubmitBtn();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.course_challenge_paper_layout);
		initToolBar();

		// 设置icon
		setBackIcon(R.drawable.qu_nav_icon_back);

		// 不显示menu
		setInVisibleMenu();	
		// initView must run after setContentView, because its findViewById calls need the inflated
		// layout.
		initView();
	}

	public void setSubmitBtn() {
		mSubmitBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(workId)) {
					Bundle bundle = new Bundle();
					// workId must be numeric text here, since Integer.parseInt throws
					// NumberFormatException otherwise. The id and challenge go to the
					// WorkPageActivity plugin in this bundle.
					bundle.putInt("homeworkId", Integer.parseInt(workId));
					bundle.putSerializable("challenge", mChallenge);
					
					mActivity.app.mEngine.runNormalPluginWithBundle(
							"WorkPageActivity",
							mActivity, bundle);
				} else {
					Intent intent = new Intent(mContext,
							HomeworkSubmitActivity.class);
					intent.putExtra("challengeId", mChallenge.id);
					intent.putExtra("courseId", mChallenge.courseId);
					intent.putExtra("challengeTitle",
							mChallenge.title);
					// Started for a result with HOMEWORK_CREATE, so onActivityResult can pick up
					// the id of the newly created homework.
					startActivityForResult(intent, Const.HOMEWORK_CREATE);
				}
			}
		});
	}
}
