/*
 * Subclass of fe; kg stores one as the first array element.
 */
package com.google.android.gms.common;

final class kh extends fe {
    kh(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return d_2.a("");
    }
}
