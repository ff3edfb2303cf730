/*
 * Holds a two-element d_2 array, an it then an iu, created once at class initialization.
 */
package com.google.android.gms.common;

final class is {
    static final d_2[] a = new d_2[]{new it(d_2.a("")), new iu(d_2.a(""))};
}
