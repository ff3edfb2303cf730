package com.google.android.gms.common;

/**
 * The first element is a kh, so fe must be a d_2 subtype.
 */
final class kg {
    static final d_2[] a = new d_2[]{new kh(d_2.a("")), new ki(d_2.a(""))};
}
