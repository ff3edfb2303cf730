/*
 * Subclass of fe that hands its constructor bytes to the parent and overrides b() to return d_2.a
 * output.
 */
package com.google.android.gms.common;

final class ga extends fe {
    ga(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
