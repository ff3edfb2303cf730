/*
 * Fills list rows with a course's title, price label, start–end dates and a cover image loaded
 * asynchronously through the Universal Image Loader singleton. The constructor builds shared
 * display options and initializes the loader. addItems appends data and redraws the list. getView
 * recycles rows through ViewHolder, and each cover request gets its own listener that shows an
 * animated placeholder while the image loads.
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

/**
 * 我的课程
 * 
 */
public class MyCourseAdapter extends ListBaseAdapter<Course> {

    private static final String TAG = "MyCourseAdapter";
    /**
     * Passed to every cover request, so all rows share memory and disk caching, RGB_565 decoding
     * and in-sample scaling.
     */
    private DisplayImageOptions mOptions;
    private ImageLoader mImageLoader;

    public MyCourseAdapter(Context mContext, int mResource) {
        super(mContext, mResource);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // The chained build() result is discarded; mOptions comes from the second build() on the
        // same builder, so settings must be applied before that call.
        builder.cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        this.mOptions = builder.build();

        // Uses lower-priority threads, keeps one cached size per image, and holds a weakly
        // referenced memory cache. LIFO order serves the newest requests first, so rows that have
        // just come into view load before older queued ones.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(mOptions)
                .build();

        // ImageLoader is process-wide, so this init affects every user of it; the library keeps
        // the first configuration and ignores later init calls.
        mImageLoader = ImageLoader.getInstance();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void addItems(ArrayList<Course> courses) {
        mList.addAll(courses);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when there is no view to recycle, and stores the child views in a
        // ViewHolder tag so findViewById runs once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(mResource, null);
            holder = new ViewHolder();
            holder.mCover = (ImageView) convertView.findViewById(R.id.course_cover);
            holder.mName = (TextView) convertView.findViewById(R.id.course_title);
            holder.mPrice = (TextView) convertView.findViewById(R.id.course_price);
            holder.mTermDate = (TextView) convertView.findViewById(R.id.course_term_date);
            convertView.setTag(holder);
        } else {
            // A recycled row keeps its previous cover image until a new load replaces it; when
            // coverImg is empty the old cover is cleared below.
            holder = (ViewHolder) convertView.getTag();
        }

        Course course = mList.get(position);
        holder.mName.setText(course.title);
        // A price of zero or less shows the open-course label; a price of 99 shows ￥ followed by
        // 99.
        if (course.price <= 0) {
            holder.mPrice.setText("公开课");
        } else {
            holder.mPrice.setText("￥" + course.price);
        }

        // Seconds are multiplied by 1000L as a long, so 3,000,000 s becomes 3,000,000,000 ms
        // without int overflow; the start shows the year and the end shows only month and day.
        String strStartTime = AppUtil.formatTime(course.startTimeSec * 1000L, "yyyy年MM月dd日");
        String strEndTime = AppUtil.formatTime(course.endTimeSec * 1000L, "MM月dd日");
        holder.mTermDate.setText(strStartTime + " - " + strEndTime);
        // A new listener is made per request, so animationDrawable belongs to this single load
        // into this ImageView.
        if (!PluginStringUtil.isEmpty(course.coverImg)) {
            mImageLoader.displayImage(course.coverImg, holder.mCover, mOptions, new ImageLoadingListener() {

                AnimationDrawable animationDrawable;

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    ImageView iv = (ImageView) view;
                    iv.setBackgroundResource(R.drawable.loading_anim_list);
                    animationDrawable = (AnimationDrawable) iv.getBackground();
                    animationDrawable.start();
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    animationDrawable.stop();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    ImageView iv = (ImageView) view;
                    iv.setImageBitmap(bitmap);
                    animationDrawable.stop();
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }
            });
        } else {
            // Cancelling stops an earlier row's pending cover load from arriving in this recycled
            // view after it has been cleared.
            mImageLoader.cancelDisplayTask(holder.mCover);
            holder.mCover.setImageDrawable(null);
        }
        return convertView;
    }

    public static class ViewHolder {
        public ImageView mCover;
        public TextView mName;
        public TextView mPrice;
        public TextView mTermDate;
    }
}
