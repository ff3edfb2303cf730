/*
 * Shows a homework's discussion thread in a RecyclerView. Each row holds one discussion with its
 * author, age, content, date and avatar, and that discussion's replies are inflated beneath it.
 * The constructor needs a WorkDiscussActivity as its context, because rows reach into that
 * activity for the login user, the shared comment box, network posts and reloading. A row's option
 * button either deletes the discussion, when the logged-in user wrote it, or focuses the comment
 * box with this discussion set as the parent. Clicking a name, age or avatar opens the author's
 * user page, using the holder stored as that view's tag.
 */
package com.mitarel.quketang.adapter.Homework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pkmmte.view.CircularImageView;
import com.mitarel.listener.ResultCallback;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.RecyclerViewListBaseAdapter;
import com.mitarel.quketang.core.listener.PluginRunCallback;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.Author;
import com.mitarel.quketang.model.HandlerResult;
import com.mitarel.quketang.model.homework.HomeworkDiscuss;
import com.mitarel.quketang.ui.work.WorkDiscussActivity;
import com.mitarel.quketang.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeworkDiscussListAdapter
        extends RecyclerViewListBaseAdapter<HomeworkDiscuss, HomeworkDiscussListAdapter.ViewHolder> {

    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;
    WorkDiscussActivity mParentActivity;
    /**
     * The activity's shared comment box is looked up once here, and every reply button focuses
     * this same view.
     */
    EditText mDiscussEdit;

    String mDiscussReplyText;

    /**
     * 初始化数据
     *
     * @param context
     *            上下文
     * @param resource
     *            ResId
     */
    public HomeworkDiscussListAdapter(Context context, int resource) {
        super(context, resource);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        mOptions = builder.build();
        // Configures the process-wide ImageLoader singleton with a weak memory cache and one
        // cached size per image. LIFO ordering loads the most recently requested images first,
        // which are usually the rows now on screen.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext).threadPriority(3)
                .denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache()) // 缓存方式
                .tasksProcessingOrder(QueueProcessingType.LIFO).defaultDisplayImageOptions(mOptions).build();
        mImageLoader = ImageLoader.getInstance();
        mImageLoader.init(config);
        // The context is cast to WorkDiscussActivity, so building this adapter with any other
        // Context throws ClassCastException.
        mParentActivity = (WorkDiscussActivity) context;
        mDiscussEdit = (EditText) mParentActivity.findViewById(R.id.work_discuss_edit);
    }

    /**
     * Inflates one reply row, fills it from the reply's user and content, and appends it to the
     * given layout. onBindViewHolder clears that layout before calling this in a loop, so replies
     * do not pile up on a recycled row.
     */
    private void loadDiscussReplyData(HomeworkDiscuss discuss, LinearLayout discussReplyLayout) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.work_discuss_reply_item, null);

        TextView discussReplyName = (TextView) view.findViewById(R.id.work_comment_reply_user_name);
        TextView discussReplyComment = (TextView) view.findViewById(R.id.work_comment_reply_content);
        TextView discussReplyAge = (TextView) view.findViewById(R.id.work_comment_reply_user_age);
        TextView discussReplyTime = (TextView) view.findViewById(R.id.work_comment_reply_time);
        CircularImageView discussReplyAvatar = (CircularImageView) view
                .findViewById(R.id.work_comment_reply_user_avatar);

        discussReplyName.setText(discuss.user.name);
        discussReplyAge.setText(discuss.user.age);
        discussReplyComment.setText(discuss.content);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        long time = discuss.createdTime;
        // The created time is in seconds and Date expects milliseconds, so it is multiplied by
        // 1000; for example, 90 becomes 90000.
        long realTime = time * 1000;
        String strDate = sdf.format(new Date(realTime));
        discussReplyTime.setText(strDate);

        mImageLoader.displayImage(discuss.user.avatar, discussReplyAvatar, mOptions);

        discussReplyLayout.addView(view);
    }

    @Override
    public void addItem(HomeworkDiscuss item) {
        mList.add(item);
        // Only the new last position is announced, so existing rows keep their views and no full
        // rebind happens.
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * Puts a discussion at the top and announces position 0, so every row below shifts down by
     * one.
     */
    public void addItem2First(HomeworkDiscuss item) {
        mList.add(0, item);
        notifyItemInserted(0);
    }

    @Override
    public void addItems(List<HomeworkDiscuss> items) {
        mList.addAll(items);
        // The inserted range starts at the old size. With 5 rows and 3 new items, the size becomes
        // 8 and positions 5 to 7 are announced.
        notifyItemRangeInserted((mList.size() - items.size()), items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is type 1, which is the only type onCreateViewHolder builds a holder for.
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeworkDiscuss discuss = mList.get(position);
        // The author is stored on the holder so onAuthorClickListener can pass this row's author;
        // that listener reads the holder from the clicked view's tag.
        holder.mAuthor = discuss.user;
        holder.mUserName.setText(discuss.user.name);
        holder.mUserAge.setText(discuss.user.age);
        holder.mCommentContent.setText(discuss.content);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        long time = discuss.createdTime;
        long realTime = time * 1000;
        String strDate = sdf.format(new Date(realTime));
        holder.mReplyTime.setText(strDate);
        mImageLoader.displayImage(discuss.user.avatar, holder.mUserAvatar, mOptions);

        // A recycled holder still carries the previous discussion's reply views, so they are
        // removed before this discussion's replies are added.
        holder.mDiscussReplyContent.removeAllViews();
        ViewGroup.LayoutParams layoutParams = holder.mDiscussReplyContent.getLayoutParams();
        // A copy of the current params is edited and set back. The 8dp top gap appears only when
        // replies exist and collapses to zero otherwise.
        LinearLayout.LayoutParams newLayoutParams = new LinearLayout.LayoutParams(layoutParams);
        if (discuss.replies != null && discuss.replies.length > 0) {
            newLayoutParams.topMargin = ViewUtils.dipToPx(mContext, 8.0f);
            HomeworkDiscuss[] replies = discuss.replies;
            for (HomeworkDiscuss reply : replies) {
                loadDiscussReplyData(reply, holder.mDiscussReplyContent);
            }
        } else {
            newLayoutParams.topMargin = 0;
        }
        holder.mDiscussReplyContent.setLayoutParams(newLayoutParams);

        holder.mUserName.setOnClickListener(onAuthorClickListener);
        holder.mUserAvatar.setOnClickListener(onAuthorClickListener);
        holder.mUserAge.setOnClickListener(onAuthorClickListener);

        // The current user sees Delete on discussions they wrote and Reply on everyone else's.
        // With no login user, every row shows Reply.
        if (mParentActivity.app.loginUser != null && mParentActivity.app.loginUser.id == discuss.user.id) {
            holder.mOptionImageView.setImageDrawable(mParentActivity.getResources().getDrawable(
                    R.drawable.qu_btn_delete_n));
            holder.mOptionTextView.setText("删除");

            holder.mOptionBtn.setOnClickListener(new View.OnClickListener() {
                // The delete URL is bound once per listener, and the discussion id is set as its
                // parameter only at click time.
                private RequestUrl url = mParentActivity.app.bindUrl("Homework/discussDelete", true);

                @Override
                public void onClick(View v) {
                    url.setParams(new String[] { "discussId", String.valueOf(discuss.id) });
                    mParentActivity.ajaxPost(url, new ResultCallback() {
                        @Override
                        public void callback(String url, String jsonStr, AjaxStatus status) {
                            HandlerResult result = mParentActivity.gson.fromJson(jsonStr,
                                    new TypeToken<HandlerResult>() {
                                    }.getType());
                            // A response whose success field is null counts as a failure.
                            // Otherwise the activity reloads its data, so the deleted row goes
                            // away.
                            if (result.success == null) {
                                mParentActivity.longToast("删除失败");
                            } else {
                                mParentActivity.longToast("删除成功");
                                mParentActivity.loadData();
                            }
                        }

                        @Override
                        public void update(String url, String jsonStr, AjaxStatus status) {

                        }
                    });
                }
            });
        } else {
            holder.mOptionImageView.setImageDrawable(mParentActivity.getResources().getDrawable(
                    R.drawable.qu_btn_reply_n));
            holder.mOptionTextView.setText("回复");
            holder.mOptionBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The comment box is made focusable before requestFocus, which a non-focusable
                    // view would ignore. The discussion id is then handed to the activity through
                    // setParentId.
                    mDiscussEdit.setFocusable(true);
                    mDiscussEdit.setFocusableInTouchMode(true);
                    mParentActivity.setParentId(discuss.id);
                    mDiscussEdit.requestFocus();

                    InputMethodManager im = (InputMethodManager) mContext
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Shows the soft keyboard so the user can type the reply straight away.
                    im.showSoftInput(mDiscussEdit, 0);
                }
            });
        }
    }

    /**
     * One listener is shared by every row. The tag on the clicked view, set in the ViewHolder
     * constructor, is that row's holder. Its mAuthor is sent to UserPageActivity under the key
     * user_data, and the tag is read inside setIntentData when the plugin builds its start intent.
     */
    View.OnClickListener onAuthorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mParentActivity.app.mEngine.runNormalPlugin("UserPageActivity", mParentActivity, new PluginRunCallback() {
                @Override
                public void setIntentData(Intent startIntent) {
                    ViewHolder holder = (ViewHolder) v.getTag();
                    startIntent.putExtra("user_data", holder.mAuthor);
                }
            });
        }
    };

    private TextWatcher discussEditWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            if (mDiscussReplyText.length() > 0 && start <= mDiscussReplyText.length()) {
                mDiscussEdit.setText(mDiscussEdit.getText().toString().replaceAll(mDiscussReplyText, ""));
            }
            mDiscussReplyText = "";
        }
    };

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        // The view is inflated against the parent but not attached, so the item gets the
        // RecyclerView's layout params.
        View itemView = LayoutInflater.from(mContext).inflate(mResource, parent, false);
        switch (viewType) {
        case 1:
            holder = new ViewHolder(itemView);
            break;
        }
        return holder;
    }

    /**
     * Caches one discussion row's views along with the author last bound to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CircularImageView mUserAvatar;
        TextView mUserName;
        TextView mUserAge;
        TextView mCommentContent;
        TextView mReplyTime;

        RelativeLayout mOptionBtn;
        ImageView mOptionImageView;
        TextView mOptionTextView;

        LinearLayout mDiscussReplyContent;

        Author mAuthor;

        public ViewHolder(View itemView) {
            super(itemView);
            mUserAvatar = (CircularImageView) itemView.findViewById(R.id.work_discuss_user_avatar);
            mUserName = (TextView) itemView.findViewById(R.id.work_discuss_user_name);
            mUserAge = (TextView) itemView.findViewById(R.id.work_discuss_user_age);
            mCommentContent = (TextView) itemView.findViewById(R.id.work_discuss_content);
            mReplyTime = (TextView) itemView.findViewById(R.id.work_comment_time);

            mOptionBtn = (RelativeLayout) itemView.findViewById(R.id.work_discuss_option);
            mOptionImageView = (ImageView) itemView.findViewById(R.id.work_discuss_option_image);
            mOptionTextView = (TextView) itemView.findViewById(R.id.work_discuss_option_text);

            mDiscussReplyContent = (LinearLayout) itemView.findViewById(R.id.work_discuss_reply_content);

            // The three author views carry this holder as their tag, which is how
            // onAuthorClickListener finds the row's author.
            mUserAvatar.setTag(this);
            mUserName.setTag(this);
            mUserAge.setTag(this);
        }
    }
}
