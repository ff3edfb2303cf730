/*
 * Shows one homework work. onCreate reads the work id and an optional challenge from the intent,
 * binds the views, and posts a request whose JSON becomes mHomeworkItem; initHomework then fills
 * the page from it. That loaded item is state shared by several click listeners, which stop early
 * until it arrives, and by the favorite calls, which flip its hasFavorite flag when the server
 * answers with status 1. If the work has been reviewed and the viewer is its author, a second
 * request fills the teacher-review section. Editing returns through onActivityResult, which
 * reloads the work under the returned id.
 */
package com.mitarel.quketang.ui.work;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pkmmte.view.CircularImageView;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.core.listener.PluginRunCallback;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.Challenge;
import com.mitarel.quketang.model.homework.HomeworkComment;
import com.mitarel.quketang.model.homework.HomeworkCommentResult;
import com.mitarel.quketang.model.homework.HomeworkItem;
import com.mitarel.quketang.model.homework.HomeworkStatus;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.ui.common.LoginActivity;
import com.mitarel.quketang.umengshare.QuShareUtil;
import com.mitarel.quketang.util.AppUtil;
import com.mitarel.quketang.util.Const;
import com.mitarel.quketang.util.ViewUtils;
import com.mitarel.quketang.view.ESTextView;

import com.belroria.EplayerPluginLibary.util.ToastUtils;

/**
 * 课程作品页面
 */
public class WorkPageActivity extends ActionBarBaseActivity {

	private static final String TAG = "WorkPageActivity";

	/**
	 * Relative endpoint paths, each turned into a full request by app.bindUrl; the unfavorite path
	 * is written inline in unFavoriteWork.
	 */
	private String baseUrl = "Homework/getHomeworkById";
	private String commentUrl = "Homework/getHomeworkCommentById";
	private String workFavoritUrl = "Homework/favorite";

	Challenge mChallenge;
	HomeworkItem mHomeworkItem;

	private Button mCommentShow;
	private ImageButton mEditBtn;
	private RelativeLayout mAuthorLayout;
	private CircularImageView mWorkAuthorAvatar;
	private ESTextView mWorkAuthorName;
	private ESTextView mWorkAuthorAge;
	private WebView mWorkInfoContent;
	private WebView mWorkInfoContentReload;
	private ESTextView mWorkInfoTitle;
	private ESTextView mWorkInfoChallengeTitle;
	private ImageView mWorkCover;
	ScrollView mWorkScrollView;
	int challengeId;
	String challengeTitle;
	int courseId;
	ImageView mWorkFavoriteImage;
	int mWorkId;
	/**
	 * Stays -1 for a normal open; set to Const.HOMEWORK_SUBMIT_SUCCESS only after an edit returns,
	 * which makes initHomework show the content in the reload WebView instead.
	 */
	private int entryWay = -1;
	private RelativeLayout mRootView;
	private RelativeLayout mWorkFavoriteLayout;
	private RelativeLayout mWorkShareLayout;
	private RelativeLayout mWorkDiscussLayout;
    private ESTextView mWorkDiscussNum;
	LinearLayout mCommentTagLayout;
	ESTextView commentTagTitle1;
	ESTextView commentTagTitle2;
	ESTextView commentTagTitle3;
	ESTextView commentTagContent1;
	ESTextView commentTagContent2;
	ESTextView commentTagContent3;
	HomeworkCommentResult mHomeworkCommentResult;
	private CircularImageView mTeacherAvatar;
	ESTextView mTeacherName;
	ESTextView mTeacherTitle;
	ESTextView mCommentTime;
	private WebView mCommentContent;
	RatingBar workRatingBar;
	/**
	 * Stays null until the share button is first used; onActivityResult checks it before
	 * forwarding single-sign-on results.
	 */
	UMSocialService mController = null;

	OnClickListener onAuthorClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The author is known once the work has loaded.
			if (mHomeworkItem == null) {
				return;
			}
			// The author object from the loaded work goes to the user page as the "user_data"
			// extra, filled in when the plugin builds its start intent.
			mActivity.app.mEngine.runNormalPlugin("UserPageActivity", mActivity, new PluginRunCallback() {
				@Override
				public void setIntentData(Intent startIntent) {
					startIntent.putExtra("user_data", mHomeworkItem.author);
				}
			});
		}
	};
	OnClickListener onEditClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The id is sent as a string extra. The edit screen's answer comes back to
			// onActivityResult under request code Const.HOMEWORK_EDIT.
			Intent intent = new Intent(mContext, HomeworkSubmitActivity.class);
			intent.putExtra("challengeId", challengeId);
			intent.putExtra("courseId", courseId);
			intent.putExtra("challengeTitle", challengeTitle);
			intent.putExtra("homeworkId", "" + mWorkId);
			startActivityForResult(intent, Const.HOMEWORK_EDIT);
		}
	};
	/**
	 * 进入课程章节列表页面
	 */
	OnClickListener onTitleClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Only works when the page was opened with a challenge extra; the course id comes from
			// that challenge, not from the loaded work.
			if(mChallenge!=null)
			{
				Bundle bundle = new Bundle();
				bundle.putInt("courseId", mChallenge.courseId);
				mActivity.app.mEngine.runNormalPluginWithBundle("CoursePaperActivity", mActivity, bundle);
			}
		}
	};
	OnClickListener onCommentClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			mWorkScrollView.fullScroll(ScrollView.FOCUS_DOWN);
		}
	};

	OnClickListener onFavoriteClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Anyone not logged in is sent to login. Otherwise the current hasFavorite flag picks
			// the request: 1 unfavorites, any other value favorites. Nothing happens before the
			// work has loaded.
			if (app.loginUser == null) {
				LoginActivity.startForResult(mActivity);
			} else if (mHomeworkItem != null) {
				if (mHomeworkItem.hasFavorite == 1) {
					unFavoriteWork(mWorkId);
				} else {
					favoriteWork(mWorkId);
				}
			}
		}
	};

	OnClickListener onShareClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Nothing to share until the work has loaded.
			if (mHomeworkItem == null) {
				return;
			}
			// The controller is kept in a field so onActivityResult can hand single-sign-on
			// results back to it after a share.
			QuShareUtil mQuShareUtil = new QuShareUtil(mActivity, false);
			mController = mQuShareUtil.getController();
			
			String appTitle = "我在晨曦书苑看到的作品《"
					+ mHomeworkItem.title + "》，一起来分享吧！";
			// The share link is the app host plus the work path, for example host +
			// "/course/homework/" + 42.
			String urlString = app.host + "/course/homework/"+mHomeworkItem.id ;
			// The author gets a different share text from other viewers.
			if(isTheAuthor(mHomeworkItem.userId))
				appTitle="这是我在晨曦书苑的课程作品《" + mHomeworkItem.title + "》，赶紧来围观吧！";
			mQuShareUtil.share(appTitle, urlString, mHomeworkItem.cover);
		}
	};
	OnClickListener onDiscussClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The discussion needs the loaded work's id and count.
			if (mHomeworkItem == null) {
				return;
			}
			Intent intent = new Intent(mContext, WorkDiscussActivity.class);
			intent.putExtra("homeworkId", mHomeworkItem.id);
			intent.putExtra("discussionCount", mHomeworkItem.discussionCount);
			startActivity(intent);
		}
	};

	/**
	 * Returns false when nobody is logged in, so a logged-out viewer is never treated as the
	 * author.
	 */
	final boolean isTheAuthor(final int id) {
		if (app.loginUser != null && app.loginUser.id == id) {
			return true;
		}
		return false;
	}

	/**
	 * Called only after a non-null mHomeworkItem has been parsed. The visibility rules below give
	 * these results. Author, not yet reviewed: the edit button shows and the review button is
	 * gone. Author, reviewed: the edit button is gone, the review button shows, and the review is
	 * fetched. Not the author: the review button is gone, and the edit button is either gone
	 * (reviewed) or left INVISIBLE from initViews (not reviewed).
	 */
	final void initHomework() {
		if (mHomeworkItem.isComment == 1) {
			mEditBtn.setVisibility(View.GONE);
		}
		if (mHomeworkItem.isComment == 0 || !isTheAuthor(mHomeworkItem.userId)) {
			mCommentShow.setVisibility(View.GONE);
		}
		if (mHomeworkItem.isComment == 1 && isTheAuthor(mHomeworkItem.userId)) {
			mCommentShow.setVisibility(View.VISIBLE);
			showComment();
		}
		if (mHomeworkItem.isComment == 0 && isTheAuthor(mHomeworkItem.userId)) {
			mEditBtn.setVisibility(View.VISIBLE);
		}
		// Long titles are cut for the toolbar. For example, a 20-character title shows its first
		// 14 characters followed by "...". A null title is passed on unchanged.
		if (mHomeworkItem.title != null && mHomeworkItem.title.length() > 14) {
			setTitle(mHomeworkItem.title.substring(0, 14) + "...");
		} else {
			setTitle(mHomeworkItem.title);
		}

		// These values replace the ones taken from the intent. The challenge title is cut to 10
		// characters plus "..." and is later sent to the edit screen in that shortened form.
		challengeId = mHomeworkItem.challengeId;
		challengeTitle = mHomeworkItem.challengeTitle;
		if (challengeTitle != null && challengeTitle.length() > 10) {
			challengeTitle = challengeTitle.substring(0, 10) + "...";
		}
		if (mHomeworkItem.hasFavorite == 1) {
			mWorkFavoriteImage.setImageResource(R.drawable.qu_favorite_red_heart_sel);
		} else {
			mWorkFavoriteImage.setImageResource(R.drawable.qu_work_favorite_btn_sel);
		}
		// The clickable "challenge" line shows the course title from the work, which matches the
		// course that onTitleClickListener opens.
		mWorkInfoChallengeTitle.setText(mHomeworkItem.courseTitle);
		mWorkInfoTitle.setText(mHomeworkItem.title);
		mWorkAuthorName.setText(mHomeworkItem.author.name);
		mWorkAuthorAge.setText(mHomeworkItem.author.age);
		mWorkDiscussNum.setText(String.valueOf(mHomeworkItem.discussionCount));

		// After an edit, the content goes into the second WebView and the first is hidden;
		// otherwise the reverse.
		if (entryWay == Const.HOMEWORK_SUBMIT_SUCCESS) {
			mWorkInfoContent.setVisibility(View.GONE);
			mWorkInfoContentReload.setVisibility(View.VISIBLE);
			loadWorkContent(mHomeworkItem.content, mWorkInfoContentReload);
		} else {
			mWorkInfoContent.setVisibility(View.VISIBLE);
			mWorkInfoContentReload.setVisibility(View.GONE);
			loadWorkContent(mHomeworkItem.content, mWorkInfoContent);
		}

		ImageLoader.getInstance().displayImage(mHomeworkItem.cover,
				mWorkCover, mOptions);
		ImageLoader.getInstance().displayImage(mHomeworkItem.author.avatar,
				mWorkAuthorAvatar, mOptions);
	}
	/**
	 * 获取接收到的参数
	 */
	private void initIntentData()
	{
		// A missing "homeworkId" leaves mWorkId at 0. The challenge is optional; without it,
		// challengeId, courseId and challengeTitle keep their defaults until the work loads.
		Intent intent = getIntent();
		mWorkId = intent.getIntExtra("homeworkId", 0);
		mChallenge=(Challenge) intent.getSerializableExtra("challenge");
		if(mChallenge!=null)
		{
			challengeId=mChallenge.id;
			courseId=mChallenge.courseId;
			challengeTitle=mChallenge.title;
		}
	}
	private void initViews() {
		mRootView = (RelativeLayout) findViewById(R.id.work_root_view);
		mWorkCover = (ImageView) findViewById(R.id.work_info_cover_left);
		mWorkInfoTitle = (ESTextView) findViewById(R.id.work_info_title);
		mWorkInfoChallengeTitle = (ESTextView) findViewById(R.id.work_info_challenge_title);
		mCommentShow = (Button) findViewById(R.id.comment_show);
		mEditBtn = (ImageButton) findViewById(R.id.edit_work_btn);
		mAuthorLayout = (RelativeLayout) findViewById(R.id.work_author_layout);
		mWorkAuthorAvatar = (CircularImageView) findViewById(R.id.work_author_avatar);
		mWorkAuthorName = (ESTextView) findViewById(R.id.work_author_name);
		mWorkAuthorAge = (ESTextView) findViewById(R.id.work_author_age);
		mWorkInfoContent = (WebView) findViewById(R.id.work_info_content);
		mWorkInfoContentReload = (WebView) findViewById(R.id.work_info_content_reload);
		mWorkScrollView = (ScrollView) findViewById(R.id.work_container_scrollview);
		mWorkFavoriteImage = (ImageView) findViewById(R.id.work_favorite_img);
		mTeacherAvatar = (CircularImageView) findViewById(R.id.teacher_avatar);
		mTeacherName = (ESTextView) findViewById(R.id.teacher_name);
		mTeacherTitle = (ESTextView) findViewById(R.id.teacher_title);
		mCommentTime = (ESTextView) findViewById(R.id.comment_time);
		mCommentContent = (WebView) findViewById(R.id.comment_content);
		workRatingBar = (RatingBar) findViewById(R.id.work_rating_bar);

		// INVISIBLE keeps the buttons' layout space until initHomework decides between VISIBLE and
		// GONE.
		mEditBtn.setVisibility(View.INVISIBLE);
		mCommentShow.setVisibility(View.INVISIBLE);
		mEditBtn.setOnClickListener(onEditClickListener);
		mCommentShow.setOnClickListener(onCommentClickListener);
		mWorkInfoChallengeTitle.setOnClickListener(onTitleClickListener);

		mWorkFavoriteLayout = (RelativeLayout) findViewById(R.id.work_favorite);
		mWorkShareLayout = (RelativeLayout) findViewById(R.id.work_share);
		mWorkDiscussLayout = (RelativeLayout) findViewById(R.id.work_comment);
		mCommentTagLayout = (LinearLayout) findViewById(R.id.comment_tag_info);
		mWorkDiscussNum = (ESTextView) findViewById(R.id.work_comment_num);
		commentTagTitle1 = (ESTextView) findViewById(R.id.comment_tag_title1);
		commentTagContent1 = (ESTextView) findViewById(R.id.comment_tag_content1);
		commentTagTitle2 = (ESTextView) findViewById(R.id.comment_tag_title2);
		commentTagContent2 = (ESTextView) findViewById(R.id.comment_tag_content2);
		commentTagTitle3 = (ESTextView) findViewById(R.id.comment_tag_title3);
		commentTagContent3 = (ESTextView) findViewById(R.id.comment_tag_content3);

		mAuthorLayout.setOnClickListener(onAuthorClickListener);
		mWorkAuthorAvatar.setOnClickListener(onAuthorClickListener);
		mWorkFavoriteLayout.setOnClickListener(onFavoriteClickListener);
		mWorkShareLayout.setOnClickListener(onShareClickListener);
		mWorkDiscussLayout.setOnClickListener(onDiscussClickListener);
	}

	final void loadCommentContent(final String content) {
		// The regex "\\n" matches newline characters, so review text "Good\nNeat" becomes
		// "Good<br>Neat" and keeps its line breaks as HTML.
		String htmlContent = content.replaceAll("\\n", "<br>");
		mCommentContent.getSettings().setJavaScriptEnabled(true);
		mCommentContent.getSettings().setDefaultTextEncodingName("UTF-8");
		mCommentContent.getSettings().setUseWideViewPort(true);
		// The background colour and its drawable's alpha are both cleared so the page background
		// shows through the WebView.
		mCommentContent.setBackgroundColor(Color.TRANSPARENT);
		mCommentContent.getBackground().setAlpha(0);

		// A null base URL means the HTML loads with no origin; ViewUtils wraps it before display.
		mCommentContent.loadDataWithBaseURL(null, ViewUtils.getWebviewAdaptableContent(htmlContent), "text/html", "UTF-8", null);
	}

	private void loadWork(final View loadView) {
		RequestUrl url = app.bindUrl(baseUrl, true);
		url.setParams(new String[] { "homeworkId", "" + mWorkId });
		// The loading variant of the post is used here. On success, the work fills the page and
		// the overlay passed in is hidden. If parsing gives null, only a toast is shown and the
		// page stays unfilled.
		mActivity.ajaxPostByLoding(url, new ResultCallback() {
			@Override
			public void callback(String url, String json, AjaxStatus status) {
				super.callback(url, json, status);
			   
				mHomeworkItem = mActivity.gson.fromJson(json,new TypeToken<HomeworkItem>() {}.getType());
				if (mHomeworkItem == null) {
					WorkPageActivity.this.longToast("加载作品信息出现错误！请重新进入！");
				} else {
					initHomework();
					loadView.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Uses the same WebView settings as loadCommentContent, applied to whichever of the two
	 * content WebViews initHomework picked.
	 */
	private void loadWorkContent(String content, WebView work) {

		work.getSettings().setJavaScriptEnabled(true);
		work.getSettings().setDefaultTextEncodingName("UTF-8");
		work.getSettings().setUseWideViewPort(true);
		work.setBackgroundColor(Color.TRANSPARENT);
		work.getBackground().setAlpha(0);

		work.loadDataWithBaseURL(null, ViewUtils.getWebviewAdaptableContent(content), "text/html", "UTF-8", null);
	}

	/**
	 * 加载作品数据
	 */
	private void loadWorkInfo() {
		// The overlay is added to the root over the whole page. onActivityResult calls this method
		// again for each reload, adding a new overlay each time.
		View loadview = LayoutInflater.from(mContext).inflate(R.layout.page_loading_layout, null);
		mRootView.addView(loadview, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		loadWork(loadview);
		loadview.setVisibility(View.GONE);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads only when the edit screen reports success and returns a positive id. The new id
		// replaces mWorkId, and entryWay switches initHomework to the reload WebView.
		if (requestCode == Const.HOMEWORK_EDIT && resultCode == Const.HOMEWORK_SUBMIT_SUCCESS) {
			if (data != null && data.getIntExtra("homeworkId", 0) > 0) {
				mWorkId = data.getIntExtra("homeworkId", 0);
				entryWay = Const.HOMEWORK_SUBMIT_SUCCESS;
				loadWorkInfo();
			}
		}
        // This check runs whatever the request code, so results from share logins reach the
        // single-sign-on handler registered for that code, if any.
        if (mController != null) {
        	UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
                    requestCode);
            if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode,
                        resultCode, data);
            }
        }
	}

	/**
	 * 获取作品的点评信息
	 */
	private void showComment()
	{
		// Unlike the other requests, the id is added to the existing parameter map rather than
		// replacing the parameters.
		RequestUrl url = app.bindUrl(commentUrl, true);
		url.getParams().put("homeworkId", ""+mWorkId);
		mActivity.ajaxPostByLoding(url, new ResultCallback() {
			
			@Override
			public void callback(String url, String json, AjaxStatus status) {
				mHomeworkCommentResult=mActivity.gson.fromJson(json, new TypeToken<HomeworkCommentResult>() {}.getType());
				// Only the first review is shown, and only when total is above 0.
				if(mHomeworkCommentResult.total>0)
				{
					LinearLayout mCommentLine=(LinearLayout) findViewById(R.id.comment_line);
					mCommentLine.setVisibility(View.VISIBLE);
					HomeworkComment mHomeworkComment=mHomeworkCommentResult.comments.get(0);
					mTeacherName.setText("晨曦书苑点评导师组");
					mTeacherTitle.setText("一流的导师队伍");
					// createdTime is multiplied by 1000L to turn seconds into milliseconds. The
					// long literal keeps the product from overflowing an int, for example
					// 1,700,000,000 seconds becomes 1,700,000,000,000 ms.
					mCommentTime.setText(AppUtil.formatTime(mHomeworkComment.createdTime*1000L, "yyyy年MM月dd日"));
					workRatingBar.setRating(mHomeworkComment.rate);
					workRatingBar.setVisibility(View.VISIBLE);
					// At most three tags fill the three fixed title and content rows. Tags at
					// index 3 and above are ignored, and rows without a tag keep their layout
					// visibility.
					if(mHomeworkComment.tags.size()>0)
					{
						mCommentTagLayout.setVisibility(View.VISIBLE);
						for(int i=0;i<mHomeworkComment.tags.size();i++)
						{
							if(i==0)
							{
								commentTagTitle1.setVisibility(View.VISIBLE);
								commentTagContent1.setVisibility(View.VISIBLE);
								commentTagTitle1.setText(mHomeworkComment.tags.get(0).tagName);
								commentTagContent1.setText(mHomeworkComment.tags.get(0).description);
							}
							if(i==1)
							{
								commentTagTitle2.setVisibility(View.VISIBLE);
								commentTagContent2.setVisibility(View.VISIBLE);
								commentTagTitle2.setText(mHomeworkComment.tags.get(1).tagName);
								commentTagContent2.setText(mHomeworkComment.tags.get(1).description);
							}
							if(i==2)
							{
								commentTagTitle3.setVisibility(View.VISIBLE);
								commentTagContent3.setVisibility(View.VISIBLE);
								commentTagTitle3.setText(mHomeworkComment.tags.get(2).tagName);
								commentTagContent3.setText(mHomeworkComment.tags.get(2).description);
							}
						}
					}
					loadCommentContent(mHomeworkComment.content);
				}
			}
		});
	}
	/**
	 * 收藏作品
	 */
	final void favoriteWork(final int id) {

		// The server expects the id under "workId". This call does not use the loading variant of
		// the post.
		RequestUrl url = app.bindUrl(workFavoritUrl, true);
		url.setParams(new String[] { "workId", String.valueOf(id) });
		mActivity.ajaxPost(url, new ResultCallback() {
			@Override
			public void callback(String url, String json, AjaxStatus status) {

				super.callback(url, json, status);
				HomeworkStatus mHomeworkStatus = mActivity.parseJsonValue(json,
						new TypeToken<HomeworkStatus>() {
						});
				// The local flag and icon change only when the status is 1; any other status
				// leaves the page as it was, with no message.
				if (mHomeworkStatus.status == 1) {
					mHomeworkItem.hasFavorite = 1;
					mWorkFavoriteImage
							.setImageResource(R.drawable.qu_favorite_red_heart_sel);
					ToastUtils.show(mContext, "收藏成功");
				}
			}
		});
	}
	/**
	 * 取消收藏
	 * @param id 作品的ID
	 */
	final void unFavoriteWork(final int id) {
		RequestUrl url = app.bindUrl("Homework/unfavorite", true);
		url.setParams(new String[] { "workId", ("" + id) });
		mActivity.ajaxPost(url, new ResultCallback() {
			@Override
			public void callback(String url, String json, AjaxStatus status) {
				super.callback(url, json, status);
				HomeworkStatus mHomeworkStatus = mActivity.parseJsonValue(json,
						new TypeToken<HomeworkStatus>() {
						});
				// Mirrors favoriteWork: status 1 clears the flag, restores the plain icon and
				// shows a toast.
				if (mHomeworkStatus.status == 1) {
					mHomeworkItem.hasFavorite = 0;
					mWorkFavoriteImage
							.setImageResource(R.drawable.qu_work_favorite_btn_sel);
					ToastUtils.show(mContext, "取消收藏");
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setInVisibleMenu();
		setContentView(R.layout.work_page_layout);
		initToolBar();
		setBackIcon(R.drawable.qu_nav_icon_back);

		// initViews must run before loadWorkInfo, which adds its overlay to mRootView and ends in
		// initHomework writing into the bound views.
		initIntentData();
		initViews();
		loadWorkInfo();
	}

}
