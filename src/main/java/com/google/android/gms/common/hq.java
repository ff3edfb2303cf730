/*
 * Holds a static array of two d_2 entries, an hr and an hs, each built from bytes returned by
 * d_2.a.
 */
package com.google.android.gms.common;

final class hq {
    static final d_2[] a = new d_2[]{new hr(d_2.a("")), new hs(d_2.a(""))};
}
