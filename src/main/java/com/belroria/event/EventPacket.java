/*
 * Immutable message holding an event string, an EventType, a list of MetaMessage entries and a
 * user count, with presence tracked as bits in bitField0_. Instances come from the parsing
 * constructor, which reads tags from a com.google.a.k input until tag 0, or from an
 * EventPacketBuilder; the static block fills in the shared default instance. The write method
 * a(output) and the size method b() walk the fields in the same order and skip absent ones. Both
 * a() and b() cache their results in memo fields on the first call.
 */
package com.belroria.event;

import com.google.a.dt;
import com.google.a.dx;
import com.google.a.dz;
import com.google.a.eb;
import com.google.a.eg;
import com.google.a.er;
import com.google.a.fb;
import com.google.a.fc;
import com.google.a.fe;
import com.google.a.fh;
import com.google.a.gh;
import com.google.a.gj;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventPacket extends dx
        implements EventPacketOrBuilder {
    public static fh<EventPacket> PARSER =
            new EventPacketParser();
    /**
     * Built with the noInit constructor, so its fields stay null until the static block calls
     * initFields().
     */
    private static final EventPacket defaultInstance = new EventPacket(true);
    /**
     * In either memo field, -1 means not yet computed; a() and b() fill them on first use.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private final gh unknownFields;
    /**
     * Presence bits: 0x1 event, 0x2 type, 0x4 userCount. metaList has no bit; its size alone tells
     * what is present.
     */
    int bitField0_;
    /**
     * Holds either a String or a com.google.a.g; getEventBytes() replaces a String with the object
     * it derives from it.
     */
    Object event_;
    List<MetaMessage> metaList;
    EventType type;
    int userCount;

    static {
        defaultInstance.initFields();
    }

    // Use EventPacket.newBuilder() to construct.
    private EventPacket(dz<?> builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        this.unknownFields = builder.h();
    }

    private EventPacket(
            com.google.a.k input,
            dt extensionRegistry)
            throws er {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        initFields();
        // Local flag meaning metaList has been swapped for a growable list; its 0x4 bit is
        // unrelated to the 0x4 userCount bit in bitField0_.
        int mutable_bitField0_ = 0;
        gj unknownFields =
                gh.c();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                // Each case label is a wire tag: the field number shifted left three bits plus a
                // wire type. So 10 = 1<<3|2, 16 = 2<<3|0, 26 = 3<<3|2 and 32 = 4<<3|0, matching
                // fields 1 to 4 written by a(output).
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Any other tag, including a known field number with a different wire
                        // type, is passed to a(...) with unknownFields; a false result ends the
                        // loop.
                        if (!a(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        bitField0_ |= 0x00000001;
                        event_ = input.l();
                        break;
                    }
                    case 16: {
                        int rawValue = input.n();
                        EventType value = EventType.forNumber(rawValue);
                        // An unlisted number, e.g. raw 7, makes forNumber return null. It is then
                        // stored under field 2 in unknownFields, hasType() stays false and type
                        // stays UNKNOWN.
                        if (value == null) {
                            unknownFields.a(2, rawValue);
                        } else {
                            bitField0_ |= 0x00000002;
                            type = value;
                        }
                        break;
                    }
                    case 26: {
                        // The first meta entry replaces the shared empty list from initFields()
                        // with an ArrayList; later entries append to it in the order they arrive.
                        if (((mutable_bitField0_ & 0x00000004) != 0x00000004)) {
                            metaList = new ArrayList<MetaMessage>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        metaList.add(input.a(MetaMessage.PARSER, extensionRegistry));
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000004;
                        userCount = input.g();
                        break;
                    }
                }
            }
        } catch (er e) {
            throw e.a(this);
        } catch (IOException e) {
            throw new er(
                    e.getMessage()).a(this);
        } finally {
            // This runs even when parsing throws, so a partly read list is still wrapped as
            // unmodifiable. If no meta entry arrived, metaList is still the empty list from
            // initFields().
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                metaList = Collections.unmodifiableList(metaList);
            }
            this.unknownFields = unknownFields.b();
            M();
        }
    }

    /**
     * Skips initFields() and leaves fields null; only the default instance is built this way.
     */
    private EventPacket(boolean noInit) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        this.unknownFields = gh.e();
    }

    private void initFields() {
        event_ = "";
        type = EventType.UNKNOWN;
        metaList = Collections.emptyList();
        userCount = 0;
    }

    public static EventPacketBuilder builderFrom(EventPacket prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static EventPacket getDefaultInstance() {
        return defaultInstance;
    }

    public static EventPacketBuilder newBuilder() {
        return EventPacketBuilder.create();
    }

    @Override
    public fb A() {
        return getDefaultInstanceForType();
    }

    public MetaMessage getMeta(int index) {
        return metaList.get(index);
    }

    protected EventPacketBuilder newBuilderForType(eb parent) {
        return new EventPacketBuilder(parent);
    }

    @Override
    public void a(com.google.a.l output)
            throws IOException {
        // Computes and caches the total size before any bytes are written.
        b();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.a(1, getEventBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.d(2, type.a());
        }
        // Every meta entry is written under field 3, one after another; an empty list writes
        // nothing.
        for (int i = 0; i < metaList.size(); i++) {
            output.b(3, metaList.get(i));
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.a(4, userCount);
        }
        h().a(output);
    }

    @Override
    public final boolean a() {
        // Memo values are -1 for unchecked, 0 for false and 1 for true. The check requires event
        // and type to be set and every meta entry to pass its own a(); userCount is optional.
        // Example: event set but type absent gives 0, which later calls return unchanged.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        if (!hasEvent()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (hasType()) {
            // Meta entries are checked only once type is present; each MetaMessage.a() requires
            // its own type and txt.
            for (int i = 0; i < getMetaCount(); i++) {
                if (!getMeta(i).a()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        } else {
            memoizedIsInitialized = 0;
            return false;
        }
    }

    @Override
    protected eg a_() {
        return ProtoDescriptors.internal_static_com_belroria_event_EventPacket_fieldAccessorTable
                .a(EventPacket.class, EventPacketBuilder.class);
    }

    @Override
    public int b() {
        int size = memoizedSerializedSize;
        // The cache is never cleared here, so every later call returns the first total.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.a.l
                    .c(1, getEventBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.a.l.h(2, type.a());
        }
        for (int i = 0; i < metaList.size(); i++) {
            size += com.google.a.l
                    .e(3, metaList.get(i));
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.google.a.l.e(4, userCount);
        }
        size += h().b();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected fc b(eb parent) {
        return newBuilderForType(parent);
    }

    @Override
    public final gh h() {
        return unknownFields;
    }

    @Override
    public fh<EventPacket> j() {
        return PARSER;
    }

    public EventPacket getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasEvent() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public com.google.a.g getEventBytes() {
        // A String is handed to com.google.a.g.a once and the result is stored back into event_,
        // so later calls and b() skip that step; any other value is cast and returned.
        Object ref = event_;
        if (ref instanceof String) {
            com.google.a.g b =
                    com.google.a.g.a((String) ref);
            event_ = b;
            return b;
        } else {
            return (com.google.a.g) ref;
        }
    }

    public boolean hasType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * On parsed or default instances this is UNKNOWN when field 2 was absent or unrecognized.
     */
    public EventType type() {
        return type;
    }

    public int getMetaCount() {
        return metaList.size();
    }

    public boolean hasUserCount() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * This is 0 when absent on parsed or default instances; use hasUserCount() to tell 0 from
     * absent.
     */
    public int userCount() {
        return userCount;
    }

    public EventPacketBuilder builder() {
        return newBuilder();
    }

    public EventPacketBuilder toBuilder() {
        return builderFrom(this);
    }

    /**
     * x() and z() start from a copy of this packet via toBuilder(); y() returns an empty builder.
     */
    @Override
    public fc x() {
        return toBuilder();
    }

    @Override
    public fc y() {
        return builder();
    }

    @Override
    public fe z() {
        return toBuilder();
    }
}
