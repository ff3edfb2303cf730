package com.mitarel.quketang.model;

/**
 * An answer that may carry an error.
 */
public class ErrorResult {

    /**
     * Null when the answer carried no error; test it before reading message.
     */
    public Error error;
}
