/*
 * Holds one static array of two d_2 entries (gd, ge), each built from d_2.a bytes when the class
 * initializes.
 */
package com.google.android.gms.common;

final class gc {
    static final d_2[] a = {new gd(d_2.a("")), new ge(d_2.a(""))};
}
