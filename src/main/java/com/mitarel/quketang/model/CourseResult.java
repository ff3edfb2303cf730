package com.mitarel.quketang.model;

import java.util.ArrayList;

/**
 * A page of courses and the total count.
 */
public class CourseResult {

    /**
     * Count over all pages; data holds only this page, so total may exceed data.size().
     */
    public int total;

    public ArrayList<Course> data;
}
