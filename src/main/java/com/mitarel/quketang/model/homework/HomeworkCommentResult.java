package com.mitarel.quketang.model.homework;

import java.util.ArrayList;

/**
 * The teachers' comments on a work (Homework/getHomeworkCommentById).
 */
public class HomeworkCommentResult {

    /**
     * Count of all comments; it may exceed comments.size() when the list is paged.
     */
    public int total;

    public ArrayList<HomeworkComment> comments;
}
