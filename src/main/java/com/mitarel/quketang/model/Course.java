package com.mitarel.quketang.model;

import com.mitarel.quketang.model.Profile.Medal;

/**
 * A course. Times are in seconds.
 */
public class Course {

    /**
     * Unlike Challenge, Course and Teacher are not Serializable, so a Course cannot go into an
     * intent or Bundle as it is.
     */
    public int id;

    public String title;

    public String summary;

    /**
     * Cover picture URL.
     */
    public String coverImg;

    /**
     * "toBusiness" for a course sold to organisations.
     */
    public String type;

    /**
     * 1 for a free course.
     */
    public int free;

    public double price;

    public long lessonStartTime;

    /**
     * Multiply by 1000 for milliseconds: 90 s is 90000 ms.
     */
    public long startTimeSec;

    public long endTimeSec;

    /**
     * Id of the user's review, 0 when none.
     */
    public int myReviewId;

    public int reviewsCount;

    /**
     * Introduction (HTML).
     */
    public String about;

    public boolean isTermMember;

    public boolean hasFavorited;

    public int termId;

    /**
     * Term on sale; 0 when signup has closed.
     */
    public int sellTermId;

    public String mediaUri;

    public Challenge[] challenges;

    public Medal medal;

    public Teacher[] teachers;

    public static class Teacher {

        public String nickname;

        public String title;

        public String avatar;
    }
}
