/*
 * Subclass of fe that passes its byte array to fe's constructor and overrides b to return the
 * array produced by d_2.a.
 */
package com.google.android.gms.common;

final class hp extends fe {
    hp(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
