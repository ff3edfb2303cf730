/*
 * Subclass of fe that passes its byte array to the parent and overrides b() to return d_2.a
 * output.
 */
package com.google.android.gms.common;

final class gg extends fe {
    gg(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
