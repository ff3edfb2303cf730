/*
 * Lists the works (homework) the user has marked as favorites in a grid managed through
 * HorizontalGridFragment. initGridViewData binds the load view and grid, sets a
 * MyFavoriteWorksAdapter and handles clicks, while getResponseDatas(index) fetches one page from
 * "Homework/favoriteHomework" at offset index with Const.LIMIT items. parseResponse gives the grid
 * the homework list together with the offset and the server's total. With no logged-in user, no
 * request is made, the grid receives null data and the loading view is hidden. Tapping a work
 * opens "WorkPageActivity" with that work's details.
 */
package com.mitarel.quketang.ui.fragment;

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
import com.mitarel.quketang.adapter.Homework.MyFavoriteWorksAdapter;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.homework.Homework;
import com.mitarel.quketang.model.homework.HomeworkResult;
import com.mitarel.quketang.ui.widget.RefreshGridViewWidget;
import com.mitarel.quketang.util.Const;

public class MyFavoriteWorksFragment extends HorizontalGridFragment {

    /**
     * The JSON is read with the activity's Gson into a HomeworkResult; if that is null, the grid's
     * data and paging state are left unchanged.
     */
    final void parseResponse(String response, final int index){
        HomeworkResult homeworkResult = mActivity.gson.fromJson(response,
                new TypeToken<HomeworkResult>(){}.getType()
        );
        Log.d(null, "homeworkResult->" + homeworkResult);
        if (null != homeworkResult){
            mGridView.pushData(homeworkResult.homework);
            // Both the loaded offset and homeworkResult.total go to the grid, so it can page from
            // the server's count rather than from the page size alone.
            mGridView.setStart(index, homeworkResult.total);
        }
    }

    @Override
    public BaseAdapter getAdapter(){
        // Each call builds a fresh adapter using homework_grid_item; initGridViewData creates and
        // assigns its own instance to mAdapter.
        return new MyFavoriteWorksAdapter(mContext, R.layout.homework_grid_item);
    }

    @Override
    public void getResponseDatas(final int index){
        // A logged-out user gets an empty grid without a network call, and the loading view is
        // hidden so it does not keep showing.
        if (app.loginUser == null){
            mGridView.pushData(null);
            mLoadView.setVisibility(View.GONE);
            mGridView.setMode(Mode.BOTH);
        }else {
            mGridView.setMode(Mode.BOTH);
            RequestUrl requestUrl = app.bindUrl("Homework/favoriteHomework",true);
            requestUrl.setParams(new String[]{
                            "start", "" + index,
                            "limit", String.valueOf(Const.LIMIT)
                    });
            mActivity.ajaxPost(requestUrl, new ResultCallback() {
                @Override
                public void callback(String url, String response, AjaxStatus status){
                    // The refresh indicator and mLoadView are put away on both success and error.
                    mGridView.onRefreshComplete();
                    mLoadView.setVisibility(View.GONE);
                    // index is final so the callback records the response against the offset it
                    // was requested for.
                    parseResponse(response, index);
                }

                @Override
                public void error(String url, AjaxStatus status){
                    mGridView.onRefreshComplete();
                    mLoadView.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public String getTitle() {
        return "收藏的作品";
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initGridViewData(View view){

        mLoadView = view.findViewById(R.id.load_layout);

        mGridView = (RefreshGridViewWidget)view.findViewById(R.id.favorite_gridview);
        mGridView.setMode(Mode.BOTH);
        // The empty-state text and image shown here apply only to the favorite-works grid.
        mGridView.setEmptyText(new String[]{"您尚未收藏任何作品"}, R.drawable.bg_icon_brokenheart);

        // mAdapter belongs to the base class and is set before setAdapter so both refer to the
        // same adapter.
        mAdapter = new MyFavoriteWorksAdapter(mContext, R.layout.homework_grid_item);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the adapter holding Homework objects pushed from
                // homeworkResult.homework.
                Homework homework = (Homework) parent.getItemAtPosition(position);

                Bundle bundle = new Bundle();
                bundle.putInt("homeworkId", homework.id);
                bundle.putString("title", homework.title);
                // Unlike the course screens, the work page also receives the cover image's middle
                // field and the content, besides the id and title.
                bundle.putString("picture", homework.coverImg.middle);
                bundle.putString("content", homework.content);
                mActivity.app.mEngine.runNormalPluginWithBundle("WorkPageActivity", mActivity, bundle);
            }
        });
    }
}
