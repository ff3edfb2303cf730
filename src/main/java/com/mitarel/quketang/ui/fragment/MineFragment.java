/*
 * Builds the account screen: it finds its widgets, attaches click handlers that open other pages
 * through the plugin engine with intent extras, and draws either the anonymous or the logged-in
 * state from app.loginUser. When a token exists but no user is loaded yet, it asks the main
 * service to validate the token instead of drawing. invoke reacts to the five codes listed by
 * getMsgTypes, either redrawing through setUserStatus or swapping in a new avatar bitmap. logout
 * posts the server request, then clears the token, hides the button, sends LOGOUT back to this
 * class and cancels pending downloads.
 */
package com.mitarel.quketang.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.text.TextUtils;

import com.androidquery.callback.AjaxStatus;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pkmmte.view.CircularImageView;
import com.mitarel.listener.IconClickListener;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.Service.EdusohoMainService;
import com.mitarel.quketang.Service.M3U8DownService;
import com.mitarel.quketang.core.listener.PluginRunCallback;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.MessageType;
import com.mitarel.quketang.model.WidgetMessage;
import com.mitarel.quketang.ui.common.LoginActivity;
import com.mitarel.quketang.util.Const;
import com.mitarel.quketang.view.dialog.PopupDialog;

public class MineFragment extends BaseFragment {

	public static final String TAG = "MineFragment";

	/**
	 * Logout entry point; initView, onResume and setUserStatus show it for a loaded user, and the
	 * logout callback hides it.
	 */
	View mLogoutBtn;

	/**
	 * Message codes this fragment subscribes to in getMsgTypes; invoke switches on them, and
	 * logout sends LOGOUT to this class.
	 */
	public static final int REFRESH = 8;
	public static final int LOGOUT = 17;
	public static final int LOGIN_WITH_TOKEN = 16;
	public static final int READ_NOTIFICATION = 18;
	public static final int PROFILE_HEAD_UPDATE = 19;

	/**
	 * mNoneLoginLayout and mLoginLayout are alternate panels that setUserStatus swaps;
	 * mNotificationDot is the unread marker inside the notification row.
	 */
	private LinearLayout mNoneLoginLayout, mLoginLayout, mMyCourseLayout,
			mMyWorksLayout, mMyMedalLayout, mFavoriteLayout, mNotificationLayout,
			mNotificationDot,mMyProfileLayout,mAboutMeLayout;
	private View mUserLayout, mLoginBtn, mRegisterBtn;
	private ImageButton mEditProfileBtn;
	/**
	 * Replaced each time setUserStatus sees a loaded user, and shared by the avatar, the user row
	 * and the edit button.
	 */
	private IconClickListener mIconClickListener;
	
	private CircularImageView mUserLogo;
	private TextView tvUserName;

	/**
	 * The callback never inspects status, so the local session is cleared whatever the server
	 * answers; the progress indicator covers only the network round trip.
	 */
	final void logout() {
		showProgress(true);
		RequestUrl ru = app.bindUrl("User/logout", true);
		mActivity.ajaxPost(ru, new ResultCallback() {
			@Override
			public void callback(String url, String object, AjaxStatus status) {
				showProgress(false);
				app.removeToken();
				mLogoutBtn.setVisibility(View.GONE);
				// The LOGOUT message comes back through invoke to setUserStatus, which redraws
				// from app.loginUser.
				app.sendMsgToTarget(LOGOUT, null, MineFragment.class);
				// getService can yield null, so cancelling downloads is guarded.
				M3U8DownService mds = M3U8DownService.getService();
				if(mds != null){
					mds.cancelAllDownloadTask();
				}
			}
		});
	}

	/**
	 * 查看我的收藏列表
	 */
	final void toMyFavorite() {
		// The user id travels inside a nested fragment_data bundle, while the tab fragment list
		// and titles come from Const; app.loginUser.id is read at launch, so a loaded user is
		// expected.
		PluginRunCallback callback = new PluginRunCallback() {

			@Override
			public void setIntentData(Intent startIntent) {
				Bundle bundle = new Bundle();
				bundle.putInt("favorite_user_id", app.loginUser.id);
				startIntent.putExtra("fragment_data", bundle);
				startIntent.putExtra("lists", Const.USER_FAVORITE_FRAGMENT);
				startIntent.putExtra("titles", Const.USER_FAVORITE_TITLE);
				startIntent.putExtra("title", getResources().getString(R.string.my_favorite_title));
				startIntent.putExtra("fragment","");
			}
		};
		app.mEngine.runNormalPlugin("UserFavoriteTabActivity",
				mActivity, callback);
	}

	@Override
	public MessageType[] getMsgTypes() {
		// Subscriptions are keyed by the runtime simple class name, so a subclass registers under
		// its own name.
		String who = this.getClass().getSimpleName();
		return new MessageType[] { new MessageType(REFRESH, who),
				new MessageType(LOGOUT, who), new MessageType(LOGIN_WITH_TOKEN, who),
				new MessageType(READ_NOTIFICATION, who),new MessageType(PROFILE_HEAD_UPDATE, who)};
	}

	@Override
	public String getTitle() {
		return mTitle;
	}

	@Override
	protected void initView(View v) {
		super.initView(v);
		mActivity.setInVisibleMenu();

		mUserLogo = (CircularImageView) v.findViewById(R.id.myinfo_logo);
		tvUserName = (TextView) v.findViewById(R.id.tv_nickname);
		mUserLayout = v.findViewById(R.id.myinfo_user_layout);
		mLoginBtn = v.findViewById(R.id.mine_login_btn);
		mRegisterBtn = v.findViewById(R.id.mine_register_btn);
		mEditProfileBtn = (ImageButton) v.findViewById(R.id.edit_profile);

		mMyCourseLayout = (LinearLayout) v
				.findViewById(R.id.mine_mycourses_layout);

		mNoneLoginLayout = (LinearLayout) v
				.findViewById(R.id.mine_none_login_layout);
		mLoginLayout = (LinearLayout) v.findViewById(R.id.mine_login_layout);

		mFavoriteLayout = (LinearLayout) v
				.findViewById(R.id.my_favorite_layout);
		mMyWorksLayout = (LinearLayout) v.findViewById(R.id.my_homework_layout);
		mMyMedalLayout = (LinearLayout) v.findViewById(R.id.my_medal_layout);
		mNotificationLayout = (LinearLayout) v.findViewById(R.id.my_notification);
		mMyProfileLayout = (LinearLayout) v.findViewById(R.id.mine_profile_layout);

		mLogoutBtn = v.findViewById(R.id.my_logout);
		mAboutMeLayout = (LinearLayout) v.findViewById(R.id.my_about);
		mNotificationDot = (LinearLayout) v.findViewById(R.id.my_notification_dot);
		
		//判断如果是登录用户，则显示退出按钮及未读通知提示
		if(app.loginUser != null){
			mLogoutBtn.setVisibility(View.VISIBLE);
			mMyProfileLayout.setVisibility(View.VISIBLE);
			mNotificationLayout.setVisibility(View.VISIBLE);
			// newNotificationNum is a string; Integer.parseInt throws NumberFormatException if it
			// is null or not numeric. With "3" the dot is shown, with "0" it keeps its layout
			// default, because nothing here hides it.
			if(Integer.parseInt(app.loginUser.newNotificationNum) > 0){
				mNotificationDot.setVisibility(View.VISIBLE);
			}
		}

		// Each row opens FragmentPageActivity through the plugin engine, passing a fragment name,
		// a title and whatever user fields the page needs; the extras read app.loginUser at click
		// time.
		mMyCourseLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				app.mEngine.runNormalPlugin("FragmentPageActivity", mActivity,
						new PluginRunCallback() {
							@Override
							public void setIntentData(Intent startIntent) {
								startIntent.putExtra("fragment", "MyCourseTabFragment");
								startIntent.putExtra("title", "我的课程");
								startIntent.putExtra("course_user_id", app.loginUser.id);
							}
						});
			}
		});
		
		mMyMedalLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				app.mEngine.runNormalPlugin("FragmentPageActivity", mActivity,
						new PluginRunCallback() {
							@Override
							public void setIntentData(Intent startIntent) {
								startIntent.putExtra("fragment", "UserMedalFragment");
								startIntent.putExtra("title", "我的勋章");
								// The medal page receives the id, name and medium avatar URL under
								// medal_ keys.
								startIntent.putExtra("medal_user_id", app.loginUser.id);
								startIntent.putExtra("medal_user_name", app.loginUser.name);
								startIntent.putExtra("medal_user_avatar", app.loginUser.mediumAvatar);
							}
						});

			}
		});
		
		mMyWorksLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				app.mEngine.runNormalPlugin("FragmentPageActivity", mActivity,
						new PluginRunCallback() {
							@Override
							public void setIntentData(Intent startIntent) {
								startIntent.putExtra("fragment", "UserWorksFragment");
								startIntent.putExtra("title", "我的作品");
								startIntent.putExtra("work_user_id", app.loginUser.id);
							}
						});
				
			}
		});
		
		mFavoriteLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				toMyFavorite();
			}
		});
		
		mNotificationLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The notification page gets no user id, only the fragment name and the title.
				app.mEngine.runNormalPlugin("FragmentPageActivity", mActivity,
						new PluginRunCallback() {
							@Override
							public void setIntentData(Intent startIntent) {
								startIntent.putExtra("fragment", "MyNotificationFragment");
								startIntent.putExtra("title", "通知");
							}
						});
				
			}
		});
		
		mAboutMeLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The about page goes through startActivityWithBundle with a plain Bundle instead
				// of a plugin callback, and reads no user data.
				Bundle bundle = new Bundle();
				bundle.putString("fragment", "AboutMeFragment");
				bundle.putString("title", "关于我们");
				startActivityWithBundle("FragmentPageActivity", bundle);
			}
		});

		mLogoutBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupDialog
						.createMuilt(mActivity, "退出提示", "是否退出登录?",
								new PopupDialog.PopupClickListener() {
									@Override
									public void onClick(int whichButton) {
										// Only button code 2 from the dialog calls logout; any
										// other code does nothing here.
										switch (whichButton) {
										case 2:
											logout();
											break;
										}
									}
								}).show();
			}
		});
		
		mRegisterBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				app.mEngine.runNormalPlugin("FragmentPageActivity", mActivity,
						new PluginRunCallback() {
							@Override
							public void setIntentData(Intent startIntent) {
								startIntent.putExtra("fragment", "RegistFragment");
								startIntent.putExtra("title", "设置");
							}
						});
				
			}
		});

		mLoginBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoginActivity.startForResult(mActivity);
			}
		});

		// With a saved token but no loaded user, validation goes to the service and drawing waits;
		// invoke redraws when a LOGIN_WITH_TOKEN message arrives. If no service is available,
		// nothing is sent and the widgets keep their layout defaults.
		if (app.loginUser == null && !TextUtils.isEmpty(app.token)) {
			Log.d(null, "checkout token->");
			// 有令牌但未加载用户，交给服务校验令牌
			if (mActivity.getService() != null) {
				mActivity.getService().sendMessage(EdusohoMainService.LOGIN_WITH_TOKEN, null);
			}
		} else {
			setUserStatus();
		}

	}
	
	@Override
	public void invoke(WidgetMessage msg) {
		super.invoke(msg);
		// REFRESH, LOGIN_WITH_TOKEN, LOGOUT and READ_NOTIFICATION share one full redraw from
		// app.loginUser.
		switch (msg.type.code) {
		case REFRESH:
		case LOGIN_WITH_TOKEN:
		case LOGOUT:
		case READ_NOTIFICATION:
			setUserStatus();
			break;
		case PROFILE_HEAD_UPDATE:
			// PROFILE_HEAD_UPDATE only replaces the avatar with the headIcon bitmap from the
			// message data, and does nothing when the data is null; being the last case, it needs
			// no break.
			Bundle bundle = msg.data;
			if(bundle != null){
				Bitmap bitmap = (Bitmap) bundle.getParcelable("headIcon");
				mUserLogo.setImageBitmap(bitmap);
			}
			
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout is the one whose ids initView looks up with findViewById.
		setContainerView(R.layout.mine_layout);
		setHasOptionsMenu(false);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Re-applies the logged-in visibility and the name on every resume; unlike setUserStatus,
		// this step never hides views or swaps panels, so the dot can only be turned on here.
		if (app.loginUser != null) {
			mLogoutBtn.setVisibility(View.VISIBLE);
			mNotificationLayout.setVisibility(View.VISIBLE);
			if(Integer.parseInt(app.loginUser.newNotificationNum) > 0){
				mNotificationDot.setVisibility(View.VISIBLE);
			}
			tvUserName.setText(app.loginUser.truename);
		}
	}
	

	

	
	/**
	 * Posts User/getUserNum and leaves the response to ResultCallback's own callback, without
	 * touching any view.
	 */
	public void returnObjectFormUserdata(){
		RequestUrl ru = app.bindUrl("User/getUserNum", true);
		mActivity.ajaxPost(ru, new ResultCallback() {
			@Override
			public void callback(String url, String object, AjaxStatus status) {
				super.callback(url, object, status);
			}
		});
	}

	/**
	 * Anonymous state shows the default picture and detaches the three profile listeners, so taps
	 * do nothing. Logged-in state fills the name and avatar, requests the user counts and attaches
	 * a fresh listener.
	 */
	public void setUserStatus() {
		if (app.loginUser == null) {
			mUserLogo.setImageResource(R.drawable.qu_default_profile_pic);
			mNoneLoginLayout.setVisibility(View.VISIBLE);
			mLoginLayout.setVisibility(View.GONE);
			mMyProfileLayout.setVisibility(View.GONE);
			mNotificationLayout.setVisibility(View.GONE);
			mUserLogo.setOnClickListener(null);
			mUserLayout.setOnClickListener(null);
			mEditProfileBtn.setOnClickListener(null);
		} else {
			tvUserName.setText(app.loginUser.truename);
			mNoneLoginLayout.setVisibility(View.GONE);
			mLogoutBtn.setVisibility(View.VISIBLE);
			mLoginLayout.setVisibility(View.VISIBLE);
			mMyProfileLayout.setVisibility(View.VISIBLE);
			mNotificationLayout.setVisibility(View.VISIBLE);
			
			// Runs on every redraw, so each REFRESH, LOGIN_WITH_TOKEN or READ_NOTIFICATION message
			// makes one more network request.
			returnObjectFormUserdata();

			tvUserName.setVisibility(View.VISIBLE);
			// Universal Image Loader fetches the avatar asynchronously, using the activity's
			// shared display options.
			ImageLoader.getInstance().displayImage(app.loginUser.mediumAvatar, mUserLogo,
					mActivity.mOptions);
			
			// 没有未读通知时隐藏提示点
			if(Integer.parseInt(app.loginUser.newNotificationNum) == 0){
				mNotificationDot.setVisibility(View.GONE);
			} else {
				mNotificationDot.setVisibility(View.VISIBLE);
			}
			
			// 编辑个人相关
			mIconClickListener = new IconClickListener(mActivity, null);

			mUserLogo.setOnClickListener(mIconClickListener);
			mUserLayout.setOnClickListener(mIconClickListener);
			mEditProfileBtn.setOnClickListener(mIconClickListener);
		}

	}
}
