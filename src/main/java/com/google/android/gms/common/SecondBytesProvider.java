/*
 * Passes a byte array to the parent type and overrides b() to return bytes from d_2.a.
 */
package com.google.android.gms.common;

final class SecondBytesProvider extends fe {

    SecondBytesProvider(byte[] encodedBytes) {
        super(encodedBytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }

}
