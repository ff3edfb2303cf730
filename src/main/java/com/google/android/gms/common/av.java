/*
 * An fe subtype that hands its constructor bytes to fe; b() returns d_2.a's result.
 */
package com.google.android.gms.common;

final class av extends fe {
    av(byte[] encoded) {
        super(encoded);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
