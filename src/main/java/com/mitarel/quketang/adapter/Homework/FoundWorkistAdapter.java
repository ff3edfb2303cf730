/*
 * Binds a list of Homework items to rows of a ListView-style adapter, showing each item's title,
 * its author's nickname and its large cover image. Items are appended through addItem or addItems,
 * and each call refreshes the whole list. getView reuses recycled row views through a ViewHolder
 * kept as the view's tag.
 */
package com.mitarel.quketang.adapter.Homework;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.text.TextUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.ListBaseAdapter;
import com.mitarel.quketang.model.homework.Homework;

import java.util.ArrayList;

public class FoundWorkistAdapter extends ListBaseAdapter<Homework> {

    private DisplayImageOptions mOptions;

    public FoundWorkistAdapter(Context context, int resource) {
        super(context, resource);
        // Disk caching lets a cover that has scrolled away load again without a new download.
        mOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).build();
    }

    @Override
    public void addItem(Homework item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addItems(ArrayList<Homework> items) {
        mList.addAll(items);
        // New items go to the end, and notifyDataSetChanged makes every visible row rebind, since
        // this adapter type has no per-position notifications.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its child views are looked up once. A recycled row reuses the
        // holder stored in its tag, which skips the findViewById calls.
        if (null == convertView) {
            convertView = inflater.inflate(mResource, null);
            holder = new ViewHolder();
            holder.mCourseTitle = (TextView) convertView.findViewById(R.id.course_title);
            holder.mCourseTeacher = (TextView) convertView.findViewById(R.id.course_teacher);
            holder.mCoursePic = (ImageView) convertView.findViewById(R.id.course_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Homework homework = mList.get(position);
        holder.mCourseTitle.setText(homework.title);
        // String.valueOf turns the nickname into text, whatever the field's declared type.
        holder.mCourseTeacher.setText(String.valueOf(homework.author.nickname));
        // The cover is requested only when a large-image URL is present; otherwise the view is
        // cleared of a recycled row's cover.
        if (!TextUtils.isEmpty(homework.coverImg.large)) {
            ImageLoader.getInstance().displayImage(homework.coverImg.large, holder.mCoursePic, mOptions);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.mCoursePic);
            holder.mCoursePic.setImageDrawable(null);
        }
        return convertView;
    }

    /**
     * Holds the child views of one row so getView can fill them without searching the layout
     * again.
     */
    public class ViewHolder {
        public TextView mCourseTitle;
        public TextView mCourseTeacher;
        public TextView mCourseStudentNum;
        public ImageView mCoursePic;

        protected ViewHolder() {
        }
    }
}
