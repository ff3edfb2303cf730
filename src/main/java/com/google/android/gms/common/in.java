/*
 * Holds a one-element d_2 array containing an io, filled once by the static initializer when the
 * class loads.
 */
package com.google.android.gms.common;

final class in {
    static final d_2[] a;

    static {
        a = new d_2[]{new io(d_2.a(""))};
    }
}
