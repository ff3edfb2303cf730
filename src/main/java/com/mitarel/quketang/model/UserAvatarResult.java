package com.mitarel.quketang.model;

/**
 * The answer to an avatar upload: an error, or the new avatar URLs.
 */
public class UserAvatarResult {

    /**
     * Non-null on failure; the avatar URLs are then absent.
     */
    public Error error;

    public String smallAvatar;

    public String mediumAvatar;

    public String largeAvatar;
}
