/*
 * Gives each RecyclerView item spacing through its item offsets: half the space on the left and
 * right, so two side-by-side items share one full gap, and the full space below.
 */
package com.mitarel.quketang.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space around each item of a RecyclerView grid.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With space 10 this gives left 5, right 5 and bottom 10; integer division drops an odd
        // remainder, so 9 gives 4 on each side. Top is not set here.
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space;
    }
}
