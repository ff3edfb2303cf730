/*
 * Subclass of fe that passes its constructor bytes to the superclass and returns d_2.a output from
 * b.
 */
package com.google.android.gms.common;

final class gj extends fe {
    gj(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
