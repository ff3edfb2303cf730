/*
 * Shows one user's submitted homework works in a pull-to-refresh grid that pages through a server
 * list. onAttach reads the user id and an optional title from the arguments, and onCreate sets the
 * layout. initView then sets up the toolbar and the grid and requests the first page at offset 0.
 * Pulling down requests offset 0 again, and pulling up requests from the grid's stored start. Each
 * response stops the refresh indicator, hides the loading view, pushes the parsed works and moves
 * the stored start forward by one page.
 */
package com.mitarel.quketang.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import com.belroria.EplayerPluginLibary.util.PluginStringUtil;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.Homework.UserFavoriteWorksAdapter;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.homework.Homework;
import com.mitarel.quketang.model.homework.HomeworkResult;
import com.mitarel.quketang.ui.widget.RefreshGridViewWidget;
import com.mitarel.quketang.ui.widget.RefreshGridViewWidget.UpdateListener;
import com.mitarel.quketang.util.Const;

public class UserWorksFragment extends BaseFragment {
    public static final String TAG = "UserWorksFragment";
    /**
     * BUNDLE 用户ID
     */
    public static final String WORK_USER_ID = "work_user_id";

    // UI CONTROLS
    RefreshGridViewWidget mWorksGridView;

    public static final int REFRESH = 8;
    private String mTitle;
    /**
     * Sent to the server as the userId parameter of every page request.
     */
    private int mUserId;
    View mLoadView;
    private UserFavoriteWorksAdapter mWorksAdapter;

    @Override
    protected void initView(View view) {
        super.initView(view);
        initActionBar(view);
        initGridViewData(view);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        // getArguments() must not be null here. A missing id reads as 0, and a missing title reads
        // as null, which initActionBar then replaces with the default string.
        mUserId = bundle.getInt(WORK_USER_ID);
        mTitle = bundle.getString("title");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContainerView(R.layout.user_works_fragment);
    }

    /**
     * 初始化actionbar
     *
     * @param fragmentView
     */
    private void initActionBar(View fragmentView) {
        mActivity.initToolBarTakeView(fragmentView);
        mActivity.setBackIcon(R.drawable.qu_nav_icon_back);
        mActivity.setInVisibleMenu();
        // A null or blank title falls back to the my_works_title resource.
        if (PluginStringUtil.isNotBlank(mTitle)) {
            mActivity.setTitle(mTitle);
        } else {
            String title = getResources().getString(R.string.my_works_title);
            mActivity.setTitle(title);
        }
    }

    /**
     * 初始化GridView 数据
     */
    public void initGridViewData(View fragmentView) {
        mLoadView = fragmentView.findViewById(R.id.load_layout);
        mWorksGridView = (RefreshGridViewWidget) fragmentView.findViewById(R.id.user_works_gridview);
        // BOTH turns on pull-down and pull-up, which the listener set below maps to refresh and
        // update.
        mWorksGridView.setMode(Mode.BOTH);
        mWorksGridView.setEmptyText(new String[]{"您尚未提交任何作品"}, R.drawable.bg_icon_0);
        mWorksAdapter = new UserFavoriteWorksAdapter(mContext, R.layout.homework_grid_item);
        mWorksGridView.setAdapter(mWorksAdapter);
        mWorksGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are Homework objects supplied by the adapter. coverImg must be non-null
                // for the picture lookup below.
                Homework homework = (Homework) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putInt("homeworkId", homework.id);
                bundle.putString("title", homework.title);
                bundle.putString("picture", homework.coverImg.middle);
                bundle.putString("content", homework.content);
                // Opens the work page plugin by name, passing the homework's id, title, cover
                // image and content in the bundle.
                mActivity.app.mEngine.runNormalPluginWithBundle("WorkPageActivity", mActivity, bundle);
            }
        });
        setPullToRefreshListener();
        // Loads the first page as soon as the grid is ready.
        returnObjectFromGson(0);
    }

    public void parasHttpDatas(int start, String jsonString) {
        HomeworkResult serverResult = mActivity.parseJsonValue(jsonString, new TypeToken<HomeworkResult>() {
        });

        // When parsing gives null, nothing is pushed and start is not advanced, so the next
        // pull-up asks for the same offset again.
        if (serverResult != null) {
            mWorksGridView.pushData(serverResult.homework);
            // The next offset is the requested start plus one page; with a limit of 10, a page
            // fetched at 20 sets the next start to 30.
            mWorksGridView.setStart(start + Const.LIMIT);
        }
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void returnObjectFromGson(final int start) {
        RequestUrl sendUrl = app.bindUrl("Homework/getHomeworkListById", true);
        // Parameters are alternating name and value pairs for userId, start and limit.
        sendUrl.setParams(new String[]{"userId", String.valueOf(mUserId), "start", String.valueOf(start), "limit", String.valueOf(Const.LIMIT)});

        mActivity.ajaxPost(sendUrl, new ResultCallback() {

            @Override
            public void callback(String url, String jsonString, AjaxStatus status) {
                super.callback(url, jsonString, status);
                // Runs before parsing, so the refresh indicator stops and the loading view hides
                // even when the response cannot be parsed.
                mWorksGridView.onRefreshComplete();
                if (mLoadView.getVisibility() == View.VISIBLE) {
                    mLoadView.setVisibility(View.GONE);
                }
                parasHttpDatas(start, jsonString);
            }
        });

    }

    /**
     * 下拉刷新监听
     */
    public void setPullToRefreshListener() {
        mWorksGridView.setUpdateListener(new UpdateListener() {

            @Override
            public void refresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-down always asks again from offset 0.
                returnObjectFromGson(0);
            }

            @Override
            public void update(PullToRefreshBase<GridView> refreshView) {
                // Pull-up continues from the offset saved by the last successful parse.
                int start = mWorksGridView.getStart();
                returnObjectFromGson(start);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (app.loginUser == null) {
            return;
        }
    }
}
