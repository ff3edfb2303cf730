/*
 * A slice of playback tied to a StreamSource, mapping a position within the slice to a file name
 * supplied by that source. computeDuration must run before either file-name method, since both
 * pass an end second derived from duration. Offsets are in milliseconds and are converted to whole
 * seconds for the source.
 */
package com.belroria.playback.timeline;

import com.belroria.player.common.util.DateUtils;
import com.belroria.player.common.util.LogUtils;
import com.belroria.player.model.type.LiveRoomStreamType;

/**
 * 时间切片对象
 *
 */
public class TimeSegment {
    public LiveRoomStreamType type;
    public long startTime;
    public long endTime;
    public StreamSource source;
    public long duration;
    public long offsetA = 0;
    public long offsetB = 0;
    //根据时间段获取指定的视频分片文件名
    public String getFileName(long offset) {
        if (offset < 0)
            offset = 0;
        // Converts the slice offset to an offset within the source. Example: startTime 5000,
        // source start 2000 and offset 1500 give 4500 ms, passed as second 4.
        offset += startTime - source.startTime;
        if (offset < 0)
            offset = 0;
        String file = "";
        LogUtils.log(DateUtils.formatTime(startTime) + " -- " + DateUtils.formatTime(endTime)
                + "  |||  " + DateUtils.formatTime(source.startTime) + " -- " + DateUtils.formatTime(source.endTime));
        // The end second is the slice end measured from the source start; with duration 3000 in
        // the example above it is (3000 + 3000) / 1000 = 6, truncated by integer division.
        file = source.getFileName(offset / 1000, (duration + startTime - source.startTime) / 1000);
        return file;
    }

    public void computeDuration() {
        this.duration = this.endTime - this.startTime;
    }
    // 获取完整的文件名
    public String getFileNameFromStart() {
        // Gives the same result as getFileName(0).
        long offset = startTime - source.startTime;
        if (offset < 0)
            offset = 0;

        LogUtils.log(DateUtils.formatTime(startTime) + " -- " + DateUtils.formatTime(endTime)
                + "  |||  " + DateUtils.formatTime(source.startTime) + " -- " + DateUtils.formatTime(source.endTime));

        return source.getFileName(offset / 1000, (duration + startTime - source.startTime) / 1000);

    }

}
