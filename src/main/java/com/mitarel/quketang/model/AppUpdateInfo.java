package com.mitarel.quketang.model;

/**
 * The app update offered by the school (About/loadAppUpdateInfo).
 */
public class AppUpdateInfo {

    /**
     * What the update brings; "##" marks a line break.
     */
    public String updateInfo;

    /**
     * Where the new version is downloaded.
     */
    public String updateUrl;
}
