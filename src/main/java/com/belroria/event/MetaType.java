/*
 * Values for MetaMessage's type field; UNKNOWN, with number 0, is the only one. forNumber returns
 * it for 0 and null for every other number, and a() gives the number that is written out.
 */
package com.belroria.event;

import com.google.a.eq;
import com.google.a.fi;

public enum MetaType
        implements fi {
    UNKNOWN(0, 0),
    ;

    private final int index;
    private final int number;

    @Override
    public final int a() { return number; }

    public static MetaType forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN;
            default: return null;
        }
    }

    MetaType(
            int index, int value) {
        this.index = index;
        this.number = value;
    }

    private static eq<MetaType>
            PARSER = new MetaTypeMap();

    private static final MetaType[] VALUES = values();
}
