package com.mitarel.quketang.model;

/**
 * A banner picture and what a tap on it opens.
 */
public class TopBanner {

    /**
     * Picture URL; "localRes" means the app's built-in picture.
     */
    public String url;

    public String title;

    /**
     * "webview", "course" or "work"
     */
    public String action;

    /**
     * The page URL, or the course or work id.
     */
    public String params;

    /**
     * The banner shown when the school has none: the built-in picture, no title, no action.
     */
    public static TopBanner def() {
        // title, action and params stay null, so whatever handles a tap must treat a null action
        // as nothing to open.
        TopBanner banner = new TopBanner();
        banner.url = "localRes";
        return banner;
    }
}
