/*
 * Passes a byte array to the parent type and overrides b() to return bytes from d_2.a.
 */
package com.google.android.gms.common;

final class ThirdBytesProvider extends fe {

    ThirdBytesProvider(byte[] encodedBytes) {
        super(encodedBytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }

}
