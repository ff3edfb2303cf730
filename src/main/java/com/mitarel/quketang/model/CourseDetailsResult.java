package com.mitarel.quketang.model;

/**
 * A course with its challenges (Course/getCourseAndChallenges).
 */
public class CourseDetailsResult {

    /**
     * Left null if the answer carries no course; check it before use.
     */
    public Course course;
}
