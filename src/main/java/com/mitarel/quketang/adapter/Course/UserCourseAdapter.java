/*
 * Fills list rows with a course's cover image, title, price label and a date line, reusing row
 * views through a ViewHolder stored as the view's tag. The constructor builds the same image
 * options and loader configuration as the review adapter and initializes the shared ImageLoader
 * singleton. getView picks the price label and date format from the course type and price. It then
 * loads the cover with a looping loading animation behind it, or clears the cover when there is no
 * image address.
 */
package com.mitarel.quketang.adapter.Course;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.belroria.EplayerPluginLibary.util.PluginStringUtil;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.ListBaseAdapter;
import com.mitarel.quketang.model.Course;
import com.mitarel.quketang.util.AppUtil;

import java.util.ArrayList;

public class UserCourseAdapter extends ListBaseAdapter<Course> {

    @SuppressWarnings("unused")
    private static final String TAG = "UserCourseAdapter";

    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;

    /**
     * mContext and inflater come from ListBaseAdapter and are used after super() sets them up.
     */
    public UserCourseAdapter(Context ctx, int res) {
        super(ctx, res);

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        mOptions = builder.build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(mOptions)
                .build();
        mImageLoader = ImageLoader.getInstance();
        mImageLoader.init(config);
    }


    @Override
    public void addItems(ArrayList<Course> items) {
        mList.addAll(items);
        // Refreshes the whole list rather than only the appended range.
        notifyDataSetChanged();
    }

    /**
     * ViewHolder, save references of every view -->findViewById at first -->save
     * references here!
     */
    public static class ViewHolder {
        public ImageView mCover;
        public TextView mName;
        public TextView mPrice;
        public TextView mTermDate;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        // A null view means a new row: it inflates the layout and caches its children in a holder.
        // Otherwise the holder is taken back from the recycled view's tag.
        if (view == null) {
            view = inflater.inflate(mResource, null);
            holder = new ViewHolder();
            holder.mCover = (ImageView) view.findViewById(R.id.course_cover);
            holder.mName = (TextView) view.findViewById(R.id.course_title);
            holder.mPrice = (TextView) view.findViewById(R.id.course_price);
            holder.mTermDate = (TextView) view.findViewById(R.id.course_term_date);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The date fields are in seconds and are multiplied by 1000L, giving long milliseconds for
        // AppUtil.formatTime.
        final Course course = mList.get(position);
        holder.mName.setText(course.title);
        holder.mPrice.setText("￥" + course.price);

        // course.type must be non-null, since equals is called on it.
        if (course.type.equals("toBusiness")) {
            // For "toBusiness" courses the price is replaced by a fixed label. The date line shows
            // a range from the start date with year to the end date without year, joined by " - ".
            holder.mPrice.setText("专属课程");
            holder.mTermDate.setText(AppUtil.formatTime(course.startTimeSec * 1000L, "yyyy年MM月dd日") + " - " + AppUtil.formatTime(course.endTimeSec * 1000L, "MM月dd日"));
        } else {
            // A price of exactly 0 shows the 免费 label, with the lesson start time down to hour and
            // minute instead of a range.
            if (course.price == 0) {
                holder.mPrice.setText("免费");
                holder.mTermDate.setText(AppUtil.formatTime(course.lessonStartTime * 1000L, "yyyy年MM月dd日 HH:mm"));
            } else {
                // Any nonzero price shows as "￥" followed by the price as Java string
                // concatenation renders it, e.g. 99 gives "￥99".
                holder.mPrice.setText("￥" + course.price);
                holder.mTermDate.setText(AppUtil.formatTime(course.startTimeSec * 1000L, "yyyy年MM月dd日") + " - " + AppUtil.formatTime(course.endTimeSec * 1000L, "MM月dd日"));
            }
        }

        // Skips loading when coverImg is empty, and clears the cover a recycled view kept from its
        // previous row.
        if (!PluginStringUtil.isEmpty(course.coverImg)) {
            mImageLoader.displayImage(course.coverImg, holder.mCover, mOptions, new ImageLoadingListener() {
                                                                              // Each listener instance is created per request, so
                                                                              // its animationDrawable belongs to this one load. It
                                                                              // is only set in onLoadingStarted, so the stop calls
                                                                              // depend on that callback having run first.
                                                                              AnimationDrawable animationDrawable;
                                                                              @Override
                                                                              public void onLoadingStarted(String imageUri, View view) {
                                                                                  ImageView imageView = ((ImageView) view);
                                                                                  imageView.setBackgroundResource(R.drawable.loading_anim_list);
                                                                                  // The cast requires loading_anim_list to be an
                                                                                  // animation-list drawable; the animation runs as the
                                                                                  // background behind the image.
                                                                                  animationDrawable = (AnimationDrawable) imageView.getBackground();
                                                                                  animationDrawable.start();
                                                                              }

                                                                              @Override
                                                                              public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                                                                  // Only the animation stops on failure; its current
                                                                                  // frame stays as the background.
                                                                                  animationDrawable.stop();
                                                                              }

                                                                              @Override
                                                                              public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                                                                  ((ImageView) view).setImageBitmap(loadedImage);
                                                                                  // The bitmap is drawn over the background, which
                                                                                  // then stops animating.
                                                                                  animationDrawable.stop();
                                                                              }

                                                                              @Override
                                                                              public void onLoadingCancelled(String imageUri, View view) {
                                                                              }
                                                                          }
            );
        } else {
            // Cancels any load still pending for the row this view showed before, so that row's
            // cover cannot arrive here later.
            mImageLoader.cancelDisplayTask(holder.mCover);
            holder.mCover.setImageDrawable(null);
        }

        return view;
    }

}
