/*
 * Subclass of fe that forwards its constructor bytes to fe and overrides b() to return the result
 * of d_2.a on a constant literal.
 */
package com.google.android.gms.common;

final class i extends fe {
    i(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
