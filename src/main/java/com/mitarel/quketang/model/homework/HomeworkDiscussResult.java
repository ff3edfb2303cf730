package com.mitarel.quketang.model.homework;

import java.util.ArrayList;

/**
 * The discussion of a work (Homework/getDiscussion).
 */
public class HomeworkDiscussResult {

    /**
     * Each post brings its replies in its own replies array.
     */
    public ArrayList<HomeworkDiscuss> discussData;
}
