/*
 * Immutable message with a MetaType field and a txt field, parsed as the entries of EventPacket's
 * field 3; bits 0x1 and 0x2 of bitField0_ track presence. The parsing constructor reads tags until
 * tag 0 or until a(...) returns false. A builder constructor, and a noInit constructor for the
 * default instance, are the other ways to create one. The write method a(output) and the size
 * method b() visit type and then txt, skipping absent ones, and a() and b() cache their results.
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

public final class MetaMessage extends dx
        implements MetaOrBuilder {
    public static fh<MetaMessage> PARSER =
            new MetaMessageParser();
    private static final MetaMessage defaultInstance = new MetaMessage(true);
    /**
     * Set by field initializers, so every constructor starts with both caches at -1, meaning not
     * yet computed.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    private final gh unknownFields;
    int bitField0_;
    MetaType type_;
    /**
     * Holds either a String or a com.google.a.g; getTxtBytes() swaps a String for the object
     * returned by com.google.a.g.a.
     */
    Object txt_;

    static {
        defaultInstance.initFields();
    }

    // Use MetaMessage.newBuilder() to construct.
    private MetaMessage(dz<?> builder) {
        super(builder);
        this.unknownFields = builder.h();
    }

    private MetaMessage(
            com.google.a.k input,
            dt extensionRegistry)
            throws er {
        initFields();
        gj unknownFields =
                gh.c();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                // The tags are 8 = 1<<3|0 for type and 18 = 2<<3|2 for txt; any other tag goes to
                // a(...) in the default branch.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!a(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        int rawValue = input.n();
                        // MetaType lists only 0, so any other number, e.g. 3, makes forNumber
                        // return null. That number is stored under field 1 in unknownFields and
                        // hasType() stays false.
                        MetaType value = MetaType.forNumber(rawValue);
                        if (value == null) {
                            unknownFields.a(1, rawValue);
                        } else {
                            bitField0_ |= 0x00000001;
                            type_ = value;
                        }
                        break;
                    }
                    case 18: {
                        bitField0_ |= 0x00000002;
                        txt_ = input.l();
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
            this.unknownFields = unknownFields.b();
            M();
        }
    }

    /**
     * Leaves type_ and txt_ null; the static block calls initFields() on the default instance.
     */
    private MetaMessage(boolean noInit) { this.unknownFields = gh.e(); }

    public static MetaMessageBuilder builderFrom(MetaMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static MetaMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static MetaMessageBuilder newBuilder() {
        return MetaMessageBuilder.create();
    }

    private void initFields() {
        type_ = MetaType.UNKNOWN;
        txt_ = "";
    }

    @Override
    public fb A() {
        return getDefaultInstanceForType();
    }

    protected MetaMessageBuilder newBuilderForType(eb parent) {
        return new MetaMessageBuilder(parent);
    }

    @Override
    public void a(com.google.a.l output)
            throws IOException {
        // Fills the size cache before writing.
        b();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.d(1, type_.a());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.a(2, getTxtBytes());
        }
        h().a(output);
    }

    @Override
    public final boolean a() {
        byte isInitialized = memoizedIsInitialized;
        // Both fields are required: a missing type or txt caches 0. Since forNumber accepts only
        // 0, a parsed entry passes only if its type number was 0 and txt was present. A failing
        // entry also makes EventPacket.a() fail.
        if (isInitialized != -1) return isInitialized == 1;

        if (!hasType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasTxt()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    protected eg a_() {
        return ProtoDescriptors.internal_static_com_belroria_event_Meta_fieldAccessorTable
                .a(MetaMessage.class, MetaMessageBuilder.class);
    }

    @Override
    public int b() {
        int size = memoizedSerializedSize;
        // The first total is cached and returned on every later call.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.a.l.h(1, type_.a());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.a.l
                    .c(2, getTxtBytes());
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
    public fh<MetaMessage> j() {
        return PARSER;
    }

    public MetaMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public boolean hasType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * On parsed or default instances this is UNKNOWN when field 1 was absent or unrecognized.
     */
    public MetaType type() {
        return type_;
    }

    public boolean hasTxt() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public com.google.a.g getTxtBytes() {
        // A String is handed to com.google.a.g.a once and the result is stored back into txt_; any
        // other value is cast and returned.
        Object ref = txt_;
        if (ref instanceof String) {
            com.google.a.g b =
                    com.google.a.g.a((String) ref);
            txt_ = b;
            return b;
        } else {
            return (com.google.a.g) ref;
        }
    }

    public MetaMessageBuilder builder() {
        return newBuilder();
    }

    public MetaMessageBuilder toBuilder() {
        return builderFrom(this);
    }

    /**
     * x() and z() copy this entry into a builder; y() returns an empty builder.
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
