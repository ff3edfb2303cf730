package com.mitarel.quketang.model.course;

/**
 * One review (Course/getReview).
 */
public class CourseReviewDataResult {

    /**
     * Left null when the answer has no data field.
     */
    public CourseReview data;
}
