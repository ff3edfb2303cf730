/*
 * Passes its constructor bytes up to fe unchanged and overrides b() to return the byte array from
 * d_2.a.
 */
package com.google.android.gms.common;

final class em extends fe {
    em(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
