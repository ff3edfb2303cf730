/*
 * Records the times of drawing messages for one time window, split into whiteboard and other pads,
 * with a separate list for each of the clear messages among them, and answers which of those times
 * are still on screen at a given moment. addMessage appends keys in arrival order, so
 * computeDuration or sortAll must run before getKeysAt, which relies on numeric order to stop
 * early. getKeysAt finds, for each pad kind, the latest clear strictly before the given time and
 * returns every key from that clear up to the time.
 */
package com.belroria.playback.timeline;

import com.belroria.player.common.util.NumberUtils;
import com.belroria.player.model.entity.DrawMessage;
import com.belroria.player.model.type.DrawMsgInfoType;
import com.belroria.player.model.type.DrawPadType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 擦除索引
 *
 */
public class DrawClearIndex {
    /**
     * startTime and endTime are set by the caller; computeDuration derives duration from them.
     */
    public long startTime;
    public long endTime;
    public long duration;
    public long pageIndex;

    /**
     * Each key in a clear list is also added to the matching whiteKeys or otherKeys list.
     */
    private List<String> clearWhiteKeys = new ArrayList<>();
    private List<String> clearOtherKeys = new ArrayList<>();
    private List<String> whiteKeys = new ArrayList<>();
    private List<String> otherKeys = new ArrayList<>();

    //在索引中查找当前时间对应的所有有效的key
    public List<String> getKeysAt(long time) {
        List<String> result = new ArrayList<>();
        //找到最有效最后一次擦除key
        long lastClearWhite = 0;
        // Scans from the end for the latest clear strictly earlier than time; with none found the
        // cut-off stays 0, so every earlier key survives. Example: clears at 100 and 300 with time
        // 300 pick 100, because 300 is not below 300.
        for (int i = clearWhiteKeys.size() - 1; i >= 0; i--) {
            String key = clearWhiteKeys.get(i);
            long timeKey = NumberUtils.toLong(key, 0l);
            if (timeKey < time) {
                lastClearWhite = timeKey;
                break;
            }
        }
        long lastClearOther = 0;
        for (int i = clearOtherKeys.size() - 1; i >= 0; i--) {
            String key = clearOtherKeys.get(i);
            long timeKey = NumberUtils.toLong(key, 0l);
            if (timeKey < time) {
                lastClearOther = timeKey;
                break;
            }
        }

        // sortAll() orders the keys numerically, so the loop can stop at the first later key.
        for (String key : whiteKeys) {
            long timeKey = NumberUtils.toLong(key, 0l);
            if (timeKey > time) {
                break;
            }
            // The comparison is inclusive, so the clear message at the cut-off is itself returned;
            // in the example above, keys 100 through 300 are kept.
            if (timeKey >= lastClearWhite) {
                result.add(key);
            }
        }
        for (String key : otherKeys) {
            long timeKey = NumberUtils.toLong(key, 0l);
            if (timeKey > time) {
                break;
            }
            if (timeKey >= lastClearOther) {
                result.add(key);
            }
        }
        return result;
    }

    public void sortAll() {
        // Keys are compared by the time they hold, as getKeysAt parses them.
        Comparator<String> byTime = (a, b) -> Long.compare(NumberUtils.toLong(a, 0l), NumberUtils.toLong(b, 0l));
        Collections.sort(clearWhiteKeys, byTime);
        Collections.sort(clearOtherKeys, byTime);
        Collections.sort(whiteKeys, byTime);
        Collections.sort(otherKeys, byTime);
    }


    //添加关键点到索引
    public void addMessage(DrawMessage msg) {
        msg.prepare();
        // The key is the decimal text of msg.time, read after prepare() runs, and it is the same
        // text that getKeysAt parses back to a number.
        String key = "" + msg.time;
        if (msg.padType == DrawPadType.DrawPadTypeWhiteBoard) {
            whiteKeys.add(key);
            if (msg.infoType == DrawMsgInfoType.DrawMsgInfoTypeClear) {
                clearWhiteKeys.add(key);
            }
        } else {
            otherKeys.add(key);
            if (msg.infoType == DrawMsgInfoType.DrawMsgInfoTypeClear) {
                clearOtherKeys.add(key);
            }
        }
    }

    /**
     * Sorting happens here as well, so call this after the last addMessage and before any
     * getKeysAt.
     */
    public void computeDuration() {
        duration = endTime - startTime;
        sortAll();
    }
}
