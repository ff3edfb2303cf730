/*
 * Holds a one-element d_2 array, built once at class load from a single er instance.
 */
package com.google.android.gms.common;

final class eq {
    static final d_2[] a;

    static {
        a = new d_2[]{new er(d_2.a(""))};
    }
}
