/*
 * Shows the logged-in user's submitted works in a pull-to-refresh grid that loads pages from the
 * server. initView sets up the toolbar and grid, then requests the first page at start 0. Pulling
 * down reloads from 0, and pulling up requests from the start offset the grid keeps. Each response
 * stops the refresh indicator, hides the loading view and hands the JSON to parasHttpDatas, which
 * pushes the works into the grid and advances the stored offset by Const.LIMIT.
 */
package com.mitarel.quketang.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.Homework.MyFavoriteWorksAdapter;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.homework.Homework;
import com.mitarel.quketang.model.homework.HomeworkResult;
import com.mitarel.quketang.ui.widget.RefreshGridViewWidget;
import com.mitarel.quketang.util.Const;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

public class MyWorksFragment extends BaseFragment {
	public static final String TAG = "MyWorksFragment";
	public static final int REFRESH = 8;

	View mLoadView;
	RefreshGridViewWidget mWorksGridView;
	private MyFavoriteWorksAdapter mWorksAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContainerView(R.layout.my_works_fragment);

	}

	private void initActionBar(View view) {
		mActivity.initToolBarTakeView(view);
		mActivity.setBackIcon(R.drawable.qu_nav_icon_back);
		mActivity.setInVisibleMenu();
		mActivity.setTitle(getResources().getString(R.string.my_works_title));
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		initActionBar(view);
		initGridViewData(view);
	}

	@Override
	public String getTitle() {
		return "我的作品";
	}

	@Override
	public void onResume() {
		super.onResume();

		if (null != app.loginUser) {
		}
	}

	public void initGridViewData(View view) {
		mLoadView = view.findViewById(R.id.load_layout);
		mWorksGridView = (RefreshGridViewWidget) view.findViewById(R.id.myworks_gridview);

		// BOTH enables pull-down refresh and pull-up loading, which map to the refresh and update
		// methods set below.
		mWorksGridView.setMode(Mode.BOTH);
		mWorksGridView.setEmptyText(new String[]{"您尚未提交任何作品"}, R.drawable.bg_icon_0);
		mWorksAdapter = new MyFavoriteWorksAdapter(mContext, R.layout.homework_grid_item);
		mWorksGridView.setAdapter(mWorksAdapter);

		mWorksGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 取得列表中点击的作品
				Homework homework = (Homework) parent.getItemAtPosition(position);

				// 传参跳转
				Bundle bundle = new Bundle();
				// Assumes each work has a cover image, whose middle-size image is passed as the
				// picture.
				bundle.putInt("homeworkId", homework.id);
				bundle.putString("title", homework.title);
				bundle.putString("picture", homework.coverImg.middle);
				bundle.putString("content", homework.content);

				mActivity.app.mEngine.runNormalPluginWithBundle("WorkPageActivity", mActivity, bundle);
			}
		});

		setPullToRefreshListener();
		// The first page is requested as soon as the grid is ready.
		returnObjectFromGson(0);
	}

	public void setPullToRefreshListener() {
		mWorksGridView
				.setUpdateListener(new RefreshGridViewWidget.UpdateListener() {

					@Override
					public void refresh(PullToRefreshBase<GridView> refreshView) {
						returnObjectFromGson(0);
					}

					@Override
					public void update(PullToRefreshBase<GridView> refreshView) {
						// getStart returns the offset stored by the last successful parse, so each
						// pull-up asks for the next page.
						returnObjectFromGson(mWorksGridView.getStart());
					}
				});
	}

	public void parasHttpDatas(final int start, final String json){
		HomeworkResult homeworkResult = mActivity.parseJsonValue(json, new TypeToken<HomeworkResult>() {});

		if (null != homeworkResult) {
			// The next start is the requested start plus LIMIT, whatever the number of works
			// returned. For example, start 0 stores LIMIT and the next pull-up asks from LIMIT. A
			// null parse leaves the offset unchanged, so the same page is requested again.
			mWorksGridView.pushData(homeworkResult.homework);
			// 记录下次访问的起始值
			mWorksGridView.setStart(start
					+ Const.LIMIT);
		}
	}

	/**
	 * 请求服务器获取作品列表
	 */
	public void returnObjectFromGson(final int start) {
		RequestUrl requestUrl = app.bindUrl("Homework/getHomeworkListById",true);
		// start and limit page the list. The user id again comes from app.loginUser, which must be
		// set.
		requestUrl.setParams(new String[]{
				"userId", String.valueOf(app.loginUser.id),
				"start", String.valueOf(start),
				"limit", String.valueOf(Const.LIMIT)});

		mActivity.ajaxPost(requestUrl, new ResultCallback() {

			@Override
			public void callback(String url, String jsonString, AjaxStatus status) {
				super.callback(url, jsonString, status);
				// Completing the refresh and hiding the loading view happen before parsing, so the
				// indicator stops even when the response cannot be parsed.
				mWorksGridView.onRefreshComplete();
				//隐藏掉等待刷新
				if (mLoadView.getVisibility() == View.VISIBLE){
					mLoadView.setVisibility(View.GONE);
				}
				parasHttpDatas(start, jsonString);
			}

		});
	}
}
