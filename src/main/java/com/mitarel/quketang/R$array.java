package com.mitarel.quketang;

/**
 * Holds ids of array resources, six entries numbered consecutively from 2131558400. Each id is
 * used to look up a whole list from the resource table, not a single value.
 */
public final class R$array {
    public static final int array_left_menu = 2131558400;
    public static final int course_menu = 2131558401;
    public static final int exitcourse_array = 2131558402;
    public static final int index_more = 2131558403;
    public static final int jazzy_effects = 2131558404;
    public static final int offline_array = 2131558405;
}
