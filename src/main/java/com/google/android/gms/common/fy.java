/*
 * Holds one static array of three d_2 entries (fz, ga, gb), each built from d_2.a bytes when the
 * class initializes.
 */
package com.google.android.gms.common;

final class fy {
    static final d_2[] a = {new fz(d_2.a("")), new ga(d_2.a("")), new gb(d_2.a(""))};
}
