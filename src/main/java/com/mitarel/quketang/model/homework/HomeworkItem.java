package com.mitarel.quketang.model.homework;

import com.mitarel.quketang.model.Author;

/**
 * A work with its details (Homework/getHomeworkById).
 */
public class HomeworkItem {

    public int id;

    public String title;

    /**
     * HTML.
     */
    public String content;

    /**
     * Cover picture URL.
     */
    public String cover;

    /**
     * Id of the author.
     */
    public int userId;

    public Author author;

    /**
     * 1 once a teacher commented on it.
     */
    public int isComment;

    /**
     * 1 when the user favours it.
     */
    public int hasFavorite;

    /**
     * The challenge the work was handed in for; challengeTitle and courseTitle name it and its
     * course.
     */
    public int challengeId;

    public String challengeTitle;

    public String courseTitle;

    public int discussionCount;
}
