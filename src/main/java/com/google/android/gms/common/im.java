/*
 * Subclass of fe that passes its constructor bytes straight to fe and overrides b to return d_2.a
 * applied to an empty string.
 */
package com.google.android.gms.common;

final class im extends fe {
    im(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
