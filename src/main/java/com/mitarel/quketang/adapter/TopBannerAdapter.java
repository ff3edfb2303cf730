/*
 * Supplies ViewPager pages for a list of TopBanner entries, each page a RelativeLayout holding a
 * centre-cropped image and, when the banner has a title, a TopBannerTitle overlay. Images load
 * through the app's AQuery instance. A default bitmap, cached once in the constructor, is the
 * loading placeholder, and for localRes banners it is the image itself. A tap opens a web page, a
 * course or a homework screen through the plugin engine, depending on the banner's action.
 * setItems swaps the data, and because getItemPosition returns POSITION_NONE every page is
 * rebuilt; wrapContent pads the list with copies of its last and first items.
 */
package com.mitarel.quketang.adapter;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.mitarel.quketang.R;
import com.mitarel.quketang.model.TopBanner;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.util.AppUtil;
import com.mitarel.quketang.view.TopBannerTitle;

import java.util.ArrayList;

public class TopBannerAdapter extends PagerAdapter {

    ActionBarBaseActivity mActivity;
    ArrayList<TopBanner> mCourseBanners;
    private Bitmap cacheBitmap;

    public TopBannerAdapter(ActionBarBaseActivity activity, ArrayList<TopBanner> courseBanners) {
        mActivity = activity;
        mCourseBanners = courseBanners;
        // Loaded once and reused as the preset and localRes image for every page.
        cacheBitmap = mActivity.app.query.getCachedImage(R.drawable.defaultpic);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mCourseBanners.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // refresh all views when data set changed
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison matches them.
        return v == o;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {

        final TopBanner banner = mCourseBanners.get(position);

        RelativeLayout page = new RelativeLayout(container.getContext());

        ImageView img = new ImageView(container.getContext());
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);

        //地址为 localRes 时显示预置图片.
        if("localRes".equals(banner.url)){
            img.setImageBitmap(cacheBitmap);
        }else{
            // The arguments skip the memory cache and use the file cache. A target width of 0
            // means no downsampling, defaultpic is the fallback when loading fails, cacheBitmap is
            // shown while loading, and the image fades in.
            mActivity.app.query.id(img).image(mCourseBanners.get(position).url, false, true, 0,
                    R.drawable.defaultpic, cacheBitmap, AQuery.FADE_IN);
        }
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner is read by the captured position when the click happens. Depending on
                // the action, params is used as a URL or parsed into an id; any other action does
                // nothing.
                TopBanner tb = mCourseBanners.get(position);
                if ("webview".equals(tb.action)) {
                    Bundle b = new Bundle();
                    b.putString("title", mActivity.getResources().getString(R.string.title_recommend));
                    b.putString("url", tb.params);

                    b.putString("fragment", "WebFragment");
                    mActivity.app.mEngine.runNormalPluginWithBundle("FragmentPageActivity", mActivity, b);

                } else if ("course".equals(tb.action)) {
                    Bundle b = new Bundle();
                    b.putInt("courseId", AppUtil.parseInt(tb.params));
                    mActivity.app.mEngine.runNormalPluginWithBundle("CoursePaperActivity", mActivity, b);

                } else if ("work".equals(tb.action)) {
                    Bundle b = new Bundle();
                    b.putInt("homeworkId", AppUtil.parseInt(tb.params));
                    mActivity.app.mEngine.runNormalPluginWithBundle("WorkPageActivity", mActivity, b);
                }
            }
        });
        page.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //给广告位设置标题.
        if (banner.title != null) {
            TopBannerTitle view = new TopBannerTitle(container.getContext(),
                    banner.title);
            page.addView(view);
        }

        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    public void setItems(ArrayList<TopBanner> otherItems) {
        // The list cleared here is the previous one, which may be the list the caller passed to
        // the constructor; only then does the reference move to otherItems.
        mCourseBanners.clear();
        this.mCourseBanners = otherItems;
        notifyDataSetChanged();
    }

    // 在末尾补上第一项，在开头补上最后一项.
    public void wrapContent() {
        // Example: [A, B, C] becomes [A, B, C, A], then [C, A, B, C, A]; a single item [A] becomes
        // [A, A, A]; an empty list throws at get(0). No data-change notification is sent here.
        TopBanner first = mCourseBanners.get(0);
        TopBanner last = mCourseBanners.get(mCourseBanners.size() - 1);
        mCourseBanners.add(mCourseBanners.size(), first);
        mCourseBanners.add(0, last);
    }
}
