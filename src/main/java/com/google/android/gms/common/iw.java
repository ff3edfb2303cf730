/*
 * Subclass of fe that forwards its bytes to fe and overrides b; iv's array stores it as a d_2.
 */
package com.google.android.gms.common;

final class iw extends fe {
    iw(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return d_2.a("");
    }
}
