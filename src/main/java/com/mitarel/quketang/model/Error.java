package com.mitarel.quketang.model;

/**
 * An error reported by the server.
 */
public class Error {

    /**
     * Text of the error; null when the server sent none.
     */
    public String message;
}
