/*
 * Binds Homework items to RecyclerView cells, each showing a title, a small cover image and the
 * author's name, age and avatar. The constructor configures the shared ImageLoader singleton and
 * the display options that every image request here uses. Items are appended with addItem or
 * addItems, which announce only the inserted positions, and every cell uses view type 1.
 */
package com.mitarel.quketang.adapter.Homework;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mitarel.quketang.model.Author;
import com.mitarel.quketang.model.homework.Homework;

import java.util.List;

public class HomeworkGridAdapter extends RecyclerViewListBaseAdapter<Homework, HomeworkGridAdapter.ViewHolder> {

    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;

    /**
     * 初始化数据
     *
     * @param context
     *            上下文
     * @param resId
     *            ResId
     */
    public HomeworkGridAdapter(Context context, int resId) {
        super(context, resId);

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        // The options use memory and disk caching and RGB_565 bitmaps, which take half the memory
        // of ARGB_8888 and have no alpha channel.
        mOptions = builder.build();

        // LIFO queueing loads the most recently requested images first. While the grid scrolls,
        // the cells now on screen fill in before the ones already passed.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext).threadPriority(3)
                .denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache()) // 缓存方式
                .tasksProcessingOrder(QueueProcessingType.LIFO).defaultDisplayImageOptions(mOptions).build();
        mImageLoader = ImageLoader.getInstance();
        mImageLoader.init(config);
    }

    @Override
    public void addItem(Homework item) {
        mList.add(item);
        // Only the new last position is announced, so existing cells are not rebound.
        notifyItemInserted(mList.size() - 1);
    }

    @Override
    public void addItems(List<Homework> items) {
        mList.addAll(items);
        // The range starts at the old size. With 4 cells and 2 new items, the size becomes 6 and
        // positions 4 and 5 are announced.
        notifyItemRangeInserted((mList.size() - items.size()), items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell is type 1, which is the only case onCreateViewHolder handles.
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Homework homework = mList.get(position);

        Author author = homework.author;
        // A homework with no author shows this placeholder name, with no age and no avatar.
        String authorName = "暂无作者";
        if (author != null) {
            authorName = author.name;
        }
        holder.mAuthorName.setText(authorName);
        holder.mWorkTitle.setText(homework.title);
        // The grid cell uses the small cover image.
        mImageLoader.displayImage(homework.coverImg.small, holder.mWorkPic, mOptions);
        if (author != null) {
            holder.mAge.setText(author.age);
            mImageLoader.displayImage(author.avatar, holder.mAuthorPic, mOptions);
        } else {
            holder.mAge.setText("");
            // A recycled cell may still have an avatar load pending for its old item. Cancelling
            // that load and clearing the image keeps a previous author's picture off a cell with
            // no author.
            mImageLoader.cancelDisplayTask(holder.mAuthorPic);
            holder.mAuthorPic.setImageDrawable(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        // The view is inflated against the parent but not attached, so RecyclerView can attach it
        // with its own layout params.
        View itemView = LayoutInflater.from(mContext).inflate(mResource, parent, false);
        switch (viewType) {
        case 1:
            holder = new ViewHolder(itemView);
            break;
        }
        return holder;
    }

    /**
     * Looks up each cell's child views once, when the holder is created, so binding only sets
     * their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mAuthorName;
        public TextView mWorkTitle;
        public ImageView mWorkPic;
        public ImageView mAuthorPic;
        public TextView mAge;

        public ViewHolder(View itemView) {
            super(itemView);
            mWorkTitle = (TextView) itemView.findViewById(R.id.work_title);
            mAuthorName = (TextView) itemView.findViewById(R.id.author_name);
            mWorkPic = (ImageView) itemView.findViewById(R.id.work_list_pic);
            mAuthorPic = (ImageView) itemView.findViewById(R.id.author_avatar);
            mAge = (TextView) itemView.findViewById(R.id.age);
        }
    }
}
