package com.mitarel.quketang.model;

import java.util.ArrayList;

/**
 * A page of micro videos and the total count.
 */
public class MicroVideoResult {

    /**
     * Count over all pages; data holds only this page, so total may exceed data.size().
     */
    public int total;

    public ArrayList<MicroVideo> data;
}
