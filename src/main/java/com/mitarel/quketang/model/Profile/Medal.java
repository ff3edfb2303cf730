package com.mitarel.quketang.model.Profile;

import java.io.Serializable;

/**
 * A medal won by a user.
 */
public class Medal implements Serializable {

    /**
     * "normal", "course" or "challenge"
     */
    public String type;

    /**
     * Serializable so a medal can ride inside a Challenge; keep any new field Serializable too.
     */
    public String title;

    public String about;

    /**
     * Icon URL.
     */
    public String showIcon;

    /**
     * When it was won, in seconds.
     */
    public long createdTime;

    /**
     * The course (course medal) or work (challenge medal) it was won for.
     */
    public int targetId;
}
