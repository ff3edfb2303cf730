package com.mitarel.quketang.model;

/**
 * The outcome of an action: either error or success is set.
 */
public class HandlerResult {

    /**
     * Check error first; success is expected only when error is null.
     */
    public Error error;

    public Success success;

    public static class Success {

        public String message;
    }
}
