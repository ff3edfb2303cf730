/*
 * Holds a two-element d_2 array, an iq then an ir, created once at class initialization.
 */
package com.google.android.gms.common;

final class ip {
    static final d_2[] a = new d_2[]{new iq(d_2.a("")), new ir(d_2.a(""))};
}
