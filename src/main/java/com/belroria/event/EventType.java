/*
 * Values for EventPacket's type field: UNKNOWN 0, CLIENT_EVENT 1 and USER_COUNT 2, each with equal
 * index and number. a() returns the number used when writing, and forNumber maps a parsed number
 * back.
 */
package com.belroria.event;

import com.google.a.eq;
import com.google.a.fi;

public enum EventType
        implements fi {

    UNKNOWN(0, 0),
    CLIENT_EVENT(1, 1),
    USER_COUNT(2, 2),
    ;

    private final int index;
    private final int number;

    @Override
    public final int a() { return number; }

    /**
     * The null for unlisted numbers is what makes EventPacket's parser keep the raw value in
     * unknownFields instead of setting type.
     */
    public static EventType forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN;
            case 1: return CLIENT_EVENT;
            case 2: return USER_COUNT;
            default: return null;
        }
    }

    EventType(
           int index, int value) {
        this.index = index;
        this.number = value;
    }

    private static eq<EventType>
            PARSER = new EventTypeMap();

    private static final EventType[] VALUES = values();
}
