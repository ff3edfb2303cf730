/*
 * Holds a static two-element d_2 array: index 0 is an hu and index 1 an hv, each constructed from
 * d_2.a bytes.
 */
package com.google.android.gms.common;

final class ht {
    static final d_2[] a = {new hu(d_2.a("")), new hv(d_2.a(""))};
}
