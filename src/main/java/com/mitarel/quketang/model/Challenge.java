package com.mitarel.quketang.model;

import com.mitarel.quketang.model.Profile.Medal;

import java.io.Serializable;

/**
 * A challenge (lesson) of a course, with its media.
 */
public class Challenge implements Serializable {

    /**
     * Every field type must stay Serializable, as Medal, CoverImg and Media are; otherwise putting
     * a Challenge into an intent or Bundle fails at run time.
     */
    public int id;

    public int courseId;

    public String title;

    public String content;

    /**
     * Id of the work the user handed in for this challenge; empty when none.
     */
    public String workId;

    public boolean canSubmitWork;

    /**
     * The challenge's medal; null when it has none.
     */
    public Medal medal;

    public CoverImg coverImg;

    /**
     * One entry per video; each Media is Serializable too.
     */
    public Media[] medias;

    /**
     * "finished" once the user has finished it.
     */
    public String finishStatus;

    /**
     * "lock" while it may not be opened yet.
     */
    public String scheduleStatus;

    /**
     * A live or recorded video of a challenge.
     */
    public static class Media implements Serializable {

        /**
         * "live" or "record"
         */
        public String type;

        /**
         * "willBeLive", "living", "liveEnd" or "hasReplay"
         */
        public String liveStatus;

        /**
         * Start time in seconds.
         */
        public long startTimeSec;

        public String mediaUri;
    }
}
