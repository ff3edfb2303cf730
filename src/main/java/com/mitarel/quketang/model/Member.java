package com.mitarel.quketang.model;

/**
 * The user's membership of a course (Course/getCourseMember); only its presence is read.
 */
public class Member {
}
