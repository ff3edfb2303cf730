/*
 * Interface implemented by EventPacket; it extends fg and adds no members.
 */
package com.belroria.event;

import com.google.a.fg;

public interface EventPacketOrBuilder
        extends fg {
}
