package com.mitarel.quketang.model.course;

import com.mitarel.quketang.model.Author;

/**
 * A review of a course.
 */
public class CourseReview {

    public Author user;

    public String content;

    /**
     * A double, so a rating of 4.5 survives parsing.
     */
    public double rating;

    /**
     * Seconds.
     */
    public long createdTime;
}
