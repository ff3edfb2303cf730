package com.mitarel.quketang.model.homework;

import com.mitarel.quketang.model.Author;

/**
 * A discussion post on a work, with its replies.
 */
public class HomeworkDiscuss {

    public int id;

    public String content;

    /**
     * Seconds.
     */
    public long createdTime;

    public Author user;

    /**
     * Same type as the post, so a reply may itself hold replies.
     */
    public HomeworkDiscuss[] replies;
}
