/*
 * Builds the list of media chunk entries for one stream from a JSON time index. parse reads the
 * interval, timestamp and a flag, picks the video or audio base URL, adds one leading entry, then
 * one entry for each JSON item inside the requested window. Each kept entry gets a remote URL and
 * a local cache path; the local path appends the current millisecond time, so repeated parses give
 * distinct file names.
 */
package com.belroria.playback.timeline;

import com.belroria.AppConfig;
import com.belroria.player.common.util.CacheUtils;
import com.belroria.player.common.util.FileUtils;
import com.belroria.player.common.util.LogUtils;
import com.belroria.player.model.type.LiveRoomStreamType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeIndex {
    public long interval;
    public long timestamp;
    public boolean zeroBased;
    public String streamId;
    public String key;
    public List<TimeIndexItem> items = new ArrayList<>();
    public String basePath = "";

    public static TimeIndex parse(JSONObject json,
                           String streamId,
                           String key,
                           long endTimeMs,
                           long rangeStart,
                           LiveRoomStreamType streamType) throws JSONException {
        TimeIndex index = new TimeIndex();
        index.interval = json.optLong("interval");
        index.timestamp = json.optLong("timestamp");
        index.zeroBased = json.optBoolean("zero4Thirteenth");
        index.streamId = streamId;
        index.key = key;

        JSONArray items = json.optJSONArray("timeIndexItems");

        String base = AppConfig.videoBaseUrl;
        // Stream types other than audio keep the video base URL.
        switch (streamType) {
            case LiveRoomStreamTypeVideo:
                base = AppConfig.videoBaseUrl;
                break;
            case LiveRoomStreamTypeAudio:
                base = AppConfig.audioBaseUrl;
                break;
            default:
                break;
        }
        // With a missing or empty array, items stays the initial empty list and no leading entry
        // is added.
        if (items != null && items.length() > 0) {
            List<TimeIndexItem> list = new ArrayList<TimeIndexItem>();
            // When the flag is set, the leading entry is chunk 0 with start and end of -1;
            // otherwise it is a placeholder marked invalid with the default path and no URL.
            if (index.zeroBased) {
                TimeIndexItem first = new TimeIndexItem();
                first.startTime = -1;
                first.endTime = -1;
                String url = index.streamId + "/" + index.streamId + "-" + index.key + "/0-" + index.timestamp + ".flv";
                String urlLocal = index.streamId + "/" + index.streamId + "-" + index.key + "/0-" + index.timestamp + "_" + System.currentTimeMillis() + ".flv";
                first.url = base + url;
                first.localPath = CacheUtils.getCacheDir() + "/" + urlLocal;
                list.add(first);
            } else {
                TimeIndexItem first = new TimeIndexItem();
                first.valid = false;
                first.localPath = FileUtils.getDefaultPath();
                list.add(first);
            }
            // Items with start -1 or ending before rangeStart are skipped; the first one ending
            // after endTimeMs ends the loop, dropping all later items.
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = (JSONObject) items.get(i);
                LogUtils.log(item.toString());
                TimeIndexItem indexItem = TimeIndexItem.parse(item);
                if (indexItem.startTime == -1) {
                    continue;
                } else if (indexItem.endTime < rangeStart) {
                    continue;
                } else if (indexItem.endTime > endTimeMs) {
                    break;
                } else {
                    // The chunk number is the JSON position plus one, so skipped items leave gaps:
                    // the item at position 2 becomes chunk 3.
                    String url = index.streamId + "/" + index.streamId + "-" + index.key + "/" + (i + 1) + "-" + index.timestamp + ".flv";
                    String urlLocal = index.streamId + "/" + index.streamId + "-" + index.key + "/" + (i + 1) + "-" + index.timestamp + "_" + System.currentTimeMillis() + ".flv";

                    indexItem.url = base + url;
                    indexItem.localPath = CacheUtils.getCacheDir() + "/" + urlLocal;
                    list.add(indexItem);
                }
            }
            index.items = list;
        }

        return index;
    }
}
