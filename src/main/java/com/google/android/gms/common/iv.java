/*
 * Holds a two-element d_2 array, an iw then an ix, created once at class initialization.
 */
package com.google.android.gms.common;

final class iv {
    static final d_2[] a = new d_2[]{new iw(d_2.a("")), new ix(d_2.a(""))};
}
