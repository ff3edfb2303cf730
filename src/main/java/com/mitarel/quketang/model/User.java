package com.mitarel.quketang.model;

import java.io.Serializable;

/**
 * The logged-in user.
 */
public class User implements Serializable {

    /**
     * The whole object can go into an intent or be written out, so every new field must be
     * Serializable too.
     */
    public int id;

    public String name;

    public String nickname;

    public String truename;

    public String signature;

    public String smallAvatar;

    public String mediumAvatar;

    public String largeAvatar;

    /**
     * "<province> <city>"
     */
    public String city;

    /**
     * Recipient of the study kit.
     */
    public String varcharField1;

    /**
     * Shipping address of the study kit.
     */
    public String varcharField2;

    /**
     * Email.
     */
    public String varcharField3;

    /**
     * 1 for a VIP member.
     */
    public int vip;

    /**
     * Count of unread notifications, as a number string.
     */
    public String newNotificationNum;
}
