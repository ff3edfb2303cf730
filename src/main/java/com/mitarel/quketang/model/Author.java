package com.mitarel.quketang.model;

import java.io.Serializable;

/**
 * The user behind a work, a discussion or a review; handed to UserPageActivity as "user_data".
 */
public class Author implements Serializable {

    /**
     * The whole object goes into an intent, so every field must stay Serializable.
     */
    public int id;

    public String name;

    public String nickname;

    public String avatar;

    /**
     * Shown as it is, e.g. "8岁".
     */
    public String age;
}
