/*
 * Shows course reviews in a RecyclerView, one row per review with the reviewer's name, avatar,
 * text, star rating and creation date. The constructor requires a CourseReviewsListActivity as its
 * context, builds one set of display options and initializes the shared ImageLoader singleton with
 * them. onCreateViewHolder inflates mResource for view type 1, the only type getItemViewType
 * returns. onBindViewHolder fills a ViewHolder and stores the review's Author in it. The one click
 * listener reads that holder back from the clicked view's tag and hands its author to the
 * "UserPageActivity" plugin run through the activity's engine.
 */
package com.mitarel.quketang.adapter.Course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pkmmte.view.CircularImageView;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.RecyclerViewListBaseAdapter;
import com.mitarel.quketang.core.listener.PluginRunCallback;
import com.mitarel.quketang.model.Author;
import com.mitarel.quketang.model.course.CourseReview;
import com.mitarel.quketang.ui.course.CourseReviewsListActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CourseReviewListAdapter extends RecyclerViewListBaseAdapter<CourseReview, CourseReviewListAdapter.ViewHolder> {

    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;
    CourseReviewsListActivity mContext;

    public CourseReviewListAdapter(Context ctx, int res) {
        super(ctx, res);
        // A context of any other class makes this cast throw ClassCastException, so the adapter
        // can only be built from that activity.
        mContext = (CourseReviewsListActivity) ctx;
        //ImgLoader init
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        // The options used everywhere come from this build. RGB_565 stores 2 bytes per pixel
        // instead of 4, and IN_SAMPLE_INT scales images down by whole-number factors.
        mOptions = builder.build();

        // LIFO loads the most recently requested images first, which are the rows just scrolled
        // into view. The weak memory cache and denyCacheImageMultipleSizesInMemory keep fewer
        // decoded bitmaps in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                mContext)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(mOptions)
                .build();
        // ImageLoader is a process-wide singleton, and UserCourseAdapter initializes the same
        // instance with its own configuration.
        mImageLoader = ImageLoader.getInstance();
        mImageLoader.init(config);
    }

    @Override
    public void addItem(CourseReview item) {
        mList.add(item);
        // The new item sits at the last index, so a list of 4 reports an insertion at position 4.
        notifyItemInserted(mList.size() - 1);
    }

    @Override
    public void addItems(List<CourseReview> items) {
        mList.addAll(items);
        // The start index is the new size minus the added count: 5 existing plus 3 added gives
        // size 8, so the range starts at 5 with length 3.
        notifyItemRangeInserted(mList.size() - items.size(), items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay 1, because onCreateViewHolder builds a holder only for case 1.
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CourseReview review = mList.get(position);
        // Kept on the holder so onAuthorClickListener can reach the author through the view's tag.
        holder.mAuthor = review.user;
        holder.mUserName.setText(review.user.name);
        holder.mContent.setText(review.content);
        holder.mRatingBar.setRating((float) review.rating);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // createdTime is in seconds. The 1000L literal makes the product long milliseconds, which
        // are then formatted in the device's default time zone.
        holder.mReviewTime.setText(sdf.format(new Date(review.createdTime * 1000L)));
        mImageLoader.displayImage(review.user.avatar, holder.mUserAvatar, mOptions);

        // One listener instance serves every row; the tag set in the ViewHolder constructor tells
        // it which author was clicked.
        holder.mUserName.setOnClickListener(onAuthorClickListener);
        holder.mUserAvatar.setOnClickListener(onAuthorClickListener);
    }

    ;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 1.
        ViewHolder vh = null;
        View view = LayoutInflater.from(mContext).inflate(mResource, parent, false);
        switch (viewType) {
            case 1:
                vh = new ViewHolder(this, view);
                break;
        }

        return vh;
    }

    /**
     * ViewHolder, save references of every view -->findViewById at first -->save
     * references here!
     */

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CourseReviewListAdapter adapter;
        CircularImageView mUserAvatar;
        TextView mUserName;
        TextView mReviewTime;
        TextView mContent;
        RatingBar mRatingBar;
        /**
         * Overwritten on every bind, so a recycled holder always carries the author of the row it
         * currently shows.
         */
        Author mAuthor;


        public ViewHolder(CourseReviewListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            mUserAvatar = (CircularImageView) itemView.findViewById(R.id.user_avatar);
            mUserName = (TextView) itemView.findViewById(R.id.course_review_user_name);
            mReviewTime = (TextView) itemView.findViewById(R.id.course_review_time);
            mContent = (TextView) itemView.findViewById(R.id.course_review_content);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.course_review_rating);
            // Only these two views carry the holder tag, matching the two views that get
            // onAuthorClickListener.
            mUserAvatar.setTag(this);
            mUserName.setTag(this);
        }


    }


    View.OnClickListener onAuthorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            mContext.app.mEngine.runNormalPlugin("UserPageActivity", mContext, new PluginRunCallback() {
                @Override
                public void setIntentData(Intent startIntent) {
                    // The author travels to the started page as the "user_data" extra.
                    startIntent.putExtra("user_data", ((ViewHolder) v.getTag()).mAuthor);
                }
            });
        }
    };
}
