/*
 * One media chunk entry: its time range read from JSON, plus the URL and local path that
 * TimeIndex.parse fills in, and a valid flag.
 */
package com.belroria.playback.timeline;

import org.json.JSONObject;

/**
 * 时间索引中每个切片实体
 *
 */
public class TimeIndexItem {
    public long startTime;
    public long endTime;
    public String url;
    public boolean valid = true;
    public String localPath;

    public static TimeIndexItem parse(JSONObject json) {
        TimeIndexItem item = new TimeIndexItem();
        // Missing start or end fields become 0 through optLong.
        item.startTime = json.optLong("start");
        item.endTime = json.optLong("end");
        item.valid = true;
        return item;
    }
}
