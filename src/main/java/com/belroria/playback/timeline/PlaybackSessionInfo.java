/*
 * Holds one process-wide playback session: time segments, drawing index items and page messages
 * keyed by offset text, duration entries, and clear indexes for each time window. getInstance
 * creates the shared instance lazily, and release clears it and drops it so the next call starts
 * fresh. Lookup methods build sorted key lists (drawKeys, pageKeys, timeKeys) on first use and
 * cache them in fields, which clear() empties. Offset methods treat the segments as played back to
 * back, subtracting each duration in list order.
 */
package com.belroria.playback.timeline;

import android.util.Log;

import com.belroria.AppConfig;
import com.belroria.player.common.util.CollectionUtils;
import com.belroria.player.common.util.NumberUtils;
import com.belroria.player.model.entity.DrawIndexItem;
import com.belroria.player.model.entity.DrawMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播回看结构文件对象
 *
 */
public class PlaybackSessionInfo {

    public boolean ready;
    public boolean finished;
    public long totalDuration;
    public List<TimeSegment> segments = new ArrayList<>();
    public long startTime;
    public long endTime;
    public Map<String, DrawIndexItem> drawIndexes = new HashMap<>();
    public Map<String, String> durations = new HashMap<>();
    public Map<String, DrawMessage> pages = new HashMap<>();
    public Map<String, DrawClearIndex> clearIndexes = new HashMap<>();

    public PlaybackSessionInfo() {
        Log.i("----EPlaybackSessionInfo----", "version:" + AppConfig.version);
    }

    private static PlaybackSessionInfo instance = null;

    public static PlaybackSessionInfo getInstance() {
        if (instance == null) {
            instance = new PlaybackSessionInfo();
        }
        return instance;
    }

    public static void release() {
        if (instance != null) {
            instance.clear();
            instance = null;
        }
    }

    public List<String> drawKeys;
    public List<String> pageKeys;
    public List<String> timeKeys;

    /**
     * A missing or unparseable entry yields 0.
     */
    public long getLongDuration(String keyTime) {
        return NumberUtils.toLong(this.durations.get(keyTime), 0l);
    }

    /**
     * Returns null for any index outside the list instead of throwing.
     */
    public TimeSegment getSegment(int index) {
        if (segments.size() > index && index >= 0) {
            return segments.get(index);
        }
        return null;
    }

    /**
     * Ranges are closed at both ends, so a time on a shared boundary matches the earlier segment
     * here, while lastIndexAt picks the later one.
     */
    public TimeSegment findSegmentAt(long time) {
        for (TimeSegment seg : segments) {
            if (seg.startTime <= time && seg.endTime >= time) {
                return seg;
            }
        }
        return null;
    }

    /**
     * Scans keys from latest to earliest, holding the item just after time as lastPrev; the first
     * key at or before time is next. Example: keys 0, 500, 900 with time 600 and now 700 give
     * lastPrev at 900 and next at 500; since 500 <= 700, the 900 item is returned when the two
     * pageIds differ, else the 500 item. If every key is after time, the item at the earliest key
     * is returned.
     */
    public DrawIndexItem findDrawItemAt(long time, long now) {
        if (drawKeys == null || drawKeys.size() == 0) {
            // Rebuilt when null or empty, so after clear() the next call re-reads drawIndexes.
            drawKeys = CollectionUtils.toList(drawIndexes.keySet());
            Collections.sort(drawKeys, (a, b) -> Long.compare(NumberUtils.toLong(a, 0l), NumberUtils.toLong(b, 0l)));
        }

        DrawIndexItem lastPrev = null;
        // Keys are sorted by their numeric value, so this scan runs from the latest key back.
        for (int i = drawKeys.size() - 1; i >= 0; i--) {
            String key = drawKeys.get(i);
            long offset = NumberUtils.toLong(key, 0l);
            //判断key是否大于time
            if (offset > time) {
                lastPrev = drawIndexes.get(key);
            } else {
                DrawIndexItem next = drawIndexes.get(key);
                if (offset <= now) {
                    if (lastPrev == null) {
                        return next;
                    } else {
                        if (next.pageId != lastPrev.pageId) {
                            return lastPrev;
                        } else {
                            return next;
                        }
                    }

                } else {
                    return next;
                }
            }
        }
        return lastPrev;

    }

    /**
     * A key absent from pages adds a null entry, keeping the result aligned with keys.
     */
    public List<DrawMessage> getPagesByKeys(List<String> keys) {
        List<DrawMessage> list = new ArrayList<DrawMessage>();
        if (keys != null) {
            for (String key : keys) {
                list.add(pages.get(key));
            }
        }
        return list;
    }

    //根据时长偏移查找所在切片的下标，找不到返回-1
    public int getSegmentIndexByOffset(long offset) {
        for (int i = 0; i < segments.size(); i++) {
            TimeSegment seg = segments.get(i);
            if (seg.duration >= offset) {
                return i;
            }
            offset -= seg.duration;
        }
        return -1;
    }

    //找到第index切片之前的所有片段时长总和
    public long getDurationBefore(int index) {
        long count = 0;
        for (int i = 0; i < segments.size(); i++) {
            if (i == index) {
                break;
            }
            count += segments.get(i).duration;

        }
        return count;
    }

    public List<DrawMessage> findPagesBetween(long start, long end) {
        // Built only when null, so pages added after the first call are not seen while this cached
        // list is kept.
        if (pageKeys == null) {
            pageKeys = CollectionUtils.toList(pages.keySet());
            Collections.sort(pageKeys, (a, b) -> Long.compare(NumberUtils.toLong(a, 0l), NumberUtils.toLong(b, 0l)));
        }

        List<DrawMessage> list = new ArrayList<DrawMessage>();

        for (int i = 0; i < pageKeys.size(); i++) {
            String key = pageKeys.get(i);
            DrawMessage page = pages.get(key);
            long timeMs = NumberUtils.toLong(key, 0l);
            // Keys are sorted numerically, so the first key past end stops the scan.
            if (timeMs > end) {
                break;
            }
            // Both ends are inclusive.
            if (timeMs >= start && timeMs <= end) {
                list.add(page);
            }
        }
        return list;
    }

    /**
     * timeKeys are sorted as text, not as numbers. The result is the number after the first '-' in
     * the following key, cast to int, or -1 when there is no following key; a key without '-' is
     * parsed whole.
     */
    public int getNextOffset(String key) {
        if (timeKeys == null) {
            timeKeys = CollectionUtils.toList(durations.keySet());
            Collections.sort(timeKeys);
        }
        int index = CollectionUtils.indexOf(timeKeys, key);
        int offset = -1;
        if (index + 1 < timeKeys.size()) {
            key = timeKeys.get(index + 1);
            offset = (int) NumberUtils.toLong(key.substring(key.indexOf("-") + 1), 0l);
        }
        return offset;
    }

    /**
     * Mirror of getNextOffset, reading the preceding key in the text-sorted list.
     */
    public int getPrevOffset(String key) {
        if (timeKeys == null) {
            timeKeys = CollectionUtils.toList(durations.keySet());
            Collections.sort(timeKeys);
        }
        int index = CollectionUtils.indexOf(timeKeys, key);
        int offset = -1;
        if (index - 1 >= 0) {
            key = timeKeys.get(index - 1);
            offset = (int) NumberUtils.toLong(key.substring(key.indexOf("-") + 1), 0l);
        }
        return offset;
    }

    /**
     * Returns the offset inside the segment that holds the given overall offset. Example:
     * durations 1000 and 2000 with 1500 return 500; an offset past the total returns 0.
     */
    public long getRemainingTime(long remaining) {
        for (int i = 0; i < segments.size(); i++) {
            TimeSegment seg = segments.get(i);
            if (seg.duration >= remaining) {
                return remaining;
            } else {
                remaining -= seg.duration;
            }
        }
        return 0;
    }

    /**
     * Leaves ready, finished, totalDuration, startTime and endTime unchanged, and leaves the
     * cached key lists empty rather than null.
     */
    public void clear() {
        if (segments != null) {
            segments.clear();
        }
        if (drawIndexes != null) {
            drawIndexes.clear();
        }
        if (durations != null) {
            durations.clear();
        }
        if (pages != null) {
            pages.clear();
        }
        if (clearIndexes != null) {
            clearIndexes.clear();
        }
        if (drawKeys != null) {
            drawKeys.clear();
        }
        if (pageKeys != null) {
            pageKeys.clear();
        }
        if (timeKeys != null) {
            timeKeys.clear();
        }
    }

    /**
     * Searches from the end, returning the last segment whose closed range contains time, or -1.
     */
    public int lastIndexAt(long time) {
        for (int i = segments.size() - 1; i >= 0; i--) {
            TimeSegment seg = segments.get(i);
            if (seg.startTime <= time && seg.endTime >= time) {
                return i;
            }
        }
        return -1;
    }

    public DrawClearIndex findClearIndexAt(long time) {
        // clearIndexes is a HashMap, so when windows overlap, which matching index is returned
        // depends on iteration order.
        for (DrawClearIndex index : clearIndexes.values()) {
            if (index.startTime <= time && index.endTime >= time) {
                return index;
            }
        }
        return null;
    }

}
