/*
 * Side navigation list with four fixed entries, built by index from a string array, an icon array
 * and an array of view ids. onCreate builds the items, onViewCreated attaches a LeftMenuAdapter,
 * and a tap reports the entry's mapped view id to the listener and moves the highlight to that
 * row.
 */
package com.mitarel.quketang.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mitarel.quketang.R;

public class LeftMenuFragment extends ListFragment
{
    private LeftMenuAdapter mAdapter;
    private static final int SIZE_MENU_ITEM = 4;
    /**
     * IMAGES, TITLE_MAPPING_RID and array_left_menu are matched by index. Each needs at least
     * SIZE_MENU_ITEM entries, or the loop in onCreate throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] IMAGES = new int[]{R.drawable.qu_menu_icon_course, R.drawable.qu_menu_icon_works,
                                                  R.drawable.qu_menu_icon_video, R.drawable.qu_menu_icon_me
                                                    };

    private static final int[] TITLE_MAPPING_RID = new int[]{R.id.nav_found_btn, R.id.nav_homework_btn,
                                                                R.id.nav_video_btn, R.id.nav_me_btn};

    private MenuItem[] mItems = new MenuItem[SIZE_MENU_ITEM];


    private OnMenuItemSelectedListener mMenuItemSelectedListener;

    public void setOnMenuItemSelectedListener (OnMenuItemSelectedListener selectedListener) {
        this.mMenuItemSelectedListener = selectedListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        for(int i=0; i<SIZE_MENU_ITEM; i++) {
            // IMAGES[i] fills both image arguments, so getView shows the same icon whether or not
            // the row is selected.
            MenuItem item = new MenuItem(getResources().getStringArray(R.array.array_left_menu)[i],
                    TITLE_MAPPING_RID[i], false, IMAGES[i], IMAGES[i]);
            mItems[i] = item;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // The listener is optional; without one, a tap only moves the highlight.
        if(mMenuItemSelectedListener != null)
            mMenuItemSelectedListener.menuItemSelected(((MenuItem) getListAdapter().getItem(position)).resourceId);

        // mAdapter is assigned in onViewCreated, which runs before the list can receive clicks.
        mAdapter.setSelected(position);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mItems is already filled here, because onCreate runs before onViewCreated.
        mAdapter = new LeftMenuAdapter(getActivity(), mItems);
        setListAdapter(mAdapter);
    }

    /**
     * Receives the entry's id from TITLE_MAPPING_RID, not the list position.
     */
    public interface OnMenuItemSelectedListener {
        void menuItemSelected(int resourceId);
    }
}
