/*
 * Subclass of fe that passes its byte array to the superclass constructor and returns, from b(),
 * the bytes d_2.a produces for a constant literal.
 */
package com.google.android.gms.common;

final class hs extends fe {
    hs(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
