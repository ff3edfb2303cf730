/*
 * Holds one static array of two d_2 entries (gg, gh), each built from d_2.a bytes when the class
 * initializes.
 */
package com.google.android.gms.common;

final class gf {
    static final d_2[] a = {new gg(d_2.a("")), new gh(d_2.a(""))};
}
