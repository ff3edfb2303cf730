/*
 * Fills list rows for favourite works with the title, author name, author avatar and work picture,
 * loading images through the Universal Image Loader singleton. The constructor sets up the shared
 * options and the loader. addItems appends data and redraws the list. getView reuses rows through
 * ViewHolder and loads the middle-size work picture with a listener that animates a placeholder
 * until the picture arrives.
 */
package com.mitarel.quketang.adapter.Homework;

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
import com.mitarel.quketang.model.homework.Homework;

import java.util.ArrayList;

/**
 * 我喜欢的作品(关注)
 * 
 */
public class MyFavoriteWorksAdapter extends ListBaseAdapter<Homework> {

    private static final String TAG = "MyFavoriteWorksAdapter";

    /**
     * Caching, RGB_565 and in-sample scaling settings used for both avatar and work-picture
     * requests.
     */
    private DisplayImageOptions mOptions;
    private ImageLoader mImageLoader;

    public MyFavoriteWorksAdapter(Context mContext, int mResource) {
        super(mContext, mResource);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // As in the course adapter, the chained build() is discarded and mOptions comes from the
        // second build().
        builder.cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        this.mOptions = builder.build();

        // Lower thread priority, one cached size per image, weak memory cache and newest-first
        // task order, as in the course list.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(mOptions)
                .build();

        // Any adapter calling init here shares the same singleton, and only its first
        // configuration applies.
        mImageLoader = ImageLoader.getInstance();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void addItems(ArrayList<Homework> homeWorks) {
        mList.addAll(homeWorks);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when nothing is recycled; its views are cached in the tag
        // for later reuse.
        if (convertView == null) {
            convertView = inflater.inflate(mResource, null);
            holder = new ViewHolder();
            holder.mWorkPic = (ImageView) convertView.findViewById(R.id.work_list_pic);
            holder.mAuthorPic = (ImageView) convertView.findViewById(R.id.author_avatar);
            holder.mWorkTitle = (TextView) convertView.findViewById(R.id.work_title);
            holder.mAuthorName = (TextView) convertView.findViewById(R.id.author_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Homework homework = mList.get(position);
        holder.mWorkTitle.setText(homework.title);
        // Expects homework.author to be set; the avatar loads with the shared options only,
        // without the animated placeholder used for the work picture.
        holder.mAuthorName.setText(homework.author.name);
        ImageLoader.getInstance().displayImage(homework.author.avatar, holder.mAuthorPic, mOptions);
        // Requires coverImg to be non-null; only the middle-size image is shown, and an empty
        // value skips loading and clears any recycled picture.
        if (!PluginStringUtil.isEmpty(homework.coverImg.middle)) {
            mImageLoader.displayImage(homework.coverImg.middle, holder.mWorkPic, mOptions, new ImageLoadingListener() {

                // Set in onLoadingStarted and used by the later callbacks of this same request.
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
                    // The bitmap is drawn over the background and the animation is halted.
                    ImageView iv = (ImageView) view;
                    iv.setImageBitmap(bitmap);
                    animationDrawable.stop();
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }
            });
        } else {
            // Cancelling first keeps a previous row's pending picture load from filling this
            // reused view after it is cleared.
            mImageLoader.cancelDisplayTask(holder.mWorkPic);
            holder.mWorkPic.setImageDrawable(null);
        }
        return convertView;
    }

    /**
     * Holds a row's child views so reused rows skip the findViewById lookups.
     */
    public static class ViewHolder {
        public ImageView mWorkPic;
        public ImageView mAuthorPic;
        public TextView mWorkTitle;
        public TextView mAuthorName;
    }
}
