/*
 * Holds a static two-element d_2 array, a kb then a kc.
 */
package com.google.android.gms.common;

final class ka {
    static final d_2[] a = new d_2[]{new kb(d_2.a("")), new kc(d_2.a(""))};
}
