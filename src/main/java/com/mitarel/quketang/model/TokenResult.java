package com.mitarel.quketang.model;

/**
 * A logged-in user and the token.
 */
public class TokenResult {

    public User user;

    /**
     * Token of the signed-in user; it comes from the same login as user.
     */
    public String token;
}
