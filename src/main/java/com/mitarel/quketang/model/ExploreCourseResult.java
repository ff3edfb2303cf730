package com.mitarel.quketang.model;

import java.util.ArrayList;

/**
 * A page of premium or open courses.
 */
public class ExploreCourseResult {

    /**
     * Only this page of courses; unlike CourseResult, no total count comes with it.
     */
    public ArrayList<Course> courses;
}
