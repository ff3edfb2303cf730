package com.mitarel.quketang.model.homework;

import com.mitarel.quketang.model.Author;
import com.mitarel.quketang.model.CoverImg;

/**
 * A work (homework) as lists show it.
 */
public class Homework {

    public int id;

    public String title;

    /**
     * HTML.
     */
    public String content;

    /**
     * The three-size cover, unlike HomeworkItem.cover, which is a single URL.
     */
    public CoverImg coverImg;

    public Author author;
}
