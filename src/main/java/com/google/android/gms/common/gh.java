/*
 * Subclass of fe that hands its constructor bytes to the superclass and overrides b to return the
 * result of d_2.a.
 */
package com.google.android.gms.common;

final class gh extends fe {
    gh(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        // Calls d_2.a on every invocation, because this class stores no array of its own.
        return d_2.a("");
    }
}
