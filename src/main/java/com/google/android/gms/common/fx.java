/*
 * Subclass of fe built from a byte array passed to its parent; b() returns the bytes produced by
 * d_2.a.
 */
package com.google.android.gms.common;

final class fx extends fe {
    fx(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
