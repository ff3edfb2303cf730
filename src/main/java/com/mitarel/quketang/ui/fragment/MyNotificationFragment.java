/*
 * Shows the current user's notifications in a pull-to-refresh list, loaded page by page from the
 * "User/getUserNotification" endpoint. initView sets up the toolbar and list, then wires two
 * gestures: pull-down reloads from offset 0, and pull-up loads the next page starting at mStart.
 * It then starts the first load. Each parsed response resets the user's unread count and notifies
 * MineFragment. A non-200 failure swaps in a retry row. initView must run before any load, because
 * the callbacks use mNotificationList and mLoadView.
 */
package com.mitarel.quketang.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.ErrorAdapter;
import com.mitarel.quketang.adapter.profile.UserNotificationAdapter;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.Profile.NotificationResult;
import com.mitarel.quketang.model.WidgetMessage;
import com.mitarel.quketang.ui.widget.RefreshListWidget;
import com.mitarel.quketang.ui.widget.RefreshListWidget.UpdateListener;
import com.mitarel.quketang.util.Const;

import java.util.HashMap;

public class MyNotificationFragment extends BaseFragment {
	public static final String TAG = "MyNotificationFragment";
	RefreshListWidget mNotificationList;
	public UserNotificationAdapter mNotificationAdapter;
	/**
	 * Offset of the next page; after each parsed response it becomes the list adapter's item
	 * count, so 20 loaded items make the next pull-up request start=20.
	 */
	int mStart = 0;
	View mLoadView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContainerView(R.layout.my_notification_layout);
		setHasOptionsMenu(false);
	}

	public void onResume() {
		super.onResume();
	}

	/**
	 * When isRefresh is true, the page is appended through the adapter's addItems (pull-up). When
	 * false, it goes to the widget's pushData (first load, pull-down, retry).
	 */
	void loadNotificationData(final int start, final boolean isRefresh) {
		RequestUrl url = mActivity.app.bindUrl("User/getUserNotification", true);
		HashMap<String, String> params = url.getParams();
		params.put("start", String.valueOf(start));
		params.put("limit", String.valueOf(Const.LIMIT));
		mActivity.ajaxPost(url, new ResultCallback() {
			public void callback(String url, String json, AjaxStatus status) {
				// Stopping the refresh indicator and hiding the loading view come before parsing,
				// so both happen even when the JSON yields no result.
				mNotificationList.onRefreshComplete();
				mLoadView.setVisibility(View.GONE);
				TypeToken<NotificationResult> typeToken = new TypeToken<NotificationResult>() {
				};
				NotificationResult result = mActivity.parseJsonValue(json, typeToken);
				if (result != null) {
					// Any parsed response counts as reading the notifications, so the unread count
					// becomes "0" and MineFragment receives READ_NOTIFICATION.
					app.loginUser.newNotificationNum="0";
					app.sendMsgToTarget(MineFragment.READ_NOTIFICATION, null, MineFragment.class);
					if (isRefresh) {
						mNotificationAdapter.addItems(result.data);
					} else {
						mNotificationList.pushData(result.data);
					}
					mStart = mNotificationList.getAdapter().getCount();
				}
			}

			@Override
			public void error(String url, AjaxStatus status) {
				// Only non-200 codes replace the list with the error row; other error calls leave
				// the screen unchanged.
				if (status.getCode() != 200) {
					mLoadView.setVisibility(View.GONE);
					mNotificationList.setMode(Mode.BOTH);
					ErrorAdapter errorAdapter = new ErrorAdapter(mContext, new String[]{"加载失败，请点击重试"}, R.layout.list_error_layout, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mNotificationList.setMode(Mode.BOTH);
							// The real adapter is put back before reloading so the new page lands
							// in the notification list rather than beside the error row.
							mNotificationList.setAdapter(mNotificationAdapter);
							loadNotificationData(0, false);
						}
					});
					mNotificationList.setAdapter(errorAdapter);
				}
			}
		});
	}

	@Override
	public String getTitle() {
		return mTitle;
	}

	@Override
	protected void initView(View baseView) {
		super.initView(baseView);

		mActivity.setInVisibleMenu();
		mActivity.initToolBarTakeView(baseView);
		mActivity.setBackIcon(R.drawable.qu_nav_icon_back);
		mActivity.setTitle(getResources().getString(R.string.my_notification));
		mLoadView = baseView.findViewById(R.id.load_layout);
		mNotificationList = (RefreshListWidget) baseView.findViewById(R.id.my_notification_list);
		mNotificationList.setMode(Mode.BOTH);
		mNotificationAdapter = new UserNotificationAdapter(mContext, R.layout.my_message_item, mActivity);
		mNotificationList.setAdapter(mNotificationAdapter);
		ListView refreshableView = mNotificationList.getRefreshableView();
		// 0x00 is fully transparent, letting the layout background show through the list.
		refreshableView.setBackgroundColor(0x00);
		refreshableView.setSmoothScrollbarEnabled(true);
		refreshableView.setFastScrollEnabled(true);
		mNotificationList.setUpdateListener(new UpdateListener() {
			@Override
			public void update(PullToRefreshBase<ListView> refreshView) {
				loadNotificationData(mStart, true);
			}

			@Override
			public void refresh(PullToRefreshBase<ListView> refreshView) {
				loadNotificationData(0, false);

			}
		});
		loadNotificationData(0, false);
	}

	@Override
	public void invoke(WidgetMessage msg) {
		super.invoke(msg);
		switch (msg.type.code) {
		}
	}
}
