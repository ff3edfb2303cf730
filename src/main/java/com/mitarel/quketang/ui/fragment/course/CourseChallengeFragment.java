/*
 * Shows a course's challenges as a vertical timeline of rows, or a placeholder when the viewer is
 * not a term member. onCreateView reads the challenge array, the course medal and the membership
 * flag from the arguments and chooses the builder. loadChallenges inflates one row per challenge
 * and chains each row below the previous one through generated view ids. It styles each row by its
 * first media's status and adds the course medal image under the last row. Taps on a row's button
 * or name go through checkToDetail, which either shows a toast or opens the challenge detail
 * screen with the challenge and its 1-based sequence number.
 */
package com.mitarel.quketang.ui.fragment.course;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.belroria.EplayerPluginLibary.util.ToastUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitarel.quketang.R;
import com.mitarel.quketang.model.Challenge;
import com.mitarel.quketang.model.Challenge.Media;
import com.mitarel.quketang.model.Profile.Medal;
import com.mitarel.quketang.ui.common.LoginActivity;
import com.mitarel.quketang.ui.fragment.BaseFragment;
import com.mitarel.quketang.util.StringUtil;
import com.mitarel.quketang.util.ViewUtils;

public class CourseChallengeFragment extends BaseFragment {

	public static final String IS_TERM_MEMBER = "isTermMember";
	public static final String COURSE_MEDAL = "courseMedal";
	public static final String CHALLENGES = "challenges";
	/**
	 * Row data in display order, read from the arguments in onCreateView; may be null, which
	 * yields an empty list.
	 */
	private Challenge[] challenges;
	private boolean isTermMember;
	private Medal courseMedal;//课程勋章

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContainerView(R.layout.course_challenge_layout);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		Bundle bundle = getArguments();
		// The arguments bundle must be present; the three fields are filled here, before either
		// builder runs, because both builders and checkToDetail read them.
		this.challenges = (Challenge[]) bundle.getSerializable(CHALLENGES);
		this.courseMedal = (Medal) bundle.getSerializable(COURSE_MEDAL);
		this.isTermMember = bundle.getBoolean(IS_TERM_MEMBER);
		
		if (isTermMember)
			return loadChallenges(inflater, container, savedInstanceState);
		else 
			return loadUnLoginOrUnBuy(inflater, container, savedInstanceState);
	}
	
	@Override
	protected void initView(View view) {
		super.initView(view);
	}
	
	@Override
	public String getTitle() {
		return "";
	}
	
	private RelativeLayout loadChallenges(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root from the base class must be a RelativeLayout, since rows are positioned with
		// RelativeLayout rules.
		RelativeLayout layout = (RelativeLayout) super.onCreateView(inflater, container, savedInstanceState);
		
		// Id of the row added last; 0 means no row yet, so the first row gets no BELOW rule and
		// sits at the top.
		int preViewId = 0;
		RelativeLayout inner_layout;
		Challenge challenge;
		boolean isBefore = true;//时间顺序排列 一旦出现未开始的挑战 之后的都不再高亮
		// Loaded once per build and shared by every row's sequence number.
		Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(),"futura-medium.ttf");
		//动态加载挑战布局
		for (int i = 0; challenges != null && i < challenges.length; i++) {
			
			challenge = challenges[i];

			// Each challenge needs at least one media; the first one supplies the date, the time
			// and the status label for the row.
			Media playMedia = challenge.medias[0];

			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			// Only the vertical gap differs: the first row uses the top margin and later rows use
			// the special top margin, with the same left and right margins.
			if (i == 0) {//第一个挑战赛需要顶部间隙比较大
				lp.setMargins((int)getResources().getDimension(R.dimen.course_challenge_layout_margin_left), (int)getResources().getDimension(R.dimen.course_challenge_layout_margin_top),
						(int)getResources().getDimension(R.dimen.course_challenge_layout_margin_right), 0);
			} else {
				lp.setMargins((int)getResources().getDimension(R.dimen.course_challenge_layout_margin_left), (int)getResources().getDimension(R.dimen.course_challenge_layout_margin_special_top),
						(int)getResources().getDimension(R.dimen.course_challenge_layout_margin_right), 0);
			}
			
			//根据Challenge 是否有勋章 决定使用布局类型
			if (challenge.medal != null) {//有勋章
				// Challenges with a medal use the medal row layout, and the medal icon is sized
				// from the normal medal dimensions divided by 3 and then passed through dipToPx.
				inner_layout = (RelativeLayout) inflater.inflate(R.layout.course_challenge_medal_inner_layout, null, false);
				ImageView medalImageView = (ImageView) inner_layout.findViewById(R.id.course_challenge_medal_image);
				ImageLoader.getInstance().displayImage(challenge.medal.showIcon, medalImageView, mActivity.mOptions);
				medalImageView.getLayoutParams().width = ViewUtils.dipToPx(mContext, (int)getResources().getDimension(R.dimen.user_medal_normal_image_width) / 3);
				medalImageView.getLayoutParams().height = ViewUtils.dipToPx(mContext, (int)getResources().getDimension(R.dimen.user_medal_normal_image_height) / 3);
			} else {
				inner_layout = (RelativeLayout) inflater.inflate(R.layout.course_challenge_inner_layout, null, false);
				ImageView finishImageView = (ImageView) inner_layout.findViewById(R.id.course_challenge_finished_icon_view);
				// Without a medal, the finished icon is made visible only when finishStatus is
				// exactly "finished"; otherwise the layout's default visibility stays.
				if (challenge.finishStatus.equals("finished"))
					finishImageView.setVisibility(View.VISIBLE);
			}
			
			TextView courseLiveDayText = (TextView) inner_layout.findViewById(R.id.course_challenge_live_day_text);
			courseLiveDayText.setText(StringUtil.timeFormat(playMedia.startTimeSec, "yyyy-MM-dd"));
			
			TextView courseLiveTimeText = (TextView) inner_layout.findViewById(R.id.course_challenge_live_time_text);
			courseLiveTimeText.setText(StringUtil.timeFormat(playMedia.startTimeSec, "HH:mm"));
			
			TextView courseNameText = (TextView) inner_layout.findViewById(R.id.course_challenge_name);
			courseNameText.setText(challenge.title);
			
			ImageView courseLiveIcon =  (ImageView) inner_layout.findViewById(R.id.course_challenge_live_icon);
			TextView courseLiveTitleText =  (TextView) inner_layout.findViewById(R.id.course_challenge_live_title_text);
			// The label is chosen from liveStatus and media type; for a living non-live media the
			// date is hidden and only the time stays, and any status not listed keeps the label
			// text from the layout.
			if (playMedia.liveStatus.equals("liveEnd")) {
				courseLiveTitleText.setText("生成录播中");
			} else if (playMedia.liveStatus.equals("living")) {
				if (playMedia.type.equals("live")) {
					courseLiveTitleText.setText("正在直播");
				} else {
					courseLiveTitleText.setText("录播回放");
					courseLiveDayText.setVisibility(View.GONE);
				}
			} else if (playMedia.liveStatus.equals("willBeLive")) {
				if (playMedia.type.equals("live")) {
					courseLiveTitleText.setText("直播时间");
				} else {
					courseLiveTitleText.setText("上课时间");
				}
			}else if (playMedia.liveStatus.equals("hasReplay")) {
				courseLiveTitleText.setText("直播回放");
			}
			
			// startTimeSec is in seconds, so it is scaled to milliseconds to compare with
			// System.currentTimeMillis.
			long lastTime = playMedia.startTimeSec*1000L;
			// The highlight is applied before isBefore is updated, so the first challenge that has
			// not started is still highlighted. For example, with starts past, past, future,
			// future, rows 1 to 3 are orange and row 4 is not.
			if (isBefore) {//高亮至第一个未开始的挑战
				courseLiveIcon.setImageDrawable(getResources().getDrawable(R.drawable.qu_icon_time_alert));
				courseLiveDayText.setTextColor(getResources().getColor(R.color.color_f28f3a));
				courseLiveTimeText.setTextColor(getResources().getColor(R.color.color_f28f3a));
				courseLiveTitleText.setTextColor(getResources().getColor(R.color.color_f28f3a));
			}
			
			// Once a future start is seen, the flag stays false for all later rows even if their
			// times are in the past.
			isBefore = lastTime > System.currentTimeMillis() ? false : isBefore;
			
			TextView index = (TextView) inner_layout.findViewById(R.id.course_challenge_seq);
			final int idx = i + 1;
			index.setText(String.valueOf(idx));
			index.setTypeface(typeface);
			// Ids 10010, 10011 and so on give each row a distinct id so that the next row's BELOW
			// rule can reference it.
			inner_layout.setId(10010 + i);
			
			// Final copies let both click listeners capture this row's challenge and its 1-based
			// number.
			final Challenge rowChallenge = challenge;
			final RelativeLayout btnLayout = (RelativeLayout) inner_layout.findViewById(R.id.course_challenge_btn);
			btnLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					checkToDetail(rowChallenge, idx);
				}
			});
			
			final TextView nameTextView = (TextView) inner_layout.findViewById(R.id.course_challenge_name);
			nameTextView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					checkToDetail(rowChallenge, idx);
				}
			});
			
			if (preViewId != 0) {//关联上一个layout
				lp.addRule(RelativeLayout.BELOW, preViewId);
			}
			
			layout.addView(inner_layout, lp);
			preViewId = inner_layout.getId();
			
			// On the last row, the vertical connector line is hidden when there is no course
			// medal. When there is one, the medal image is added below that row instead, so the
			// line leads to it.
			if (i == challenges.length - 1 && courseMedal == null) {//最后一个挑战赛并无课程奖章 需要在该挑战赛隐藏垂直分割线
				inner_layout.findViewById(R.id.course_challenge_vertical_line_view).setVisibility(View.GONE);
			}else if (i == challenges.length - 1) {//课程奖章
				//超级课程奖章
				
				LayoutParams superLp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				superLp.setMargins((int)getResources().getDimension(R.dimen.course_challenge_super_medal_margin_left), 0, 0, 0);
				ImageView medalImageView = new ImageView(mContext);
				medalImageView.setLayoutParams(superLp);
				ImageLoader.getInstance().displayImage(courseMedal.showIcon, medalImageView, mActivity.mOptions);
				medalImageView.setMinimumWidth(64);
				medalImageView.getLayoutParams().width = ViewUtils.dipToPx(mContext, (int)getResources().getDimension(R.dimen.user_medal_super_image_width) / 3);
				medalImageView.getLayoutParams().height = ViewUtils.dipToPx(mContext, (int)getResources().getDimension(R.dimen.user_medal_super_image_height) / 3);
				
				
				// preViewId now holds the last row's id, so the course medal sits directly beneath
				// the final challenge.
				superLp.addRule(RelativeLayout.BELOW, preViewId);
				
				layout.addView(medalImageView, superLp);
			}
		}
		
		return layout;
	}
	
	final void checkToDetail(Challenge challenge, int challengeSeq) {
		// Rejects non-members with a toast before checking the lock state.
		if (!isTermMember) {
			ToastUtils.show(mContext, "请先加入课程");
			return;
		}
		
		// A schedule status of "lock" blocks navigation; every other value opens the detail
		// screen.
		if (challenge.scheduleStatus.equals("lock")) {
			ToastUtils.show(mContext, "挑战还未开锁");
		} else {
			toChallengeDetail(challenge, challengeSeq);
		}
	}
	
	private RelativeLayout loadUnLoginOrUnBuy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Shown to non-members: when no user is logged in, the prompt text and login button are
		// visible; when someone is logged in but not a member, both are hidden.
		RelativeLayout layout = (RelativeLayout) super.onCreateView(inflater, container, savedInstanceState);
		
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		RelativeLayout inner_layout = (RelativeLayout) inflater.inflate(R.layout.course_challenge_none_layout, null, false);
		
		
		Button loginButton = (Button) inner_layout.findViewById(R.id.course_challenge_login_btn);
		TextView text = (TextView) inner_layout.findViewById(R.id.course_challenge_login_text_view);
		if (app.loginUser == null) {
			text.setVisibility(View.VISIBLE);
			loginButton.setVisibility(View.VISIBLE);
		} else {
			text.setVisibility(View.GONE);
			loginButton.setVisibility(View.GONE);
		}
		loginButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				LoginActivity.startForResult(mActivity);
			}
		});
		
		
		layout.addView(inner_layout, lp);
		
		return layout;
	}
	
	private void toChallengeDetail(Challenge challenge, int challengeSeq) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("challenge", challenge);
		// The sequence number is passed as a String under "challengeSeq", and the challenge is
		// passed serialized under "challenge".
		bundle.putString("challengeSeq", "" + (challengeSeq));
		startActivityWithBundle("CourseChallengeActivity", bundle);
	}
}
