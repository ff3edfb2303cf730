package com.mitarel.quketang.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mitarel.quketang.adapter.TopBannerAdapter;
import com.mitarel.quketang.model.TopBanner;

import java.util.ArrayList;

/**
 * The banner pager. With more than one banner it wraps around: the list gets the last banner
 * before the first and the first after the last, and paging onto either copy jumps to its
 * original, so item 1 is the first banner.
 */
public class EdusohoViewPager extends ViewPager {

    public EdusohoViewPager(Context context) {
        super(context);
        init();
    }

    public EdusohoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                PagerAdapter adapter = getAdapter();
                // Waits for idle so the jump happens after the swipe settles. Below three items
                // there are no wrap copies, so there is nothing to jump.
                if (state != SCROLL_STATE_IDLE || adapter == null || adapter.getCount() < 3) {
                    return;
                }
                int count = adapter.getCount();
                if (getCurrentItem() == 0) {
                    // Example with banners A B C: the list is C A B C A (count 5). Item 0 jumps to
                    // 3 and item 4 jumps to 1, without animation.
                    setCurrentItem(count - 2, false);
                } else if (getCurrentItem() == count - 1) {
                    setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Wrapping happens before super.setAdapter, so the pager sees the wrapped count from the
        // first layout.
        if (adapter instanceof TopBannerAdapter && adapter.getCount() > 1) {
            ((TopBannerAdapter) adapter).wrapContent();
        }
        super.setAdapter(adapter);
    }

    public void update(ArrayList<TopBanner> banners) {
        TopBannerAdapter adapter = (TopBannerAdapter) getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.setItems(banners);
        if (banners.size() > 1) {
            adapter.wrapContent();
            adapter.notifyDataSetChanged();
        }
        // Item 1 is the first banner of a wrapped list.
        setCurrentItem(1, false);
    }
}
