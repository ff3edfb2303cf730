package com.mitarel.quketang.model;

/**
 * A micro video of the school: its cover, the page that plays it, its duration tag and its HTML
 * introduction.
 */
public class MicroVideo {

    public int vid;

    public String title;

    public String cover;

    public String tvLink;

    public String tags;

    /**
     * HTML, so render it as HTML rather than plain text.
     */
    public String content;
}
