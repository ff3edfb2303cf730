/*
 * Subclass of fe that passes its byte array to the superclass and overrides b() with a fixed
 * value.
 */
package com.google.android.gms.common;

final class hh extends fe {
    hh(byte[] blob) {
        super(blob);
    }

    @Override
    protected byte[] b() {
        // A new value is computed from a constant argument on each call; nothing is cached.
        return d_2.a("");
    }
}
