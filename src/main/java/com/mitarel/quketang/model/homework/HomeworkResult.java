package com.mitarel.quketang.model.homework;

import java.util.ArrayList;

/**
 * A page of works and the total count.
 */
public class HomeworkResult {

    /**
     * Count over all pages; homework holds only this page.
     */
    public int total;

    public ArrayList<Homework> homework;
}
