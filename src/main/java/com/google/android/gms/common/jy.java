/*
 * Subclass of fe that passes its bytes to the superclass unchanged.
 */
package com.google.android.gms.common;

final class jy extends fe {
    jy(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d_2.a("");
    }
}
