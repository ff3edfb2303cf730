/*
 * Subclass of fe that forwards its constructor bytes to fe and overrides b() to return d_2.a
 * output for a constant literal.
 */
package com.google.android.gms.common;

final class ia extends fe {

    ia(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
