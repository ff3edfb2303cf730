/*
 * Holds a two-element d_2 array, built once at class load from an et and an eu instance.
 */
package com.google.android.gms.common;

final class es {
    static final d_2[] a;

    static {
        a = new d_2[]{new et(d_2.a("")), new eu(d_2.a(""))};
    }
}
