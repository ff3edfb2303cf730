package com.mitarel.quketang.model.Profile;

/**
 * A notification to the user.
 */
public class Notification {

    /**
     * Plain text of the notice. createdTime below must be parsed with Long.parseLong, which throws
     * on an empty or non-numeric value.
     */
    public String message;

    /**
     * Seconds, as a number string.
     */
    public String createdTime;
}
