package com.mitarel.quketang.Service;

/**
 * The course video download service. This version of the app downloads no videos, so no
 * service runs and getService answers null.
 */
public class M3U8DownService {
    public static M3U8DownService getService() {
        return null;
    }

    /**
     * Does nothing; there are no download tasks to cancel.
     */
    public void cancelAllDownloadTask() {
    }
}
