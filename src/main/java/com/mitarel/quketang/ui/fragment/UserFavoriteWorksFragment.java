package com.mitarel.quketang.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.Homework.UserFavoriteWorksAdapter;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.homework.Homework;
import com.mitarel.quketang.model.homework.HomeworkResult;
import com.mitarel.quketang.ui.widget.RefreshGridViewWidget;
import com.mitarel.quketang.util.Const;

public class UserFavoriteWorksFragment extends HorizontalGridFragment
{
	/**
	 * Read from "favorite_user_id" in onAttach; 0 until then.
	 */
	private int mUserId;
	
    final void parseResponse(String response, int start)
    {
    	// An empty or null body makes Gson return null, and the grid is then left as it was.
    	HomeworkResult homeworkResult = mActivity.gson.fromJson(response,
                new TypeToken<HomeworkResult>() {}.getType());
    	Log.d(null, "homeworkResult->" + homeworkResult);
    	
    	if (homeworkResult != null) {
    		mGridView.pushData(homeworkResult.homework);
            // Pairs the offset this page was requested at with the server's total.
            mGridView.setStart(start, homeworkResult.total);
        }
    }
	
	@Override
	public BaseAdapter getAdapter()
	{
		return new UserFavoriteWorksAdapter(mContext, R.layout.homework_grid_item);
	}
	
	@Override
	public void getResponseDatas(final int start)
	{
		RequestUrl url = app.bindUrl("Homework/favoriteHomework", true);
		// limit is always Const.LIMIT; start comes from the caller.
		url.setParams("userId", String.valueOf(mUserId), "start", start+"", "limit", String.valueOf(Const.LIMIT));

        mActivity.ajaxPost(url, new ResultCallback() {

            @Override
            public void callback(String url, String response, AjaxStatus ajaxStatus) {
                // Resetting the indicator first means a parse exception cannot leave it spinning.
                mGridView.onRefreshComplete();
        		mLoadView.setVisibility(View.GONE);
        		parseResponse(response, start);
            }
            
            @Override
            public void error(String url, AjaxStatus ajaxStatus)
            {
            	// Errors hide the loading view and leave the current data untouched.
            	mGridView.onRefreshComplete();
        		mLoadView.setVisibility(View.GONE);
            }
        });
	}
	
	@Override
	public String getTitle()
	{
		return "收藏的作品";
	}

	@Override
	public void initGridViewData(View view)
	{
		mLoadView = view.findViewById(R.id.load_layout);
		mGridView = (RefreshGridViewWidget)view.findViewById(R.id.favorite_gridview);
		mGridView.setMode(Mode.BOTH);
		mGridView.setEmptyText(new String[] {"您尚未收藏任何作品"}, R.drawable.bg_icon_brokenheart);
		mAdapter = new UserFavoriteWorksAdapter(mContext, R.layout.homework_grid_item);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,
                    View v, int position, long id)
			{
				// The item must carry a non-null coverImg, because its middle image is read
				// directly for the "picture" extra.
				Homework homework = (Homework)parent.getItemAtPosition(position);
				Bundle bundle = new Bundle();
				bundle.putInt("homeworkId", homework.id);
				bundle.putString("title", homework.title);
				bundle.putString("picture", homework.coverImg.middle);
				bundle.putString("content", homework.content);
				mActivity.app.mEngine.runNormalPluginWithBundle("WorkPageActivity", mActivity, bundle);
			}
		});
	}
	 
	public void onAttach(Activity activity)
 	{
        super.onAttach(activity);
        // A missing key yields 0 from getInt; missing arguments throw here.
        mUserId = getArguments().getInt("favorite_user_id");
    }
	 
	protected void initView(View v)
    {
        super.initView(v);
    }

    public void onCreate(Bundle bundle)
    {
    	super.onCreate(bundle);
    }
}
