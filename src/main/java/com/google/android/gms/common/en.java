/*
 * Holds a two-element d_2 array, built once at class load from an eo and an ep instance.
 */
package com.google.android.gms.common;

final class en {
    static final d_2[] a;

    static {
        a = new d_2[]{new eo(d_2.a("")), new ep(d_2.a(""))};
    }
}
