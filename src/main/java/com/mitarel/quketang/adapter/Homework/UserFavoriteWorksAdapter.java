package com.mitarel.quketang.adapter.Homework;

import android.content.Context;

/**
 * A user's works, or the works a user marked, in a grid: the same cells as MyFavoriteWorksAdapter.
 */
public class UserFavoriteWorksAdapter extends MyFavoriteWorksAdapter {

    /**
     * Adds nothing; only the name differs from MyFavoriteWorksAdapter.
     */
    public UserFavoriteWorksAdapter(Context context, int resource) {
        super(context, resource);
    }
}
