/*
 * Subclass of fe that passes its byte array to the superclass and overrides b to return d_2.a
 * applied to a string literal.
 */
package com.google.android.gms.common;

final class ed extends fe {

    ed(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
