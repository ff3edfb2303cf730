/*
 * Plain holder for a start and end time.
 */
package com.belroria.playback.timeline;

public class TimeRange {
    public long startTime;
    public long endTime;
}
