/*
 * A subclass of fe that passes its byte array to the superclass constructor and returns d_2.a of a
 * fixed literal from b.
 */
package com.google.android.gms.common;

final class ig extends fe {
    ig(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
