/*
 * Binds Course items into the cells of a RecyclerView: title, summary, a date line, a status tag
 * based on the current time, a cover image and, where the layout has one, a review button. The
 * constructor configures the shared Universal Image Loader singleton, and onBindViewHolder then
 * uses it for the covers. setCourseStatus compares the clock with each course's start and end
 * seconds to choose the tag text and background. Items are appended to the base class list through
 * addItem or addItems, which send range notifications so only the new rows are bound. Tapping the
 * review button passes the course's ids, count, title and cover in a Bundle to the review screen.
 */
package com.mitarel.quketang.adapter.Course;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.RecyclerViewListBaseAdapter;
import com.mitarel.quketang.model.Course;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.util.AppUtil;

import java.util.List;

public class CourseGridAdapter extends RecyclerViewListBaseAdapter<Course, CourseGridAdapter.ViewHolder> {

    ActionBarBaseActivity mActivity;

    private Context mContext;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;

    public CourseGridAdapter(Context context,ActionBarBaseActivity activity,int resource) {
        super(context, resource);
        mContext = context;

        mActivity = activity;

        // Covers are cached in memory and on disk, decoded as RGB_565 at two bytes per pixel
        // instead of four, and reduced by an integer sample factor when decoding.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

        mOptions = builder.build();
        // LIFO processing loads the most recently requested covers first, which favours rows just
        // scrolled into view. The weak memory cache lets the garbage collector reclaim bitmaps,
        // and only one size per image URI is kept in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(mOptions).build();
        // init is called on the process-wide singleton, which is the same instance any other
        // ImageLoader.getInstance() caller gets.
        mImageLoader = ImageLoader.getInstance();
        mImageLoader.init(config);
    }

    /**
     * Picks the tag from the current time in epoch seconds. Before startTimeSec it shows 火热报名 with
     * tag_future; strictly between start and end it shows 正在开课 with tag_ing; after endTimeSec it
     * shows 精彩回放 with tag_future when free == 1, otherwise 报名截止 with tag_over. Example: with start
     * 1000 and end 2000, a time of 1500 gives tag_ing, and 2500 with free 0 gives tag_over.
     */
    private void setCourseStatus(ViewHolder vh, Course course) {
        // This text is used when no branch below matches, and in that case the background is left
        // unchanged.
        String statusText = "正在开课";
        long startTime = course.startTimeSec;
        long endTime = course.endTimeSec;

        // Milliseconds are divided by 1000 so the clock is in the same unit as the second-based
        // course times.
        long currentTime = System.currentTimeMillis() / 1000;
        if (currentTime < startTime) {
            statusText = "火热报名";
            vh.courseStatus.setBackground(mContext.getResources().getDrawable(R.drawable.tag_future));
        }

        if (currentTime > startTime && currentTime < endTime) {
            statusText = "正在开课";
            vh.courseStatus.setBackground(mContext.getResources().getDrawable(R.drawable.tag_ing));
        }

        if (currentTime > endTime) {
            if(course.free == 1) {
                statusText = "精彩回放";
                vh.courseStatus.setBackground(mContext.getResources().getDrawable(R.drawable.tag_future));
            } else {
                statusText = "报名截止";
                vh.courseStatus.setBackground(mContext.getResources().getDrawable(R.drawable.tag_over));
            }
        }
        vh.courseStatus.setText(statusText);
    }

    @Override
    public void addItem(Course item) {
        // Appends one course and notifies only its index, which is the new last position.
        mList.add(item);
        notifyItemInserted(mList.size() - 1);
    }

    @Override
    public void addItems(List<Course> result){
        // Example: 10 existing rows plus 5 results gives an inserted range starting at 15 - 5 = 10
        // with count 5; an empty result notifies a count of 0.
        mList.addAll(result);
        notifyItemRangeInserted(mList.size() - result.size(), result.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all rows share one layout and one pool of
        // ViewHolders.
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        super.onBindViewHolder(vh, position);

        final Course item = mList.get(position);

        vh.mCourseTitle.setText(item.title);

        // An empty summary clears the text, so a recycled view keeps no other course's summary.
        if (!TextUtils.isEmpty(item.summary)) {
            vh.courseSummary.setText(item.summary);
        } else {
            vh.courseSummary.setText("");
        }

        // Free courses show a clock icon and the single lesson start time. Other courses show a
        // start–end date range with the icon cleared, which also removes an icon left on a
        // recycled view. Times are in seconds; multiplying by 1000L makes the product a long
        // number of milliseconds, so it cannot overflow as an int.
        if(item.free == 1){
            vh.mCourseDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_time, 0, 0, 0);
            vh.mCourseDate.setText(AppUtil.formatTime(item.lessonStartTime*1000L, "yyyy年MM月dd日 HH:mm"));
        }else{
            vh.mCourseDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            vh.mCourseDate.setText(
                    AppUtil.formatTime(item.startTimeSec*1000L,"yyyy年MM月dd日")
                            + " - "
                            + AppUtil.formatTime(item.endTimeSec*1000L,"MM月dd日"));
        }


        setCourseStatus(vh, item);
        mImageLoader.displayImage(item.coverImg, vh.mCoursePic, mOptions);

        // The button exists only in layouts that include to_review_btn, so cells without it skip
        // the review wiring.
        if(vh.mReviewBtn != null) {
            if (item.myReviewId > 0) {
                vh.mReviewBtn.setText("重新点评");
            }

            // The listener captures this row's item and is replaced on every rebind, so a click
            // uses the course currently bound to the view.
            vh.mReviewBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    b.putInt("courseId", item.id);
                    b.putInt("reviewId", item.myReviewId);
                    b.putInt("reviewCount", item.reviewsCount);
                    b.putString("courseTitle", item.title);
                    b.putString("courseCover", item.coverImg);
                    b.putString("fromWhere", "fromMycourse");

                    mActivity.app.mEngine.runNormalPluginWithBundle("CourseReviewActivity", mActivity, b);
                }
            });

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup vg, int vt) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed
        // only so the root's layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(mResource, vg, false);
        return new ViewHolder(this, view);
    }

    /**
     * ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView courseStatus;
        public TextView mCourseDate;
        public TextView mCourseTitle;
        public TextView courseSummary;
        public ImageView mCoursePic;
        public TextView mStatusTv;
        public Button mReviewBtn;
        final CourseGridAdapter adapter;
        public ViewHolder(CourseGridAdapter a, View v) {
            super(v);
            adapter = a;
            // courseStatus and mStatusTv both look up course_tag_status, so they refer to the same
            // TextView.
            courseStatus = (TextView) v.findViewById(R.id.course_tag_status);
            mCourseDate = (TextView) v.findViewById(R.id.course_date);
            mCourseTitle = (TextView) v.findViewById(R.id.course_title);
            courseSummary = (TextView) v.findViewById(R.id.course_summary);
            mCoursePic = (ImageView) v.findViewById(R.id.course_pic);
            mStatusTv = (TextView) v.findViewById(R.id.course_tag_status);
            mReviewBtn = (Button)v.findViewById(R.id.to_review_btn);
        }
    }

}
