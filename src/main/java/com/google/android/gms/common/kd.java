/*
 * Holds a static two-element d_2 array, a ke then a kf.
 */
package com.google.android.gms.common;

final class kd {
    static final d_2[] a = new d_2[]{new ke(d_2.a("")), new kf(d_2.a(""))};
}
