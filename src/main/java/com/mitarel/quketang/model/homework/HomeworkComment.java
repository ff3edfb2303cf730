package com.mitarel.quketang.model.homework;

import java.util.ArrayList;

/**
 * A teacher's comment on a work.
 */
public class HomeworkComment {

    /**
     * Seconds.
     */
    public long createdTime;

    /**
     * A float, so a score such as 4.5 stays 4.5 rather than dropping to 4.
     */
    public float rate;

    public ArrayList<Tag> tags;

    /**
     * HTML.
     */
    public String content;

    public static class Tag {

        public String tagName;

        public String description;
    }
}
