package com.mitarel.quketang.model.course;

import java.util.ArrayList;

/**
 * The reviews of a course (Course/getReviews).
 */
public class CourseReviewResult {

    /**
     * All reviews in one list; no total or page count comes with it.
     */
    public ArrayList<CourseReview> data;
}
