/*
 * Holds a static two-element d_2 array, an l then an m.
 */
package com.google.android.gms.common;

final class k {
    static final d_2[] a = new d_2[]{new l(d_2.a("")), new m(d_2.a(""))};
}
