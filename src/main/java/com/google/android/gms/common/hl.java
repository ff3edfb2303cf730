/*
 * Subclass of fe that forwards its byte array to the superclass and overrides b().
 */
package com.google.android.gms.common;

final class hl extends fe {
    hl(byte[] blob) {
        super(blob);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
