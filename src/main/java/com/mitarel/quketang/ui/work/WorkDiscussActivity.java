/*
 * Shows the discussion thread for one homework item and posts new comments or replies to it.
 * onCreate reads the homework id and comment count from the launching intent, binds the views,
 * then calls loadData, which fetches up to 100 discussions and hands them to a fresh adapter. The
 * submit listener posts the edit text together with the current parentId. On success it clears the
 * field, hides the keyboard, resets parentId to 0 and reloads the whole list. parentId is shared
 * state: setParentId can switch the next post into a reply, and only top-level posts raise the
 * count shown in the title.
 */
package com.mitarel.quketang.ui.work;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.Homework.HomeworkDiscussListAdapter;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.homework.HomeworkDiscuss;
import com.mitarel.quketang.model.homework.HomeworkDiscussResult;
import com.mitarel.quketang.ui.ActionBarBaseActivity;

import java.lang.reflect.Type;

public class WorkDiscussActivity extends ActionBarBaseActivity {

    private static final String TAG = "WorkDiscussActivity";

    EditText mDiscussEdit;
    private Button mDiscussSubmit;
    RecyclerView mDiscussListView;
    int mHomeworkId;
    /**
     * Title counter seeded from the intent. It is only changed locally after a successful
     * top-level post and is never re-read from the server response.
     */
    int discussionCount;
    /**
     * 0 means a top-level comment and any other value means a reply to that discussion; it is sent
     * with every post and reset to 0 after each successful one.
     */
    int parentId;

    HomeworkDiscussListAdapter adapter;

    private View.OnClickListener onDiscussSubmitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final String content = mDiscussEdit.getText().toString();
            // Only an empty field is rejected, before any request; text made only of spaces has a
            // non-zero length and is still sent.
            if (content.length() == 0) {
                longToast("请输入评论");
                return;
            }
            RequestUrl url = app.bindUrl("Homework/discuss", true);
            // Parameters are a flat array of alternating key and value strings, so each name must
            // stay directly before its value.
            url.setParams(new String[]{
                            "workId", String.valueOf(mHomeworkId),
                            "content", String.valueOf(content),
                            "parentId", String.valueOf(parentId),
                    }
            );
            mActivity.ajaxPost(url, new ResultCallback() {
                @Override
                public void update(String url, String response, AjaxStatus status) {

                }

                @Override
                public void callback(String url, String response, AjaxStatus status) {
                    Type type = new TypeToken<HomeworkDiscuss>() {
                    }.getType();
                    HomeworkDiscuss discuss = mActivity.gson.fromJson(response, type);
                    // A null parse result, such as from an empty response, or an answer without a
                    // discussion (the server's error) is treated as a failed post: the text stays in
                    // the field and parentId is kept.
                    if (null == discuss || discuss.id == 0) {
                        longToast("加载作品信息出现错误！请尝试重新打开！");
                    } else {
                        // Replies leave the count alone; e.g. with a count of 5, a top-level post
                        // retitles the screen to "6条评论" while a reply keeps it at 5.
                        if (parentId == 0) {
                            discussionCount = discussionCount + 1;
                            setTitle(discussionCount + "条评论");
                        }
                        mDiscussEdit.setText("");
                        mDiscussListView.getLayoutManager().scrollToPosition(0);
                        InputMethodManager imm = (InputMethodManager)
                                getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mDiscussEdit.getWindowToken(), 0);
                        longToast("评论成功");
                        // Reset before reloading so the next submit is a top-level comment unless
                        // setParentId is called again.
                        setParentId(0);
                        loadData();
                    }

                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInVisibleMenu();
        setContentView(R.layout.work_discuss_layout);
        initToolBar();
        setBackIcon(R.drawable.qu_nav_icon_back);
        initIntentData();
        initViews();
        loadData();
    }


    private void initIntentData() {
        Intent intent = getIntent();
        // Without an intent both fields stay 0, giving the title "0条评论" and a request for homework
        // id 0.
        if (intent != null){
            mHomeworkId = intent.getIntExtra("homeworkId", 0);
            discussionCount = intent.getIntExtra("discussionCount",0);
        }
    }

    private void initViews() {
        mDiscussEdit = (EditText)findViewById(R.id.work_discuss_edit);
        mDiscussSubmit = (Button)findViewById(R.id.work_discuss_submit);
        mDiscussListView = (RecyclerView)findViewById(R.id.work_discuss_list);
        setTitle(discussionCount + "条评论");
        mDiscussSubmit.setOnClickListener(onDiscussSubmitClickListener);
        mDiscussEdit.getBackground().setColorFilter(getResources().getColor(R.color.color_4f331a), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Each call builds a new adapter and layout manager, so a reload shows only the freshly
     * fetched items instead of adding them to the old list.
     */
    public void loadData() {
        adapter = new HomeworkDiscussListAdapter(mContext, R.layout.work_discuss_item);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mDiscussListView.setLayoutManager(mLayoutManager);
        mDiscussListView.setAdapter(adapter);
        RequestUrl url = app.bindUrl("Homework/getDiscussion", false);
        // Fixed window of offset 0 and limit 100, so discussions past the first 100 are not
        // requested.
        url.setParams(new String[]{"homeworkId", "" + mHomeworkId,
                        "start", String.valueOf(0),
                        "limit", String.valueOf(100),
                }
        );
        mActivity.ajaxPost(url, new ResultCallback() {
            @Override
            public void update(String url, String response, AjaxStatus status) {

            }

            @Override
            public void callback(String url, String response, AjaxStatus status) {
                Type type = new TypeToken<HomeworkDiscussResult>() {
                }.getType();
                HomeworkDiscussResult result = mActivity.gson.fromJson(response, type);
                // A non-null result's discussData goes to the adapter unchecked.
                if (null == result) {
                    longToast("加载作品信息出现错误！请尝试重新打开！");
                } else {
                    adapter.addItems(result.discussData);
                }
            }
        });
    }

    /**
     * Public so code outside this activity can make the next submitted comment a reply to the
     * given discussion.
     */
    public void setParentId(int parentId){
        this.parentId = parentId;
    }

}
